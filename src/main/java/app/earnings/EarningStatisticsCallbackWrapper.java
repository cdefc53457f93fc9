/*
 * Adapts a callback that receives a raw EarningStatisticsResponse into one whose onResult receives
 * only its DataBean. onVerbose and onEvent pass straight through. onResult unwraps the data or,
 * when it is missing, reports onEvent(-1, "") instead.
 */
package app.earnings;

import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.cyvitro.EarningStatisticsResponse;

public final class EarningStatisticsCallbackWrapper extends CommonUtils {
    /**
     * May be null; every call is then dropped.
     */
    public final CommonUtils delegate;

    public EarningStatisticsCallbackWrapper(CommonUtils commonUtils) {
        delegate = commonUtils;
    }

    @Override
    public void onVerbose(int code, String message) {
        if (delegate != null) {
            delegate.onVerbose(code, message);
        }
    }

    @Override
    public void onEvent(int code, String message) {
        if (delegate != null) {
            delegate.onEvent(code, message);
        }
    }

    @Override
    public void onResult(Object outResult) {
        // The presenter requests with EarningStatisticsResponse.class, so this is that response or
        // null.
        EarningStatisticsResponse response = (EarningStatisticsResponse) outResult;

        // A null response or null data reaches the delegate as onEvent, its no-data path.
        if (response != null && response.getData() != null) {
            final EarningStatisticsResponse.DataBean bean = response.getData();

            if (delegate != null) {
                delegate.onResult(bean);
            }
        } else if (delegate != null) {
            delegate.onEvent(-1, "");
        }
    }

}
