/*
 * Lists a personal bike's ride days. The refresh base class drives pull-to-refresh and load-more,
 * which call the presenter with true or false, and the presenter reports back through
 * showRideOrders. The rows shown come from rideOrders, the list handed to the adapter, which is
 * refilled in place.
 */
package com.dalribex.mebikeapp.feature.personal.company.history_route

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.historyroute.HistoryRoutePresenter
import app.historyroute.HistoryRouteView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse

/**
 * 历史行程 of one personal bike ("bikeId" extra), 20 ride days per page.
 */
class HistoryRouteActivity : BaseRefreshActivity<Any, HistoryRouteView>(), HistoryRouteView {

    override var bikeId: Int = 0
    private val rideOrders = ArrayList<HistoryRouteResponse.DataBean.RideOrderListBean>()
    private var adapter: HistoryRouteAdapter? = null
    private var routePresenter: HistoryRoutePresenter? = null

    override fun isAdoptSelect(): Boolean = true

    override fun getTitleText2(): String = "历史行程"

    override fun initData(bundle: Bundle?) {
        // The id is set before the base initialisation runs, so it is in place for the presenter's
        // requests; a missing extra yields 0.
        bikeId = intent.getIntExtra("bikeId", 0)
        super.initData(bundle)
    }

    override fun initData() {
        routePresenter = HistoryRoutePresenter(this, this)
        adapter = HistoryRouteAdapter(this, rideOrders)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter = adapter
        // The first load is started from the refresh layout rather than by calling the presenter
        // directly.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun refreshData() {
        routePresenter?.loadRideOrders(true)
    }

    override fun loadMoreData() {
        routePresenter?.loadRideOrders(false)
    }

    /** The presenter hands over every ride day loaded so far, so the list is replaced. */
    override fun showRideOrders(data: List<HistoryRouteResponse.DataBean.RideOrderListBean>, isSwipe: Boolean) {
        // isSwipe is ignored because the whole list is replaced either way.
        rideOrders.clear()
        rideOrders.addAll(data)
        adapter?.notifyDataSetChanged()
    }
}
