/*
 * Handles the server reply to an adopt withdrawal application. Verbose and event replies both end
 * in a toast of the server message. A non-null result hands control to the listener, which closes
 * the screen.
 */
package adoptwithdraw;

import app.util.CommonUtils;
import app.util2.AppUtils;
import withdraw.WithdrawModel;

/**
 * Reply of the adopt (/bike/adopt/withdraw/application) withdrawal application:
 * failures show the server message, success goes to the listener.
 */
public class AdoptWithdrawDepositCallback extends CommonUtils {
    public final WithdrawModel model;
    public final AdoptWithdrawApplyListener listener;

    public AdoptWithdrawDepositCallback(WithdrawModel model, AdoptWithdrawApplyListener listener) {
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
        // A null result does nothing: the screen stays open and no toast is shown.
        if (result != null) {
            listener.onApplied();
        }
    }
}
