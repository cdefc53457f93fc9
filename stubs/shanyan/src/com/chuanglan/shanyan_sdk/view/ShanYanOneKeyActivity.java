// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which is not served:
// the authorization page. It shows the masked phone number and a login button. The one-letter
// public fields are the members the app's click listeners (ui.onekeylogin) read.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import java.util.ArrayList;
import java.util.List;

import ui.onekeylogin.CustomViewSetting;
import ui.onekeylogin.LegacyCustomViewSetting;

public class ShanYanOneKeyActivity extends Activity {

    /** The close view's setting. */
    public CustomViewSetting n = new CustomViewSetting();

    /** The context handed to custom view listeners. */
    public Context d;

    /** The custom views added to the page. */
    public List<CustomViewBean> D = new ArrayList<>();

    /** The custom views added with the older API. */
    public List<LegacyCustomViewSetting> m = new ArrayList<>();

    private boolean loginClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d = this;
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        manager.onAuthActivityCreated(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView phoneView = new TextView(this);
        phoneView.setText(manager.maskedPhone());
        phoneView.setTextSize(24f);
        root.addView(phoneView);
        Button loginButton = new Button(this);
        loginButton.setText(android.R.string.ok);
        loginButton.setOnClickListener(v -> {
            loginClicked = true;
            OneKeyLoginManager.getInstance().onLoginClicked(this);
        });
        root.addView(loginButton);
        // Custom views are only added to the page; no click listener is set on them here, so
        // neither their ShanYanCustomInterface nor their finish flag takes effect, unlike the SDK.
        for (CustomViewBean bean : D) {
            if (bean.getView() != null) {
                root.addView(bean.getView());
            }
        }
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!loginClicked) {
            OneKeyLoginManager.getInstance().onLoginCancelled();
        }
    }
}
