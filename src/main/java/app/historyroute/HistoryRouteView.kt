/*
 * Screen contract for ride history: supplies the bike id and receives each loaded page with its
 * refresh flag.
 */
package app.historyroute

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse

interface HistoryRouteView : PayStatusView<Any> {

    val bikeId: Int

    fun showRideOrders(data: List<HistoryRouteResponse.DataBean.RideOrderListBean>, isSwipe: Boolean)
}
