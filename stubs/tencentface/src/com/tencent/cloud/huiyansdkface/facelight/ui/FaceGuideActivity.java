// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the guide screen shown before the verify screen; its button moves on.
package com.tencent.cloud.huiyansdkface.facelight.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class FaceGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button next = new Button(this);
        next.setText(android.R.string.ok);
        next.setOnClickListener(v -> {
            startActivity(new Intent(this, FaceVerifyActivity.class));
            finish();
        });
        setContentView(next);
    }
}
