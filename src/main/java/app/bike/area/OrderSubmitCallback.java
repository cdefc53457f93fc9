/*
 * Handles the reply to an order submission. It uses the same error-code routing as
 * OrderStatusCallback, but type 1 sets CommonUtils.sdkVersion to 4, and for codes with no route
 * the wrapped callback is notified before the message is shown. A reply without data sends its own
 * code and message through onEvent. A reply with data opens the riding order only at status 200.
 */
package app.bike.area;

import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse;

import app.navigation.ActivityNavigator;
import app.scan.ScanPresenter;
import screen.ScreenUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;

public final class OrderSubmitCallback extends app.util.CommonUtils {
    public final ActivityHelper presenter;

    public final int type;

    public final CommonUtils callback;

    public OrderSubmitCallback(ActivityHelper presenter, int type, ScanPresenter.SubmitCallback callback) {
        this.presenter = presenter;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }


    @Override
    public void onEvent(int code, String message) {
        if (type == 1) {
            CommonUtils.sdkVersion = 4;
        }
        if (code == 416) {
            ActivityNavigator.openAccountCheck(presenter.activity);
        } else if (code == 404) {
            ActivityNavigator.openAccountCheck(presenter.activity);
        } else if (code == 418) {
            ScreenUtils.redirectFlag = 1;
            ActivityNavigator.openAccountCheck(presenter.activity);
        } else if (code == 417) {
            ScreenUtils.redirectFlag = 1;
            ActivityNavigator.openAccountCheck(presenter.activity);
        } else if (code == 473) {
            ScreenUtils.redirectFlag = 1;
            ActivityNavigator.openRestrictionNotice(presenter.activity);
        } else {
            //错误提示
            if (callback != null) {
                // Only codes with no route reach the wrapped callback. Codes 416, 404, 417, 418
                // and 473 only navigate.
                callback.onEvent(code, message);
            }
            AppUtils.showMessage(message);
        }
    }

    @Override
    public void onResult(Object result) {
        SubmitOrderResponse response = (SubmitOrderResponse) result;
        if (response.getData() == null) {
            // For example, a reply carrying code 473 and no data opens the restriction notice, the
            // same as a failed request.
            onEvent(response.getCode(), response.getMessage());
        } else {
            // 判断订单状态
            if (response.getData().getOrderStatus() == 200) {
                // Reached only at status 200; any other status with data does nothing.
                ActivityNavigator.openRidingOrder(response.getData().getBikeId(), response.getData().getOrderNo(), presenter.activity);
            }
        }
    }
}
