/*
 * Handles the refund-auditing reply. Errors and verbose replies show a toast; a non-null result
 * shows a success toast and finishes the model's activity.
 */
package withdraw;

import app.util.CommonUtils;
import app.util2.AppUtils;
import model.WithdrawDepositModel;

/**
 * Reply of "/bike/refund/auditing" (deposit withdrawal request): success tells the user and closes
 * the screen, failures show the server message.
 */
public class RefundAuditingCallback extends CommonUtils {
    public final WithdrawDepositModel model;

    public RefundAuditingCallback(WithdrawDepositModel model) {
        this.model = model;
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
        // A null result does nothing: no toast appears, and the screen stays open.
        if (result == null) {
            return;
        }
        AppUtils.showToast("提交成功");
        model.context.finish();
    }
}
