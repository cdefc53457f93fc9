/*
 * The order-list screen implements this contract: it supplies request values such as type and
 * selectType, and it receives orders, pay results and dialog changes from the presenter and its
 * callbacks.
 */
package app.shopping.myorders

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

interface OrderView : PayStatusView<Any?> {
    /**
     * Number of the order the last tap was on.
     */
    val orderNo: String?
    fun getPayWay(): Int
    fun getOrderType(): Int
    fun showPayOrder(result: PayByOtherResponse.DataBean)
    fun getPageSize(): Int
    fun type(): Int
    fun getTitle(): String
    fun getSelectType(): Int
    /**
     * ErrorToastCallback calls this once a non-null result arrives.
     */
    fun dismissDialog()
    fun hasMore(): Boolean
    fun showOrders(orders: List<ShoppingOrderResponse.DataBean>?, refresh: Boolean)
}
