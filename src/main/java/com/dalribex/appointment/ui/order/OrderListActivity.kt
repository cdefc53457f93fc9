/*
 * Shows the user's appointment orders in a RecyclerView and drives loading through the view model
 * with a flag for refresh or next page. The view model reports progress as string keys on
 * pagerLiveData, and the activity maps each key to stopping a spinner, showing the error or empty
 * layout, or copying the list into the adapter. Load-more stays off until a request succeeds and
 * is switched off again on error or no data.
 */
package com.dalribex.appointment.ui.order

import app.util2.AppUtils
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.appointment.R
import com.dalribex.appointment.databinding.ActivityOrderListBinding
import com.dalribex.appointment.ui.adapter.AppointmentOrderListAdapter
import com.dalribex.appointment.viewmodel.OrderListViewModel
import com.velnono.base.util.DensityUtil
import com.velnono.common.project.widget.RecycleViewDivider
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Paged list of appointment orders. onRefresh and onLoadMore below are the overrides this
 * activity supplies for SmartRefreshLayout's OnRefreshListener and OnLoadMoreListener.
 */
class OrderListActivity: BaseViewBindingActivity<OrderListViewModel, ActivityOrderListBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    override fun getLayoutId() = R.layout.activity_order_list

    /**
     * Created in initView; the observer reaches it through ?.let, so a status arriving first
     * changes no list.
     */
    private var adapter: AppointmentOrderListAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutTopBar.apply {
            addBackButton().setOnClickListener { finish() }
            setTitle(R.string.area_appointment_order)
        }

        adapter = AppointmentOrderListAdapter()
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@OrderListActivity)
            // this@ is needed because inside apply the bare name adapter means the RecyclerView's
            // own property.
            adapter = this@OrderListActivity.adapter
            // 15 dp is converted to pixels for the white divider.
            addItemDecoration(RecycleViewDivider(this@OrderListActivity,  DensityUtil.dp2px(this@OrderListActivity, 15.0f), com.velnono.base.R.color.white_color))
        }

        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setEnableLoadMore(false)
        // Starts the first load through onRefresh, so no separate initial request is made.
        refreshLayout.autoRefresh()

        binding.layoutError.btPageErrorRefresh.setOnClickListener(OrderListRetryClickListener(binding.layoutError.btPageErrorRefresh, this))
    }

    override fun initObserve() {
        viewModel.messageEvent.observe(this) { AppUtils.showToast(it) }
        viewModel.pagerLiveData.observe(this) {
            when(it) {
                "REFRESH_FINISH" -> {
                    binding.refreshLayout.finishRefresh()
                }
                "LOAD_MORE_FINISH" -> {
                    // Passing true ends the load-more spinner as a success.
                    binding.refreshLayout.finishLoadMore(true)
                }
                "REQUEST_SUCCESS" -> {
                    binding.layoutError.parentView.visibility = View.GONE
                    binding.layoutDataNone.parentView.visibility = View.GONE
                    binding.refreshLayout.setEnableLoadMore(true)
                    // The adapter is cleared and refilled from the whole appointmentOrderList on
                    // every success; a null or empty list leaves it empty.
                    adapter?.let { adapter ->
                        val list = viewModel.appointmentOrderList
                        adapter.dataList.clear()
                        if (!list.isNullOrEmpty()) {
                            adapter.dataList.addAll(list)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                "REQUEST_ERROR" -> {
                    // The error layout covers the list without clearing it or hiding the no-data
                    // layout.
                    binding.layoutError.parentView.visibility = View.VISIBLE
                    binding.refreshLayout.setEnableLoadMore(false)
                }
                "REQUEST_NO_DATA" -> {
                    binding.layoutDataNone.parentView.visibility = View.VISIBLE
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.requestData(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.requestData(true)
    }

}
