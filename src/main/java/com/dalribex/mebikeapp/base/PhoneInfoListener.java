/*
 * Receives the phone-info status that OneKeyLoginInitListener requests after a successful SDK
 * init.
 */
package com.dalribex.mebikeapp.base;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;

public final class PhoneInfoListener implements GetPhoneInfoListener {

    @Override
    public final void getPhoneInfoStatus(int code, String result) {
        App app = App.instance2;
    }
}
