/*
 * Lists the user's join orders in a pull-to-refresh RecyclerView and opens a details screen for a
 * tapped order. Refresh and load-more gestures on refreshLayout call presenter.loadOrders, and
 * MyJoinListPresenter receives this activity as its view. The MyJoinView callbacks below fill the
 * orders list, toggle the no-data and no-network views and finish the refresh layout. They touch
 * views that onInitView configures, and onInitView ends with autoRefresh to start the first load.
 * Coming back from the details screen with result code 11 reloads the list.
 */
package com.dalribex.mebike.feature.join.myjoin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.response.join.MyJoinResponse
import com.dalribex.mebike.feature.join.details.JoinDetailsActivity
import com.dalribex.mebike.feature.join.myjoin.MySyvaNex.MyJoinPresenter
import com.dalribex.mebike.feature.join.myjoin.MySyvaNex.MyJoinView
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.util.ToastUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.layout_recyclerview_only.*

class MyJoinActivity : BaseActivity(), MyJoinView, OnRefreshListener, OnLoadmoreListener {

    private val presenter = MyJoinListPresenter(this, this)
    // This is the backing data given to the adapter. showOrders and showPermissionSettingsDialog
    // change it and then call notifyDataSetChanged, and item clicks read it by adapter position.
    private val orders = ArrayList<MyJoinResponse.DataBean.OrderBean>()
    private val adapter: MyJoinAdapter = MyJoinAdapter(this, orders, R.layout.item_my_join_order)

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, MyJoinActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_recyclerview_only
    }

    // This is left empty, so the cast in setPresenter is the only effect of that path; a
    // basePresenter of any other type throws ClassCastException there.
    override fun bindPresenter(presenter: MyJoinPresenter) {

    }

    override fun getTitleString(): String {
        return "我的订购"
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        recyclerview.setBackgroundColor(ResourceUtil.getColor(R.color.background_color))
        refreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false).setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color)))
        refreshLayout.c(false)
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)
        //创建默认的线性LayoutManager
        val mLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = mLayoutManager
        //         每个条目不会因为内容影响视图大小
        recyclerview.setHasFixedSize(true)
        recyclerview.adapter = adapter
        refreshLayout.setOnLoadmoreListener(this)
        refreshLayout.setOnRefreshListener(this)
        clickWithDelay(btPageErrorRefresh, 1)
        clickWithDelay(btTrayAgain, 1)

        adapter.setOnItemClickListener(object : BaseCommonAdapter.OnItemClickListener {

            override fun onItemClick(view: View, position: Int) {
                val intent = Intent()
                intent.setClass(this@MyJoinActivity, JoinDetailsActivity::class.java)
                intent.putExtra("orderNo", orders[position].orderNo)
                // onActivityResult matches request code 66 to decide whether to reload.
                startActivityForResult(intent, 66)
            }
        })
        refreshLayout.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when the details screen opened from this list finishes with result
        // code 11; any other result leaves the list as it is.
        if (requestCode == 66 && resultCode == 11) {
            refreshLayout?.let {
                it.autoRefresh()
            }
        }
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // The error-page button and the retry button both lead to the same reload through
        // autoRefresh.
        when (v) {
            btPageErrorRefresh -> {
                refreshLayout.autoRefresh()
            }
            btTrayAgain -> {
                refreshLayout.autoRefresh()
            }

        }
    }

    override fun initToolbar() {
        refreshLayout.finishRefresh()
        refreshLayout.e(false)
    }

    override fun onRefreshFailed(result: String) {
        refreshLayout.finishRefresh().e(true)
        // An empty message skips the toast, so such a failure shows nothing beyond the finished
        // refresh.
        if (!TextUtils.isEmpty(result)) {
            ToastUtil.showToast(this, result)
        }
    }

    override fun showGpsSettingsDialog() {
        refreshLayout.f(true)
    }

    override fun onLoadMoreFailed(result: String) {
        refreshLayout.finishLoadmore().e(false)
        if (!TextUtils.isEmpty(result)) {
            ToastUtil.showToast(this, result)

        }
    }

    // Drops every order and shows llNodata once the adapter reports no items, so earlier results
    // never stay visible alongside the no-data view.
    override fun showPermissionSettingsDialog() {
        //无订单信息
        orders.clear()
        adapter.notifyDataSetChanged()
        if (adapter.getItemCount() <= 0) {
            llNodata.visibility = View.VISIBLE
        }
        refreshLayout.e(true)

    }

    override fun showNetworkError() { //显示无网络的界面
        // The no-network view appears only when nothing is listed; if orders are already shown,
        // the old list stays visible instead.
        if (adapter.getItemCount() <= 0) {
            llNonet.visibility = View.VISIBLE
        }
        refreshLayout.e(true)
    }

    override fun hideStateViews() { //隐藏所有提示界面
        llNonet.visibility = View.GONE
        llError.visibility = View.GONE
        llNodata.visibility = View.GONE
    }

    // With refresh true the list is replaced: 10 shown plus 5 received leaves 5. With refresh
    // false the 5 are appended, which gives 15.
    override fun showOrders(mDatas: List<MyJoinResponse.DataBean.OrderBean>, refresh: Boolean) {
        if (refresh) {
            orders.clear()
        }
        orders.addAll(mDatas)
        adapter.notifyDataSetChanged()

    }

    override fun setPresenter(basePresenter: BasePresenter) {
        bindPresenter(basePresenter as MyJoinPresenter)

    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // finishRefresh(5000) schedules the header to close after five seconds even if no callback
        // arrives; pull-to-refresh passes false to loadOrders.
        refreshLayout.finishRefresh(5000)
        presenter.loadOrders(false)

    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // Load-more passes true to loadOrders, the opposite flag to onRefresh.
        refreshLayout.finishRefresh(5000)
        presenter.loadOrders(true)
    }
}
