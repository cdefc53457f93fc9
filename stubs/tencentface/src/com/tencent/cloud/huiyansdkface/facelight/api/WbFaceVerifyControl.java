// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the state of the SDK between initSdk, startWbFaceVerifySdk and release.
package com.tencent.cloud.huiyansdkface.facelight.api;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;

public class WbFaceVerifyControl {

    /** Set by a successful initSdk, cleared when a verification starts. */
    public boolean initialized;

    /** Set while a verification runs. */
    public boolean verifying;

    public WbCloudFaceVerifyResultListener resultListener;

    public WbCloudFaceVerifyLoginListener faceVerifyListener;

    public WbFaceVerifyConfig config = new WbFaceVerifyConfig();
}
