/*
 * Reacts to a payment result by opening the pay-success page. It passes the order number given at
 * construction together with the view's pay order id, method and type, read at that moment. Errors
 * are shown as toasts.
 */
package app.shopping.orderdetails

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.velnono.network.data.BaseResponse

/**
 * 支付结果回调，成功后打开支付成功页
 */
class PayResultCallback(val presenter: ShoppingOrderPresenter,
                        val orderNo: String) : CommonUtils() {
    override fun onVerbose(what: Int, msg: String?) {
        onEvent(-1, msg)
    }

    override fun onEvent(code: Int, msg: String?) {
        AppUtils.showToast(msg)
    }

    override fun onResult(data: Any?) {
        data as BaseResponse? ?: return
        PaySuccessActivity.start(presenter.activity, orderNo, presenter.view.payOrderId,
            presenter.view.payMethod, presenter.view.orderType)
    }
}
