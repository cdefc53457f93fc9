/*
 * Receives the appeal reason list for AppealActivity. It copies the reasons into the activity's
 * shared list and refreshes the adapter. Failures only show the server message as a toast.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.app.Activity;

import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse;

import java.util.ArrayList;
import java.util.List;

public final class AppealReasonCallback extends CommonUtils {
    public final AppealPresenter presenter;

    public AppealReasonCallback(AppealPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVerbose(int code, String message) {
        // Routes to onEvent with code -1; the incoming code is dropped, and onEvent ignores it
        // anyway.
        onEvent(-1, message);
    }

    @Override
    public final void onEvent(int code, String message) {
        Activity activity = presenter.activity;
        AppUtils.showMessage(message);
    }

    @Override
    public final void onResult(Object obj) {
        AppealReasonResponse response = (AppealReasonResponse) obj;
        List<AppealReasonResponse.DataBean> data = response.getData();
        // An empty reason list leaves the current reasons and adapter untouched. A non-empty one
        // replaces the contents in place, keeping the adapter's reference valid.
        if (!CommonUtils.isEmpty(data)) {
            AppealActivity activity = (AppealActivity) presenter.view;
            ArrayList<AppealReasonResponse.DataBean> reasons = activity.reasons;
            reasons.clear();
            reasons.addAll(data);
            activity.reasonAdapter.notifyDataSetChanged();
        }
    }
}
