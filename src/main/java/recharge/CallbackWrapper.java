/*
 * Forwards successful responses to another CommonUtils and handles failures itself, so the inner
 * callback only ever receives results.
 */
package recharge;

import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Request callback that hands the response on to {@link #callback}; failures are shown as a toast.
 */
public final class CallbackWrapper extends CommonUtils {

    public final CommonUtils callback;

    public CallbackWrapper(CommonUtils callback) {
        this.callback = callback;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void onResult(Object result) {
        // With a null inner callback the result is dropped; failures still toast.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
