/*
 * Handles an order-status reply for a screen reached through presenter.activity. Error codes 416,
 * 404, 417 and 418 open the account check, and 473 opens the restriction notice. Codes 417, 418
 * and 473 also set ScreenUtils.redirectFlag to 1, and any other code is only shown as a message. A
 * reply with data is routed by its order status to the listener, the riding screen or a no-pay
 * dialog. Type 1 also writes the shared static flags.
 */
package app.bike.area;

import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse;
import com.dalribex.mebikeapp.feature.main.dialog.HaveNoPayDialog;
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher;

import app.navigation.ActivityNavigator;
import app.order.OrderResultListener;
import screen.ScreenUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;

public final class OrderStatusCallback extends CommonUtils {

    public final ActivityHelper presenter;

    public final OrderResultListener listener;

    public final int type;

    public OrderStatusCallback(ActivityHelper presenter, CallbackDispatcher listener, int type) {
        this.presenter = presenter;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }


    @Override
    public void onEvent(int code, String message) {
        // With type 1, every error sets the static CommonUtils.sdkVersion to 1 before the code is
        // checked, even for codes that only show a message.
        if (type == 1) {
            CommonUtils.sdkVersion = 1;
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
            AppUtils.showMessage(message);
        }
    }

    @Override
    public void onResult(Object result) {
        SubmitOrderResponse response = (SubmitOrderResponse) result;
        // No order data: the listener gets 0 and null through the same method that status 100 uses
        // for real values.
        if (response.getData() == null) {
            if (listener != null) {
                listener.onInputChanged(0, null);
            }
        } else {
            // Type 1 clears the static ScreenUtils.orderPending as soon as data is present,
            // whatever the order status is.
            if (type == 1) {
                ScreenUtils.orderPending = false;
            }
            // 判断订单状态
            switch (response.getData().getOrderStatus()) {
                // Status 100 passes remaining seconds and the order number. For example, 90
                // seconds arrives as onInputChanged(90, orderNo). Statuses other than 100, 200 and
                // 300 fall through the switch and nothing happens.
                case 100:
                    if (listener != null) {
                        listener.onInputChanged(response.getData().getRemainSecond(), response.getData().getOrderNo());
                    }
                    break;
                case 200:
                    // The car type is written to the static AppUtils.carType and also passed to
                    // startRiding, so code that reads the static field later sees this order's
                    // type.
                    AppUtils.carType = response.getData().getCarType();
                    ActivityNavigator.startRiding(presenter.activity, response.getData().getOrderNo(), response.getData().getBikeId()
                            , response.getData().getBikeLockType(), response.getData().getCarType());
                    break;
                case 300:
                    HaveNoPayDialog nopayDialog = new HaveNoPayDialog(presenter.activity);
                    nopayDialog.show();
                    // The order number is set on the dialog after show(), so the dialog has no
                    // order number until this line runs.
                    nopayDialog.orderNo = response.getData().getOrderNo();
                    break;
            }
        }
    }
}
