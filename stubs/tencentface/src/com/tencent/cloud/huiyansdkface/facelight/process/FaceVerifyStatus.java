// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the kinds of liveness check a verification can use.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {

    public enum Mode {
        REFLECTION,
        ACT,
        NUM,
        GRADE
    }
}
