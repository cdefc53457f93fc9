/*
 * View contract that exposes the title, description, count limits, status, stock and pay type, and
 * takes the config, price totals and refresh calls on top of PayByOtherView.
 */
package app.order

import app.payorder.PayByOtherView
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse

interface BuyBikeView : PayByOtherView<Any> {
    val title: String?
    val description: String?
    val maxCount: Int
    val minCount: Int
    val status: Int
    val stock: Int
    val payType: Int
    fun showBuyBikeConfig(dataBean: BuyBikeConfigResponse.DataBean)
    fun refreshView()
    fun showPrice(total: Double)
}
