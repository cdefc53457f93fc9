/*
 * Adapts a return-region search for a wrapped callback. Errors are shown and forwarded, and
 * results pass on the response data, or null when the response or its data is missing.
 */
package app.bike.area;

import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionPResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;

public final class RegionReturnCallback extends app.util.CommonUtils {

    /**
     * Must not be null, because every path calls it without a check.
     */
    public final CommonUtils callback;

    public RegionReturnCallback(CommonUtils callback) {
        this.callback = callback;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }


    @Override
    public void onEvent(int code, String message) {
        AppUtils.showMessage(message);
        callback.onEvent(code, message);
    }

    @Override
    public void onResult(Object result) {
        SearchReturnRegionPResponse response = (SearchReturnRegionPResponse) result;
        if (response != null && response.getData() != null) {
            callback.onResult(response.getData());
            return;
        }
        // A missing result is reported as onResult(null), not as an error, so the receiver has to
        // handle null.
        callback.onResult(null);
    }
}
