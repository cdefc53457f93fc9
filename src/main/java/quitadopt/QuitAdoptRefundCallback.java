/*
 * Handles the answer to the adoption refund request: every failure ends in a toast of the server
 * text, and a non-null result hands control to QuitAdoptRefundListener, which closes the screen.
 */
package quitadopt;

import app.util.CommonUtils;
import app.util2.AppUtils;

/** Reply of "/bike/adopt/refund": failures show the server message, success goes to the listener. */
public class QuitAdoptRefundCallback extends CommonUtils {
    public final QuitAdoptModel model;
    public final QuitAdoptRefundListener listener;

    public QuitAdoptRefundCallback(QuitAdoptModel model, QuitAdoptRefundListener listener) {
        this.model = model;
        this.listener = listener;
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
        // A null result neither toasts nor closes the screen.
        if (result != null) {
            listener.onRefunded();
        }
    }
}
