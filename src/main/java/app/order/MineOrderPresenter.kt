package app.order

import android.app.Activity
import app.appeal.AppealPresenterBase
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean
import java.util.HashMap

class MineOrderPresenter(activity: Activity, val view: MineOrderView) : BasePresenter(activity) {
    private val client: AppealPresenterBase
    var page = 1

    init {
        view.setPresenter(this)
        client = AppealPresenterBase(activity, 2)
    }

    /**
     * The page resets to 1 on refresh; otherwise it advances before the request, and
     * OrderListCallback rolls it back when that request fails.
     */
    fun loadOrders(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        val callback = OrderListCallback(isRefresh, this)
        val map = HashMap<String, Any>()
        map["currentPage"] = page
        // 20 per page, so page 3 asks for the third block of 20.
        map["pageSize"] = 20
        addDisposable(ApiRequest.postRequest(client.context, "/pmall/order/list/v3", map, false, callback, MineOrderBean::class.java))
    }
}
