// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the keys of the Bundle handed to initSdk.
package com.tencent.cloud.huiyansdkface.facelight.api;

public class WbCloudFaceContant {
    public static final String INPUT_DATA = "inputData";
    public static final String COMPARE_TYPE = "compareType";
    public static final String ID_CARD = "idCard";
    public static final String NONE = "none";
    public static final String SHOW_GUIDE = "showGuide";
}
