/*
 * Handles the confirm-receipt answer by opening either the order list or this order's details;
 * errors and verbose messages are ignored.
 */
package app.shopping.orderdetails

import app.navigation.ActivityNavigator
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse

/**
 * 支付进度的回调
 */
class PayProgressCallback(val presenter: ShoppingOrderPresenter) : CommonUtils() {

    override fun onVerbose(what: Int, msg: String?) {
    }

    override fun onEvent(code: Int, msg: String?) {
    }

    override fun onResult(data: Any?) {
        // A null response or null data leaves the page unchanged.
        data as BuyOrderProgressResponse? ?: return
        data.data ?: return
        // orderPage为0时打开订单列表，否则打开订单详情
        if (data.data.orderPage == 0) {
            ActivityNavigator.navigateToOrderList(presenter.activity)
        } else {
            ActivityNavigator.navigateToOrderDetails(0, presenter.view.orderNo, presenter.activity)
        }
    }
}
