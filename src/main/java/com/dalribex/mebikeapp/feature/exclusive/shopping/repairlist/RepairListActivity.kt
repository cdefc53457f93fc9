/*
 * Lists a bike's maintenance records on top of BaseRefreshActivity's refresh layout. The bike id
 * comes from the intent. Refresh and load-more both ask MaintainPresenter for the list, and
 * setData either replaces or appends rows in repairList before notifying the adapter. Row clicks
 * and cancel-button clicks go to two callback objects constructed with this activity, and the
 * refresh layout starts an automatic refresh once the list is set up.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.camera.camera2.internal.MultiKindCallback
import app.dispatch.ViewEventRouter

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse
import com.mmuu.travel.client.R
import repairlist.MaintainPresenter
import repairlist.RepairListView

class RepairListActivity : BaseRefreshActivity<Any, RepairListView>(), RepairListView {
    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getTitleText2(): String {
        return "维修保养记录"
    }

    private var maintainPresenter: MaintainPresenter? = null

    /** The record a cancel applies to; the item-click dispatcher sets it before cancelling. */
    @JvmField
    var pmallMaintainId = 0

    /** The presenter, for the item-click dispatcher. */
    val mPresenter: MaintainPresenter?
        get() = maintainPresenter

    override fun getPmallMaintainId(): Int = pmallMaintainId

    /**
     * bikeId is set before super.initData, so anything the base setup triggers already sees it.
     * The presenter is created after, so refreshData and loadMoreData do nothing while it is still
     * null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        intent?.let {
            bikeId = it.getIntExtra("bikeId", 0)
        }
        super.initData(savedInstanceState)
        maintainPresenter = MaintainPresenter(this, this)
    }

    override fun getPageId(): Int {
        return pageId
    }

    /**
     * pageId starts at defaultValue (0), and nothing in this class changes it.
     */
    private var pageId = defaultValue
    private var bikeId = defaultValue
    override fun getBikeId(): Int {
        return bikeId
    }

    /**
     * A refresh clears the list before adding, so an empty refresh page empties the screen. A
     * load-more appends the page to the rows already shown.
     */
    override fun setData(data: List<RepairListResponse.DataBean>, isRefresh: Boolean) {
        if (isRefresh) {
            repairList.clear()
        }
        repairList.addAll(data)
        adapter?.notifyDataSetChanged()

    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    val repairList = mutableListOf<RepairListResponse.DataBean>()
    private var adapter: RepairListAdapter? = null
    /**
     * The adapter wraps repairList itself, so setData's clear and addAll are what the rows show
     * after notifyDataSetChanged.
     */
    override fun initData() {
        adapter = RepairListAdapter(this, repairList, R.layout.item_repair_list)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter = adapter
        mBinding.recyclerview.setBackgroundResource(R.color.background_color)
        adapter?.let {
            it.itemClickListener = MultiKindCallback(26, this)
            it.itemChildClickListener = ViewEventRouter(20, this)
        }
        mBinding.refreshLayout.autoRefresh()
    }

    override fun refreshData() {
        maintainPresenter?.getRepairList(false)
    }

    override fun loadMoreData() {
        maintainPresenter?.getRepairList(true)
    }

    companion object {
        const val defaultValue = 0
    }
}
