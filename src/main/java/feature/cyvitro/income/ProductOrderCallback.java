/*
 * Unwraps the reply to the adopted-product order request. Both failure paths show the server
 * message as a toast. A reply with a non-empty order list passes just that list to the wrapped
 * callback, which may be null.
 */
package feature.cyvitro.income;

import android.app.Activity;

import app.util2.AppUtils;
import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.cyvitro.yesterday.YesterdayIncomeProductOrderResponse;

public final class ProductOrderCallback extends CommonUtils {
    public final IncomeRequestContext context;
    public final CommonUtils callback;

    public ProductOrderCallback(IncomeRequestContext context, CommonUtils callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onVerbose(int status, String message) {
        onEvent(status, message);
    }

    @Override
    public final void onEvent(int status, String message) {
        Activity activity = context.activity;
        AppUtils.showToast(message);
    }

    @Override
    public final void onResult(Object result) {
        YesterdayIncomeProductOrderResponse response = (YesterdayIncomeProductOrderResponse) result;
        // Missing data or an empty order list ends here with no toast and no callback, so the
        // screen is left as it was.
        if (response.getData() == null || isCollectionEmpty(response.getData().getAdoptOrderEntityList())) return;
        if (callback != null) callback.onResult(response.getData().getAdoptOrderEntityList());
    }
}
