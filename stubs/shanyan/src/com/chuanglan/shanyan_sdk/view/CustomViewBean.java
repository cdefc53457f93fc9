// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which is not served:
// one custom view added to the authorization page.
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public final class CustomViewBean {

    private View view;

    private boolean finish;

    private ShanYanCustomInterface shanYanCustomInterface;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public ShanYanCustomInterface getShanYanCustomInterface() {
        return shanYanCustomInterface;
    }

    public void setShanYanCustomInterface(ShanYanCustomInterface shanYanCustomInterface) {
        this.shanYanCustomInterface = shanYanCustomInterface;
    }
}
