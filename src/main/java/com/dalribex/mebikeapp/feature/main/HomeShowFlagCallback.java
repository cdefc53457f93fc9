/*
 * Adapts a home-show-flag reply for another callback. Errors and verbose notices are both shown as
 * a toast with the server message. A successful reply passes its data object to the delegate.
 */
package com.dalribex.mebikeapp.feature.main;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse;

import app.util.ApiCallback;
import app.util2.AppUtils;

public final class HomeShowFlagCallback extends ApiCallback {
    public final MainPresenter presenter;
    public final ApiCallback delegate;

    public HomeShowFlagCallback(MainPresenter presenter, ApiCallback delegate) {
        this.presenter = presenter;
        this.delegate = delegate;
    }

    @Override
    public void onVerbose(int code, String msg) {
        onEvent(code, msg);
    }

    @Override
    public void onEvent(int code, String msg) {
        Activity activity = presenter.activity;
        AppUtils.showToast(msg);
    }

    @Override
    public void onResult(Object o) {
        HomeShowFlagResponse response = (HomeShowFlagResponse) o;
        // A null response or null data ends here with no delegate call, unlike
        // HomeShowFlagLenientCallback, which forwards null data.
        if (response == null || response.getData() == null) {
            return;
        }

        delegate.onResult(response.getData());
    }
}
