/*
 * Fragment counterpart of BaseRefreshActivity, built on BaseLibFragment. onViewCreated binds
 * layout_recyclerview_only, styles the no-data panel, wires refresh and load-more to refreshData
 * and loadMoreData, and runs the setup hooks. It then starts an automatic refresh, so the first
 * page loads without user action. The binding exists only between onViewCreated and onDestroyView,
 * and every view callback reads it with !!, so calls outside that window throw
 * NullPointerException. showLoading and navigateBack first hide all three status panels through
 * showPayFailure, then choose which one to show.
 */
package com.dalribex.mebikeapp.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import listener.CarOwnerPageContract
import app.callback.OnLoadMoreListener
import app.camera.capture.CaptureFileHelper
import app.navigation.ResourceUtils
import app.payorder.PayStatusView
import app.refresh.RefreshLayout
import app.util2.AppUtils
import image.ImageUtils
import com.dalribex.mebikeapp.databinding.LayoutRecyclerviewOnlyBinding
import com.velnono.base.project.ui.fragment.BaseLibFragment
import com.mmuu.travel.client.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseRefreshFragment<P, V> :
    BaseLibFragment(),
    CarOwnerPageContract, OnLoadMoreListener, PayStatusView<P> {
    @JvmField
    val layoutId: Int = R.layout.layout_recyclerview_only

    /**
     * Null before onViewCreated binds it, after onDestroyView, and whenever the fragment had no
     * activity at view creation.
     */
    var binding: LayoutRecyclerviewOnlyBinding? = null

    /** Subclasses hand in their list adapter; it may not exist yet while the view is built. */
    abstract fun getAdapter(): BaseCommonAdapter<*>?

    final override fun getLayoutId(): Int {
        return layoutId
    }

    open fun getNoDataImageRes(): Int {
        return R.mipmap.ico_list_no_data
    }

    open fun getNoDataText(): String {
        return "无订单信息"
    }

    abstract fun initData()

    /** Hooks run in onViewCreated once the list layout is bound, before initData(). */
    open fun initArguments(bundle: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initView() {}

    /** The list fragments keep their presenter in their own field; the base holds none. */
    override fun setPresenter(presenter: P) {}

    abstract fun refreshData()

    abstract fun loadMoreData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity nothing is bound or started, and binding stays null.
        if (activity == null) return
        binding = LayoutRecyclerviewOnlyBinding.bind(rootView!!.findViewById(R.id.parentView))
        binding!!.layoutNodata.noDataTextView.text = getNoDataText()
        binding!!.layoutNodata.noDataTextView.setTextColor(
            ResourceUtils.getColor(R.color.text_third_color)
        )
        binding!!.layoutNodata.noDataImageView.layoutParams.width =
            ResourceUtils.dpToPx(60f)
        binding!!.layoutNodata.noDataImageView.layoutParams.height =
            ResourceUtils.dpToPx(35f)
        ImageUtils.loadResource(getNoDataImageRes(), binding!!.layoutNodata.noDataImageView)
        binding!!.refreshLayout.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
        binding!!.refreshLayout.setOnLoadMoreListener { onLoadMore(it as SmartRefreshLayout) }

        setupClick(1, binding!!.layoutPageError.btPageErrorRefresh)
        setupClick(1, binding!!.layoutPageNoNet.btTrayAgain)
        // Hooks run in this order: initArguments, initData(savedInstanceState), initView,
        // initData().
        initArguments(arguments)
        initData(savedInstanceState)
        initView()
        initData()
        // autoRefresh comes last, so whatever the hooks set up already exists when the refresh
        // listener calls refreshData.
        binding!!.refreshLayout.autoRefresh()
    }

    /** 没网点击重试 */
    override fun onViewClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.btPageErrorRefresh || viewId == R.id.btTrayAgain) {
            binding!!.refreshLayout.autoRefresh()
        }
    }

    final override fun showToast(msg: String?) {
        binding!!.refreshLayout.finishLoadMore(false)
        if (!TextUtils.isEmpty(msg)) AppUtils.showMessage(msg)
    }

    final override fun showDialog(msg: String?) {
        // CaptureFileHelper.resetRefreshState gets the refresh layout and the message first; msg
        // is shown through AppUtils.showMessage only when that call returns false.
        if (!CaptureFileHelper.resetRefreshState(binding!!.refreshLayout, true, msg))
            AppUtils.showMessage(msg)
    }

    final override fun showLoading() {
        showPayFailure()
        // getAdapter() may be null while the view is being built, but here it is read with !!, so
        // the adapter must exist before showLoading or navigateBack runs.
        if (getAdapter()!!.itemCount <= 0) {
            binding!!.layoutPageError.llError.visibility = View.VISIBLE
        }
        binding!!.refreshLayout.finishLoadMore(true)
    }

    final override fun hideLoading() {
        binding!!.refreshLayout.finishRefresh()
        // Ends refresh normally but finishes load-more with success=false, unlike showPaySuccess
        // and navigateBack, which pass true.
        binding!!.refreshLayout.finishLoadMore(false)
    }

    final override fun showPaySuccess() {
        binding!!.refreshLayout.finishLoadMore(true)
    }

    final override fun showPayFailure() {
        binding!!.layoutPageNoNet.llNonet.visibility = View.GONE
        binding!!.layoutPageError.llError.visibility = View.GONE
        binding!!.layoutNodata.llNodata.visibility = View.GONE
    }

    final override fun navigateBack() {
        showPayFailure()
        if (getAdapter()!!.itemCount <= 0) {
            binding!!.layoutNodata.llNodata.visibility = View.VISIBLE
        }
        binding!!.refreshLayout.finishLoadMore(true)
    }

    final override fun onRefresh(refreshlayout: RefreshLayout) {
        (refreshlayout as SmartRefreshLayout).finishRefresh(5000)
        refreshData()
    }

    final override fun onLoadMore(refreshlayout: SmartRefreshLayout) {
        refreshlayout.finishRefresh(5000)
        loadMoreData()
    }

    /**
     * By default a successful submit reloads through loadMoreData; subclasses may override it.
     */
    open fun onSubmitSuccess() {
        loadMoreData()
    }

    /**
     * Dropping the binding releases the destroyed views; a view callback arriving after this
     * throws on binding!!.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
