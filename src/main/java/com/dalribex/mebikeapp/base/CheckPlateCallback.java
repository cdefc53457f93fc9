/*
 * Result callback for a plate-number check. Failures are shown as a toast and passed on to the
 * wrapped callback. A successful response is unwrapped so that only its data object reaches that
 * callback.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.repair.mainrepair.CheckPlateNoResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;

public
final class CheckPlateCallback extends CommonUtils {
    public final BaseModel repairActivityHolder;
    public final CommonUtils callback;

    public CheckPlateCallback(BaseModel repairActivityHolder, CommonUtils mCallback) {
        super();
        this.repairActivityHolder = repairActivityHolder;
        this.callback = mCallback;
    }

    @Override
    public final void onVerbose(int code, String error) {
        // Verbose events take the same path as onEvent.
        onEvent(code, error);
    }

    @Override
    public final void onEvent(int code, String error) {
        Activity activity =  repairActivityHolder.activity;
        AppUtils.showToast(error);
        // The toast shows even when there is no wrapped callback.
        if (this.callback != null) {
            this.callback.onEvent(code, error);
        }
    }

    @Override
    public final void onResult(Object  response) {
        // Expects a CheckPlateNoResponse. A null response or null data is dropped without
        // notifying the wrapped callback.
        CheckPlateNoResponse response2 = (CheckPlateNoResponse) response;
        if (response2 != null) {
            if (response2.getData() != null) {
                if (callback != null) {
                    callback.onResult(response2.getData());
                }
            }
        }
    }
}
