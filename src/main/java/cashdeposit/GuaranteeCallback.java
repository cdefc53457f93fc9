/*
 * Unwraps the cash deposit query reply and forwards only its inner data to another callback's
 * onResult, a role GuaranteeQueryCallback can fill. Errors never reach queryCallback.
 */
package cashdeposit;

import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;

import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Unwraps the deposit query for [queryCallback]; failures are shown as toasts.
 */
public final class GuaranteeCallback extends CommonUtils {

    public final BuyCashDepositRepository repository;
    public final CommonUtils queryCallback;

    public GuaranteeCallback(BuyCashDepositRepository repository, CommonUtils queryCallback) {
        this.repository = repository;
        this.queryCallback = queryCallback;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        AppUtils.showMessage(message);
    }

    @Override
    public void onResult(Object data) {
        CashDepositResponse response = (CashDepositResponse) data;
        // A null response or null data skips queryCallback entirely, so the screen keeps its
        // current pay items.
        if (response != null && response.getData() != null) {
            queryCallback.onResult(response.getData());
        }
    }
}
