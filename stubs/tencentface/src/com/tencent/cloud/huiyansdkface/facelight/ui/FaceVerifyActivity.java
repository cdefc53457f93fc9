// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the verify screen. With no camera, it reports the comparison as soon as it is shown, then closes.
package com.tencent.cloud.huiyansdkface.facelight.ui;

import android.app.Activity;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;

public class FaceVerifyActivity extends Activity {

    private boolean reported;

    @Override
    protected void onResume() {
        super.onResume();
        if (!reported) {
            reported = true;
            WbCloudFaceVerifySdk.getInstance().finishVerify();
            finish();
        }
    }
}
