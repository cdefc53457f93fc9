/*
 * Click handler for BaseActivity's shell views, selected by mode. Mode 0 passes the tap to the
 * activity's right-button hook. Every other mode opens the bundled linknet.html page through
 * ActivityNavigator.openWebPage, titled 检查网络.
 */
package com.dalribex.mebikeapp.base;

import android.view.View;

import app.navigation.ActivityNavigator;

public final class BaseActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public BaseActivityClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                this.activity.setRightButtonClickListener(v);
                break;
            }
            default: {
                ActivityNavigator.openWebPage(this.activity, "检查网络", "file:///android_asset/linknet.html");
                break;
            }
        }
    }
}
