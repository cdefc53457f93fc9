/*
 * Handles the server reply to a join withdrawal application the same way the deposit callback
 * does: every message ends in a toast, and a non-null result calls the listener.
 */
package adoptwithdraw;

import app.util.CommonUtils;
import app.util2.AppUtils;
import withdraw.WithdrawModel;

/**
 * Reply of the join (/join/apply/withdrawCash) withdrawal application:
 * failures show the server message, success goes to the listener.
 */
public class AdoptWithdrawJoinCallback extends CommonUtils {
    public final WithdrawModel model;
    public final AdoptWithdrawApplyListener listener;

    public AdoptWithdrawJoinCallback(WithdrawModel model, AdoptWithdrawApplyListener listener) {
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
        // A null result neither closes the screen nor shows anything.
        if (result != null) {
            listener.onApplied();
        }
    }
}
