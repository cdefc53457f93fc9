/*
 * Shows the user's appeals as a pull-to-refresh, load-more list, with a customer-service button in
 * the title bar. initData(Bundle) builds the AppealListPresenter before delegating to super: it
 * points the presenter's view back at this activity and sets its page number to 1 and its detail
 * presenter. The no-arg initData() then binds an AppealListAdapter to dataList and starts a
 * refresh. refreshData and loadMoreData ask the presenter for appeals, and pages reach
 * showAppealList, which rewrites or extends dataList in place.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.appeal.AppealListPresenter
import app.appeal.AppealListView
import app.appeal.AppealPresenterBase
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse
import com.mmuu.travel.client.R
import compat.ColorCompat
import app.navigation.ActivityNavigator
import app.util.CommonUtils

/**
 * 申诉列表
 */
class AppealListActivity : BaseRefreshActivity<Any, AppealListView>(), AppealListView {


    /**
     * Null until initData() runs; getAdapter casts it to a non-null type, so getAdapter must not
     * be called before then.
     */
    private var adapter: AppealListAdapter? = null

    /**
     * The one list the adapter renders; it is only changed in place and never replaced, so the
     * adapter always sees its current contents.
     */
    private val dataList = ArrayList<AppealListResponse.DataBean>()

    /** The shown appeals (the adapter's list), read by the row click handler (CallbackDispatcher kind 14). */
    val appealList: ArrayList<AppealListResponse.DataBean>
        get() = dataList

    private var listPresenter: AppealListPresenter? = null

    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        listPresenter = AppealListPresenter(this)
        listPresenter!!.view = this
        listPresenter!!.pageNum = INITIAL_PAGE + 1
        listPresenter!!.detailPresenter = AppealPresenterBase(this, 0)
        super.initData(savedInstanceState)
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getRightButtonText(): String {
        return "客服电话"
    }

    override fun showAppealList(
        data: ArrayList<AppealListResponse.DataBean>?,
        refresh: Boolean
    ) {
        if (data != null) {
            // A page with fewer than 20 rows is taken as the last one and
            // binding.refreshLayout.setNoMoreData(true) is called; a null page leaves the layout as it is.
            if (data.size < 20) {
                binding.refreshLayout.setNoMoreData(true)
            }
        }
        // On refresh the old rows go first: with 20 rows shown, a refreshed page of 5 leaves 5
        // rows, while a load-more page of 5 after them gives 25.
        val dataList1 = dataList
        if (refresh) {
            dataList1.clear()
        }
        // A null or empty page adds nothing, yet the adapter is still notified, so a refresh that
        // returns no rows empties the list.
        if (!CommonUtils.isCollectionEmpty(data) && data != null) {
            dataList1.addAll(data)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun getNoDataImageRes(): Int {
        return R.mipmap.icon_nodata_relative
    }

    override fun getNoDataText(): String {
        return "暂无申诉记录"
    }

    override fun getTitleText2(): String {
        return getString(R.string.title_my_customer)
    }


    override fun initData() {
        adapter = AppealListAdapter(this, dataList, R.layout.item_appeal_list)

        binding.recyclerview.setBackgroundColor(ColorCompat.getColor(this, R.color.background_color))

        binding.refreshLayout.setBackgroundColor(ColorCompat.getColor(this, R.color.background_color))

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        adapter?.itemClickListener = CallbackDispatcher(14, this)


        // The first load starts through the refresh layout rather than through a direct
        // refreshData call.
        binding.refreshLayout.autoRefresh()
    }

    override fun setRightButtonClickListener(v: View?) {
        ActivityNavigator.callCustomerService(this)

    }

    override fun refreshData() {
        listPresenter?.loadAppeals(true)
    }

    override fun loadMoreData() {
        listPresenter?.loadAppeals(false)
    }

}
