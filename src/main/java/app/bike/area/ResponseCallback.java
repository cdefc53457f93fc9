/*
 * Request callback for scan-label replies that overrides only onResult. Errors and events
 * therefore fall to the CommonUtils defaults and never reach the wrapped callback.
 */
package app.bike.area;

import com.dalribex.mebikeapp.data.response.main.MainScanLabelResponse;

import app.util.CommonUtils;

/**
 * Unwraps the scan label response: only its data reaches the wrapped callback, and a response
 * without data is dropped.
 */
public final class ResponseCallback extends CommonUtils {

    public final CommonUtils callback;

    public ResponseCallback(CommonUtils callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        MainScanLabelResponse response = (MainScanLabelResponse) result;
        if (response == null || response.getData() == null) {
            return;
        }
        // With a null wrapped callback, a reply that has data is still accepted but goes nowhere.
        if (callback != null) {
            callback.onResult(response.getData());
        }
    }
}
