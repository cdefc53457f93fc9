/*
 * Handles the reply to the income-details request. Failures of both kinds show the server message
 * as a toast. A reply that carries data passes its DataBean to the wrapped updater's onResult, and
 * a reply without data shows the json_error string.
 */
package feature.cyvitro.income;

import android.app.Activity;

import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeDetailsResponse;
import com.mmuu.travel.client.R;

public final class IncomeDetailsCallback extends CommonUtils {
    public final IncomeRequestContext context;
    public final CommonUtils callback;

    public IncomeDetailsCallback(IncomeRequestContext context, IncomeDetailsUpdater updater) {
        this.context = context;
        this.callback = updater;
    }

    @Override
    public final void onVerbose(int status, String message) {
        // Routing onVerbose through onEvent gives both failure paths the same toast.
        onEvent(status, message);
    }

    @Override
    public final void onEvent(int status, String message) {
        Activity activity = context.activity;
        AppUtils.showToast(message);
    }

    @Override
    public final void onResult(Object result) {
        YesterdayIncomeDetailsResponse response = (YesterdayIncomeDetailsResponse) result;
        // When data is missing, only the error toast appears and nothing reaches the updater.
        if (response.getData() == null) {
            Activity activity = context.activity;
            AppUtils.showToastRes(R.string.json_error);
        } else if (callback != null) {
            callback.onResult(response.getData());
        }
    }
}
