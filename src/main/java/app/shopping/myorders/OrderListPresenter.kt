/*
 * Requests one page of shopping orders and sends the reply to a ListCallback. The page number is
 * kept between calls, so a refresh restarts at page 1 and every other call advances one page. Each
 * request is registered through addDisposable.
 */
package app.shopping.myorders

import androidx.fragment.app.FragmentActivity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import app.payorder.PayRequestModel

class OrderListPresenter(activity: FragmentActivity, val view: OrderView) : BasePresenter(activity) {

    /**
     * Page last requested; it starts at 1.
     */
    var pageNum = 1
    val cancelHelper = CancelOrderHelper(activity)
    val api = PayRequestModel(activity)

    fun loadOrders(refresh: Boolean) {
        // Example: after pages 1 and 2 have loaded, a non-refresh call requests page 3, while a
        // refresh requests page 1 again.
        pageNum = if (refresh) 1 else pageNum + 1
        val type = view.type()
        val selectType = view.getSelectType()
        val callback = ListCallback(this@OrderListPresenter, refresh)
        val params = HashMap<String, Any>()
        params["type"] = type
        params["pageNum"] = pageNum
        params["pageSize"] = 20
        params["selectType"] = selectType
        // A selectType of 1 uses the enterprise list path; any other value uses the regular list
        // path.
        val apiPath = if (selectType == 1) {
            "/pmall/enterprise/list/v1"
        } else "/pmall/order/list/v3"
        val request = ApiRequest.postRequest(
            cancelHelper.activity,
            apiPath,
            params,
            false,
            callback,
            ShoppingOrderResponse::class.java
        )
        addDisposable(request)
    }

}
