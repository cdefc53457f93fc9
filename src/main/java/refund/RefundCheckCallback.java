/*
 * Reports to RefundStatusHandler whether the refund pre-check is open: every failure path reports
 * false, and any non-null result reports true.
 */
package refund;

import app.util.CommonUtils;
import model.ReturnCashModel;

/**
 * Reply of "/bike/isOpen/refund/deposit": a successful reply means the pre-check route is open;
 * errors leave the screen in its local mode without a message.
 */
public class RefundCheckCallback extends CommonUtils {
    public final ReturnCashModel model;
    public final RefundStatusHandler handler;

    public RefundCheckCallback(ReturnCashModel model, RefundStatusHandler handler) {
        this.model = model;
        this.handler = handler;
    }

    @Override
    public void onVerbose(int code, String message) {
        handler.onStatus(false);
    }

    @Override
    public void onEvent(int code, String message) {
        handler.onStatus(false);
    }

    @Override
    public void onResult(Object result) {
        // A null result counts as closed, the same as an error, so the presenter falls back to
        // mode 0.
        handler.onStatus(result != null);
    }
}
