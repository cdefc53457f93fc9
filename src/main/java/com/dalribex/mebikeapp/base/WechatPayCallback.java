/*
 * Callback for a pay-service parameter request. Errors only raise a toast, and a successful
 * response is unwrapped so the wrapped callback receives just its data.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;

import app.util2.AppUtils;
import app.util.CommonUtils;

public
final class WechatPayCallback extends CommonUtils {
    public final CommonUtils callback;
    public final ApiRequester apiRequester;
    public WechatPayCallback(ApiRequester payActivityHolder, CommonUtils mCallback) {
        super();
        this.apiRequester = payActivityHolder;
        this.callback = mCallback;
    }

    @Override
    public final void onVerbose(int code, String error) {
        onEvent(code, error);
    }

    /**
     * Unlike CheckPlateCallback, errors are not forwarded to the wrapped callback.
     */
    @Override
    public final void onEvent(int code, String error) {
        Activity activity = apiRequester.activity;
        AppUtils.showToast(error);
    }

    @Override
    public final void onResult(Object o) {
        GetWechatPayServiceParams params = (GetWechatPayServiceParams) o;
        if (params != null) {
            if (params.getData() != null) {
                // callback is used without a null check, so it must be supplied whenever data can
                // arrive.
                callback.onResult(params.getData());
            }
        }
    }
}
