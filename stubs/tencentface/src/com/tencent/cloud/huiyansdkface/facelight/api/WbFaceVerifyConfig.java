// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the options the verification service returns at login.
package com.tencent.cloud.huiyansdkface.facelight.api;

public class WbFaceVerifyConfig {

    /** "1" opens the guide screen before the verify screen. */
    public String showGuide = "0";

    /** "1" turns the statistics service on. */
    public String statService = "0";

    /** When set, a second start while one is running is ignored. */
    public boolean ignoreDuplicateStart = true;

    /** When set, the SDK writes its own log. */
    public boolean logEnabled;
}
