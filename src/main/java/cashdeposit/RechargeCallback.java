/*
 * Ends the deposit order check: orderNo is cleared on any result, including null, and a non-null
 * result shows a success toast through the view.
 */
package cashdeposit;

import app.util.CommonUtils;

/**
 * Answer to the order check after paying the deposit: the held order number is cleared and a
 * response object means the deposit is paid.
 */
public final class RechargeCallback extends CommonUtils {

    public final BuyCashDepositPresenterImpl presenter;

    public RechargeCallback(BuyCashDepositPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(int code, String msg) {
    }

    @Override
    public void onResult(Object res) {
        presenter.orderNo = null;
        if (res != null) {
            presenter.view.showToast("缴纳成功");
        }
    }
}
