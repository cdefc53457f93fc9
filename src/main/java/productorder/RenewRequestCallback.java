/*
 * Forwards onVerbose, onEvent and onResult one to one, unchanged, to the RenewResponseCallback,
 * which decides what the user sees. The model is kept in a field alongside it.
 */
package productorder;

import app.util.CommonUtils;

/**
 * Request callback of "/bike/adopt/renew" posted against {@link #model}: every outcome is handed
 * on to {@link #callback}.
 */
public class RenewRequestCallback extends CommonUtils {
    public final ProductOrderModel model;
    public final RenewResponseCallback callback;

    public RenewRequestCallback(ProductOrderModel model, RenewResponseCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onVerbose(int code, String message) {
        callback.onVerbose(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        callback.onEvent(code, message);
    }

    @Override
    public void onResult(Object result) {
        // The result is passed on as is, and the response callback does the cast to BaseResponse.
        callback.onResult(result);
    }
}
