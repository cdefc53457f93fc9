/*
 * Ignores errors and reloads the order list from page 1 whenever a result arrives, even a null
 * one.
 */
package app.shopping.myorders

import app.util.CommonUtils

class RefreshCallback(private val presenter: OrderListPresenter) : CommonUtils() {

    override fun onVerbose(code: Int, msg: String?) {

    }

    override fun onEvent(code: Int, msg: String?) {

    }

    override fun onResult(result: Any?) {
        presenter.loadOrders(refresh = true)
    }
}
