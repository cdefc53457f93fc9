/*
 * Base fragment that fixes the layout to layout_refresh and wires its refresh layout to view-model
 * LiveData. initView and initObserve are final and hand off to the open setupRefreshLayout and
 * observeData, so subclasses extend those two instead. An override that skips super loses the
 * listener or observer wiring. Completion flags close the refresh and load-more indicators, and
 * noMoreData sets the no-more-data state. Any emptyData emission swaps the list for the empty
 * view. onRefresh comes from OnRefreshListener and is left for subclasses to implement.
 */
package com.velnono.common.project.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velnono.common.R
import com.velnono.common.databinding.LayoutRefreshBinding
import com.velnono.common.project.ui.BaseViewBindingFragment
import com.velnono.common.project.viewmodel.BaseRefreshViewModel

abstract class BaseRefreshFragment<VM : BaseRefreshViewModel> : BaseViewBindingFragment<VM, LayoutRefreshBinding>(),
    OnRefreshListener, OnLoadMoreListener{

    /************************************   需要重写的方法： **********************************/
    final override fun getLayoutId() = R.layout.layout_refresh
    /************************************   需要重写的方法end **********************************/

    final override fun initView(savedInstanceState: Bundle?) = setupRefreshLayout(savedInstanceState)

    final override fun initObserve() = observeData()

    open fun setupRefreshLayout(savedInstanceState: Bundle?) {
        // Starts with false; the noMoreData observer below passes later values straight to setNoMoreData.
        binding.refreshLayout.setNoMoreData(false)
        // This fragment registers itself through both calls, so it must keep implementing
        // OnRefreshListener and OnLoadMoreListener.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }
    open fun observeData() {
        // Only true values trigger a call; false emissions on refreshComplete and loadMoreComplete do nothing.
        viewModel.refreshComplete.observe(this, Observer {
            if (it) {
                binding.refreshLayout.finishRefresh()
            }
        })
        viewModel.loadMoreComplete.observe(this, Observer {
            if (it) {
                // Passing true marks the load as successful.
                binding.refreshLayout.finishLoadMore(true)
            }
        })
        viewModel.noMoreData.observe(this, Observer {
            if(it){
                binding.refreshLayout.setNoMoreData(true)
            }else {
                binding.refreshLayout.setNoMoreData(false)
            }
        })

        // Any emitted value shows the empty view. Nothing in this class makes rvList visible
        // again.
        viewModel.emptyData.observe(this, Observer {
            showEmptyView()
        })
    }

    open fun showEmptyView(){
        binding.llEmpty.visibility = View.VISIBLE
        binding.rvList.visibility = View.GONE
    }

    /**
     * 设置空的页面
     */
    fun setEmptyView(@DrawableRes resId:Int,text:String){
        binding.ivEmpty.setImageResource(resId)
        binding.tvEmpty.text = text
    }

    /**
     * Does nothing by default. A subclass that supports paging overrides it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

}
