/*
 * After an order is cancelled, flags the order list for refresh and closes the presenter's
 * activity; verbose and event messages are dropped without notice.
 */
package app.shopping.orderdetails

import app.util.CommonUtils
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.velnono.network.data.BaseResponse

class OrderCompleteCallback(val presenter: ShoppingOrderPresenter) : CommonUtils() {
    override fun onVerbose(what: Int, msg: String?) {
    }

    override fun onEvent(code: Int, msg: String?) {
    }

    override fun onResult(data: Any?) {
        data as BaseResponse?
        MyOrdersNewActivity.setNeedRefresh(true)
        presenter.activity.finish()
    }
}
