// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// told the outcome of a verification.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
