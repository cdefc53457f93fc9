/*
 * Routes the user after an order progress query. An orderPage of 0 opens the order list, and any
 * other value opens the progress screen for orderNo from the presenter's activity. Both failure
 * paths show a toast.
 */
package app.order

import app.navigation.ActivityNavigator
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse

internal class OrderProgressCallback(private val presenter: ProcessListPresenter, private val orderNo: String) : CommonUtils() {
    public override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    public override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    public override fun onResult(o: Any?) {
        val bean = o as BuyOrderProgressResponse?
        if (bean!!.data == null) {
            return
        }
        if (bean.data!!.orderPage == 0) {
            ActivityNavigator.openOrderList(presenter.activity)
        } else {
            ActivityNavigator.openOrderProgress(0, orderNo, presenter.activity)
        }
    }
}
