// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the parameters of the current verification.
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import android.os.Build;

public class Param {

    private static String appId;

    private static String orderNo;

    private static String userId;

    private static String compareMode;

    private static String deviceModel;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        Param.appId = appId;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String orderNo) {
        Param.orderNo = orderNo;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        Param.userId = userId;
    }

    public static String getCompareMode() {
        return compareMode;
    }

    public static void setCompareMode(String compareMode) {
        Param.compareMode = compareMode;
    }

    public static String getDeviceModel() {
        if (deviceModel == null) {
            deviceModel = Build.MODEL == null ? "" : Build.MODEL;
        }
        return deviceModel;
    }
}
