/*
 * Lists the user's appeal records with paging through AppealListLoader. refreshData asks the
 * loader to refresh, loadMore asks for the next batch, and the results come back through
 * showItems, which updates the shared items list. Tapping a row opens AppealDetailActivity with
 * that row's order number. The loader is created in onInitView before super.onInitView, and the
 * adapter in loadData, so the adapter property is only usable after loadData.
 */
package com.dalribex.mebike.feature.appeal.appeal_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseCommonAdapter
import com.dalribex.mebike.base.BaseRefreshActivity
import com.dalribex.mebike.data.response.center.appeal.AppealListResponse
import com.dalribex.mebike.feature.appeal.appeal_detail.AppealDetailActivity
import com.dalribex.mebike.feature.appeal.appeal_list.contract.AppealListPresenter
import com.dalribex.mebike.feature.appeal.appeal_list.contract.AppealListView
import com.dalribex.mebike.util.CollectionUtils
import com.dalribex.mebike.util.IntentUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AppealListActivity : BaseRefreshActivity<AppealListPresenter?, AppealListView?>(), AppealListView {
    /**
     * Null until onInitView, so refreshData and loadMore do nothing before then.
     */
    private var presenter: AppealListLoader? = null
    private var appealAdapter: AppealListAdapter? = null
    /**
     * Row positions from the adapter's click listener index directly into this list.
     */
    private val items = ArrayList<AppealListResponse.DataBean>()

    override fun getPageTitle(): String {
        return getString(R.string.title_my_customer)
    }

    override fun onInitView(bundle: Bundle?) {
        presenter = AppealListLoader(this, this)
        super.onInitView(bundle)
    }

    override fun loadData() {
        appealAdapter = AppealListAdapter(this, items)
        findViewById<RecyclerView>(R.id.recyclerview).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = appealAdapter
        appealAdapter?.setOnItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Passes the row's order number through unchanged, even if it is null.
                AppealDetailActivity.start(this@AppealListActivity, items[position].getOrderNo())
            }
        })
        // Unlike AppealDetailActivity.loadData, this makes no direct loader call.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).q()
    }

    override fun loadMore() {
        presenter?.loadMore()
    }

    override fun refreshData() {
        // Pairs with loadMore: refresh results arrive in showItems with isRefresh set, and that
        // clears the old rows.
        presenter?.refresh()
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    /**
     * Valid only after loadData has assigned appealAdapter; earlier, the null value fails the
     * non-null cast.
     */
    override val adapter: BaseCommonAdapter<Any?>
        get() {
            return appealAdapter as BaseCommonAdapter<Any?>
        }

    override val hotlineTitle: String
        get() {
            return "客服电话"
        }

    override val emptyItemString: CharSequence
        get() {
            // A fixed literal supplied to the base class through emptyItemString.
            return "暂无申诉记录"
        }

    override fun setRightButtonClickListener(view: View?) {
        IntentUtil.callCustomerService(this)
    }

    override fun showItems(
        detailItems: ArrayList<AppealListResponse.DataBean>?,
        isRefresh: Boolean
    ) {
        // Runs for any non-null batch of fewer than 20 items, for example 7, but not for a full
        // batch of 20.
        if (detailItems != null && detailItems.size < 20) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).e(true)
        }
        if (isRefresh) {
            items.clear()
        }
        // A null or empty batch adds nothing. After a refresh this leaves the list empty, and the
        // adapter is notified either way.
        if (!CollectionUtils.isEmpty(detailItems) && detailItems != null) {
            items.addAll(detailItems)
        }
        appealAdapter?.notifyDataSetChanged()
    }

    override val initToolbar: Int
        get() {
            return R.mipmap.icon_nodata_relative
        }

    companion object {
        /**
         * No extras are needed, since the list screen loads everything through its loader.
         */
        fun start(activity: Activity?) {
            val intent = Intent()
            intent.setClass(activity, AppealListActivity::class.java)
            activity?.startActivity(intent)
        }
    }
}
