/*
 * Handles toasts for errors and verbose notices the same way as HomeShowFlagCallback. On success
 * it forwards the response's data object to the delegate even when that object is null.
 */
package com.dalribex.mebikeapp.feature.main;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse;

import app.util.ApiCallback;
import app.util2.AppUtils;

public final class HomeShowFlagLenientCallback extends ApiCallback {
    public final MainPresenter presenter;
    public final ApiCallback delegate;

    public HomeShowFlagLenientCallback(MainPresenter presenter, ApiCallback delegate) {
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
        // Only a null response is dropped, so the delegate must accept a null payload from
        // getData.
        if (response == null) {
            return;
        }

        delegate.onResult(response.getData());
    }
}
