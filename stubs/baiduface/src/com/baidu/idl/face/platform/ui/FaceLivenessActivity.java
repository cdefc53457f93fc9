// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which is not served:
// the liveness check screen. It reports once through onLivenessCompletion: OK with the face image
// when a test has set one, otherwise a detect timeout once the configured time has passed.
package com.baidu.idl.face.platform.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends FragmentActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** True once the check has reported. */
    protected boolean isCompletion;

    private final Runnable check = () -> {
        String image = FaceSDKManager.getInstance().getFaceImage();
        if (image != null) {
            HashMap<String, String> images = new HashMap<>();
            images.put("bestImage0", image);
            onLivenessCompletion(FaceStatusEnum.OK, "success", images);
        } else {
            onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "no face detected", null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isCompletion) {
            FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
            long delay = FaceSDKManager.getInstance().getFaceImage() != null ? 0 : config.getTimeDetectModule();
            handler.postDelayed(check, delay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(check);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        isCompletion = true;
    }
}
