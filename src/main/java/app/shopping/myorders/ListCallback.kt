/*
 * Routes the order-list reply to the presenter's view: an error becomes a dialog on refresh or a
 * toast when paging, and a result shows the orders, then navigates back when the returned list is
 * empty.
 */
package app.shopping.myorders

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse

class ListCallback(
    private val presenter: OrderListPresenter,
    private val refresh: Boolean
) : CommonUtils() {

    /**
     * Unlike onEvent, this path also calls showLoading after reporting the message.
     */
    override fun onVerbose(code: Int, msg: String?) {
        presenter.view.run {
            if (refresh) showDialog(msg) else showToast(msg)
            showLoading()
        }
    }

    override fun onEvent(code: Int, msg: String?) {
        presenter.view.run { if (refresh) showDialog(msg) else showToast(msg) }
    }

    override fun onResult(result: Any?) {
        // A null result is allowed; the orders step is then skipped, but the pay and loading calls
        // below still run.
        val body = result as ShoppingOrderResponse?
        presenter.view.run {
            showPayFailure()
            if (refresh) hideLoading() else showPaySuccess()
            body?.run {
                showOrders(data, refresh)
                if (CommonUtils.isCollectionEmpty(body.data)) navigateBack()
            }
        }
    }
}
