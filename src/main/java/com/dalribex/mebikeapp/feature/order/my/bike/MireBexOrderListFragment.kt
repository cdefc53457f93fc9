/*
 * Shows a paged, pull-to-refresh list of trips. The refresh layout's callbacks ask the view model
 * for the first or the next page. Each page the view model posts is merged into the trips list,
 * the same list the adapter was built on, so changes appear only after notifyDataSetChanged.
 */
package com.dalribex.mebikeapp.feature.order.my.bike

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.data.response.center.StrokeResponse
import com.dalribex.mebikeapp.feature.usercenter.stroke.StrokeListAdapter
import com.mmuu.travel.client.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.velnono.common.databinding.LayoutRefreshBinding
import com.velnono.common.project.ui.fragment.BaseRefreshFragment

/**
 * The user's bike orders. A tap on an order opens its payment when unpaid and its details
 * otherwise (DispatchingListener kind 0).
 */
class MireBexOrderListFragment : BaseRefreshFragment<MireBexOrderListViewModel>() {

    /**
     * Backing list shared with the adapter; in this class only the observer in observeData changes
     * it.
     */
    private val trips = ArrayList<StrokeResponse.DataBean.TripsBean>()
    var mAdapter: StrokeListAdapter? = null

    /** The refresh layout binding of the page. */
    val mViewBind: LayoutRefreshBinding?
        get() = binding

    override fun setupRefreshLayout(savedInstanceState: Bundle?) {
        super.setupRefreshLayout(savedInstanceState)
        val adapter = StrokeListAdapter(requireContext(), trips, R.layout.item_order_list)
        adapter.itemClickListener = DispatchingListener(this, 0)
        mAdapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        // autoRefresh starts the first load through the refresh callback, so no separate first
        // request is needed.
        binding.refreshLayout.autoRefresh()
    }

    override fun observeData() {
        super.observeData()
        viewModel.trips.observe(this) { (list, refresh) ->
            if (refresh) trips.clear()
            trips.addAll(list)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadData(false)
    }
}
