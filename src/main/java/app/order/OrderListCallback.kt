/*
 * Handles the order-list response for MineOrderPresenter and keeps the presenter's page counter in
 * step. On failure, a refresh shows a dialog and a load-more shows a toast; only a load-more
 * undoes the page increment. On success it ends the loading state. Non-empty data goes to
 * showOrders, and an empty list calls navigateBack.
 */
package app.order

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean

internal class OrderListCallback ( private val isRefresh: Boolean, private val presenter: MineOrderPresenter) : CommonUtils() {
    public override fun onVerbose(code: Int, message: String?) {
        if (isRefresh) {
            presenter.view.showDialog(message)
        } else {
            // The failed page is asked for again by the next load-more.
            presenter.page--
            presenter.view.showToast(message)
        }
        // Only onVerbose calls showLoading after reporting the failure; onEvent does not.
        presenter.view.showLoading()
    }

    public override fun onEvent(code: Int, message: String?) {
        if (isRefresh) {
            presenter.view.showDialog(message)
        } else {
            presenter.page--
            presenter.view.showToast(message)
        }
    }

    public override fun onResult(o: Any?) {
        val mine = o as MineOrderBean?
        if (isRefresh) {
            presenter.view.hideLoading()
        } else {
            presenter.view.showPaySuccess()
        }
        if (mine == null || mine.data == null) {
            return
        }
        if (mine.data!!.isEmpty()) {
            // A first page with nothing clears the orders listed before.
            if (isRefresh) presenter.view.showOrders(mine.data!!, isRefresh)
            presenter.view.navigateBack()
        } else {
            presenter.view.showOrders(mine.data!!, isRefresh)
        }
    }
}
