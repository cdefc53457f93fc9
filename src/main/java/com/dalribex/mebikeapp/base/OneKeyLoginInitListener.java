/*
 * Init listener for the one-key login SDK. Only code 1022 is handled: it sets
 * LoginState.initSucceeded, sets the pre-login timeout to 6 and requests phone info through
 * PhoneInfoListener. Any other code leaves everything unchanged.
 */
package com.dalribex.mebikeapp.base;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;

import state.LoginState;

public final class OneKeyLoginInitListener implements InitListener {

    @Override
    public final void getInitStatus(int code, String result) {
        App app = App.instance2;
        if (1022 == (code)) {
            LoginState.initSucceeded = true;
            OneKeyLoginManager.getInstance().setTimeOutForPreLogin(6);
            OneKeyLoginManager.getInstance().getPhoneInfo(new PhoneInfoListener());
        }
    }
}
