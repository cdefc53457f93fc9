/*
 * Loads a bike's ride history one page at a time. loadRideOrders resets pageNum to 1 on a swipe
 * refresh or advances it by one for a load-more. It then posts pageNum, a page size of 20 and the
 * view's bikeId to the ride-order endpoint. A RouteCallback holding the swipe flag receives the
 * result, and the returned disposable is handed to addDisposable. RouteObserver reads rideOrders
 * when it shows the list.
 */
package app.historyroute

import android.app.Activity
import app.appeal.AppealPresenterBase
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse

class HistoryRoutePresenter(activity: Activity, val view: HistoryRouteView) :
    BasePresenter(activity) {

    val requestHelper: ApiRequester
    /**
     * Raised before each load-more request. For example, once pages 1 and 2 have loaded, the next
     * call asks for page 3.
     */
    var pageNum: Int = 1
    val rideOrders: ArrayList<HistoryRouteResponse.DataBean.RideOrderListBean>

    init {
        rideOrders = ArrayList()
        requestHelper = AppealPresenterBase(activity, 5)
    }

    fun loadRideOrders(isSwipe: Boolean) {
        if (isSwipe) {
            pageNum = 1
        } else {
            ++pageNum
        }
        val bikeId = view.bikeId
        val callback = RouteCallback(this, isSwipe)
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = 20
        params["bikeId"] = bikeId
        addDisposable(
            ApiRequest.postRequest(
                requestHelper.activity, "/pmall/ride/order/page", params, false, callback,
                HistoryRouteResponse::class.java
            )
        )
    }

}
