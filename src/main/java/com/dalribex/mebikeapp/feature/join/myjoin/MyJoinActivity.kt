/*
 * Lists the user's orders in a pull-to-refresh list backed by a presenter. Refresh and load-more
 * call presenter.loadOrders with true or false. Results come back through the MyJoinView
 * callbacks, which fill orders, toggle the no-data, no-network and error layouts, and close the
 * refresh header or footer. orders is the list the adapter draws from, so each callback edits it
 * and then notifies the adapter. A reload starts at the end of initData, from either retry button,
 * and after one specific activity result.
 */
package com.dalribex.mebikeapp.feature.join.myjoin

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.camera.capture.CaptureFileHelper
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse
import com.dalribex.mebikeapp.databinding.LayoutRecyclerviewOnlyBinding
import com.mmuu.travel.client.R
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import compat.ColorCompat
import app.dispatch.LiveDataObserver
import app.navigation.ResourceUtils
import bus.MessageBus
import app.callbacks.CallbackRouter
import app.callbacks.MyJoinPresenter
import app.callbacks.MyJoinView
import listener.CarOwnerPageContract
import app.util2.AppUtils

class MyJoinActivity : BaseActivity(), MyJoinView, CarOwnerPageContract {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val presenter = MyJoinPresenter(this, this)
    /**
     * Shared with the adapter, so every change here must be followed by notifyDataSetChanged to
     * appear on screen.
     */
    val orders: MutableList<MyJoinResponse.DataBean.OrderBean> = arrayListOf()
    private val adapter = MyJoinAdapter(this, orders, R.layout.item_my_join_order)
    lateinit var binding: LayoutRecyclerviewOnlyBinding

    override fun getTitleText(): String = "我的订购"

    override fun getLayoutResId(): Int = R.layout.layout_recyclerview_only

    override fun isAdoptSelect(): Boolean = true

    override fun setPresenter(presenter: Any) {}

    /**
     * binding must be bound first, since every later step and every callback reaches the views
     * through it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // get views
        binding = LayoutRecyclerviewOnlyBinding.bind(findViewById(R.id.parentView))

        binding.recyclerview.setBackgroundColor(ResourceUtils.getColor(R.color.background_color))

        binding.refreshLayout.apply {
            setRefreshHeader(MaterialHeader(this@MyJoinActivity).apply {
                setShowBezierWave(false)
                setColorSchemeColors(ColorCompat.getColor(this@MyJoinActivity, R.color.main_color))
            })
            resetNoMoreData()
            setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)
        }

        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@MyJoinActivity,
                LinearLayoutManager.VERTICAL, false)
            adapter = this@MyJoinActivity.adapter
        }

        binding.refreshLayout.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        debounceClick(1, binding.layoutPageError.btPageErrorRefresh)
        debounceClick(1, binding.layoutPageNoNet.btTrayAgain)
        adapter.itemClickListener = CallbackRouter(DEFAULT_INDEX, this)

        // 注册续租消息
        MessageBus.Holder.DEFAULT.channel<Any?>("renewalSuccess")
            .observe(this, LiveDataObserver(2, this))

        // This runs last, after the listeners are set, so the triggered refresh reaches onRefresh
        // and loads the first page.
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshlayout: SmartRefreshLayout) {
        // Closes the header after 5000 ms even if no result arrives; showRefreshDone can close it
        // sooner.
        binding.refreshLayout.finishRefresh(5000)
        presenter.loadOrders(true)
    }

    fun onLoadMore(refreshlayout: RefreshLayout) {
        // The footer likewise closes after 5000 ms unless a done callback closes it first.
        binding.refreshLayout.finishLoadMore(5000)
        presenter.loadOrders(false)
    }

    override fun resetPage(message: String?) {
        val isDataLoaded = true
        if (!CaptureFileHelper.resetRefreshState(binding.refreshLayout, isDataLoaded,
                "")) {
            AppUtils.showMessage("")
        }
    }

    override fun appendPage(message: String?) {
        binding.refreshLayout.finishLoadMore(true)
        binding.refreshLayout.finishLoadMore(false)
        if (!TextUtils.isEmpty("")) {
            AppUtils.showMessage("")
        }
    }

    /**
     * Clears the rows before the check, so rows from an earlier page cannot keep the no-data
     * layout hidden.
     */
    override fun showEmpty() {
        orders.clear()
        adapter.notifyDataSetChanged()
        if (adapter.itemCount <= 0) binding.layoutNodata.llNodata.visibility =
            View.VISIBLE
        binding.refreshLayout.finishLoadMore(true)
    }

    /**
     * Shows the no-network layout only while the list has no rows, so orders already loaded stay
     * visible.
     */
    override fun showLoading() {
        if (adapter.itemCount <= 0) binding.layoutPageNoNet.llNonet.visibility =
            View.VISIBLE
        binding.refreshLayout.finishLoadMore(true)
    }

    override fun hideLoading() {
        binding.layoutPageNoNet.llNonet.visibility = View.GONE
        binding.layoutPageError.llError.visibility = View.GONE
        binding.layoutNodata.llNodata.visibility = View.GONE
    }

    override fun showRefreshDone() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore(false)
    }

    override fun showLoadMoreDone() {
        binding.refreshLayout.finishLoadMore(true)
    }

    /**
     * A refresh replaces orders and a load-more appends to them. Null entries are dropped, so a
     * page of [a, null, b] adds two rows.
     */
    override fun showOrders(list: List<MyJoinResponse.DataBean.OrderBean?>, isRefresh: Boolean) {
        if (isRefresh) {
            orders.clear()
        }
        orders.addAll(list.filterNotNull())
        adapter.notifyDataSetChanged()
    }

    /**
     * Either retry button restarts the same refresh flow as a pull-down swipe.
     */
    override fun setViewClick(view: View?) {
        when (view) {
            binding.layoutPageError.btPageErrorRefresh -> binding.refreshLayout.autoRefresh()
            binding.layoutPageNoNet.btTrayAgain -> binding.refreshLayout.autoRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 66 together with result code 11 reloads the list; all other results
        // are ignored.
        if (66 == requestCode && 11 == resultCode) binding.refreshLayout.autoRefresh()
    }


}
