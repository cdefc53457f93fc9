/*
 * Handles the response to an ordinary order appeal. On success it opens AppealActivity's success
 * dialog with the server message; on failure it shows the message as a toast.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.app.Activity;

import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse;

public final class AppealSubmitCallback extends CommonUtils {
    public final AppealPresenter presenter;

    public AppealSubmitCallback(AppealPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVerbose(int code, String message) {
        // Both error paths end in the same toast.
        onEvent(code, message);
    }

    @Override
    public final void onEvent(int code, String message) {
        Activity activity = presenter.activity;
        AppUtils.showMessage(message);
    }

    @Override
    public final void onResult(Object obj) {
        // The cast assumes presenter.view is an AppealActivity, as set in initData.
        ReportPostResponse response = (ReportPostResponse) obj;
        ((AppealActivity) presenter.view).showSucceedDialog(response.getMessage());
    }
}
