/*
 * Once the request returns, it clears the presenter's order number and, for a non-null response,
 * navigates with code 0; event notices are ignored.
 */
package app.jalvevik;

import app.navigation.IntentNavigator;
import app.util.CommonUtils;
import com.velnono.network.data.BaseResponse;

public final class OrderClearCallback extends CommonUtils {

    public final BuyCardPresenterImpl presenter;

    public OrderClearCallback(BuyCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public final void onEvent(int code, String msg) {

    }


    @Override public final void onResult(Object res) {
        BaseResponse resp = (BaseResponse) res;
        // This is cleared before the null check, so a null response also drops the order number.
        presenter.orderNo = null;
        if (resp != null) {
            IntentNavigator.navigate(0, presenter.activity);
        }
    }
}
