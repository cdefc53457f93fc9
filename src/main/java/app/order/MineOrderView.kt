/*
 * Order list view; showOrders receives a page of orders together with the refresh flag.
 */
package app.order

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean

interface MineOrderView : PayStatusView<Any> {
    fun showOrders(dataBean: List<MineOrderBean.DataBean>, isRefresh: Boolean)
}
