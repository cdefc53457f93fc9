/*
 * Ends a VIP payment check: the presenter's orderNo is set to null on any result, and a non-null
 * result navigates from the presenter's activity with code 0.
 */
package buycondition;

import app.navigation.IntentNavigator;
import app.util.CommonUtils;

/**
 * Answer to the order check after paying the VIP: the held order number is cleared whatever the
 * answer, and a response object means the VIP is bought.
 */
public final class PayResultCallback extends CommonUtils {

    public final BuyConditionPresenter presenter;

    public PayResultCallback(BuyConditionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(int code, String msg) {
    }

    @Override
    public final void onResult(Object res) {
        presenter.orderNo = null;
        if (res != null) {
            IntentNavigator.navigate(0, presenter.activity);
        }
    }
}
