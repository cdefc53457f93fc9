/*
 * Shows the appeal history of one order as a list that can load more pages but cannot be pulled to
 * refresh. initData(savedInstanceState) reads the order number from the launching intent and wires
 * up an AppealDetailPresenter. initData() then builds the list adapter and asks for the first
 * page. Results come back through onAppealLoaded, which fills the appealList that the adapter
 * renders. Tapping a photo in a row opens a picture viewer over that row's urls.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse
import com.dalribex.mebikeapp.dialog.PicShowDialogActivity
import com.mmuu.travel.client.R
import compat.ColorCompat
import app.navigation.ActivityNavigator
import app.util.CommonUtils

@Route(path = "/order/appeal/details")
class AppealDetailActivity : BaseRefreshActivity<Any?, AppealDetailView?>(), AppealDetailView {
    private var appealDetailPresenter: AppealDetailPresenter? = null
    private var adapter: AppealDetailAdapter? = null
    private var orderNo: String? = null
    private val appealList = ArrayList<AppealDescResponse.DataBean?>()
    public override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        intent?.let {
            orderNo = intent.getStringExtra("orderNo")
        }
        // The presenter gets this screen as its view and a ChangeMobilePresenter; loadAppealInfo
        // does nothing while mobilePresenter is null, so both must be set before any load.
        appealDetailPresenter = AppealDetailPresenter(this).apply {
            view = this@AppealDetailActivity
            mobilePresenter = ChangeMobilePresenter(this@AppealDetailActivity)
        }
        super.initData(savedInstanceState)
    }

    override fun getOrderNo(): String? {
        return orderNo
    }

    override fun onAppealLoaded(appealList: ArrayList<AppealDescResponse.DataBean?>?, clearFirst: Boolean) {
        // Fewer than a full page of 20 items: nothing more to load
        appealList?.let {
            // For example, 7 items stop further loading and 20 leave it on; a null list changes
            // neither the flag nor the rows.
            if (it.size < 20)
                binding.refreshLayout.setNoMoreData(true)
        }

        // appealList is the same list the adapter holds, so it is changed in place and then
        // notified rather than replaced.
        if (clearFirst)
            this.appealList.clear()
        if (!CommonUtils.isCollectionEmpty(appealList) && appealList != null)
            this.appealList.addAll(appealList)

        adapter?.notifyDataSetChanged()
    }

    override fun getNoDataImageRes(): Int {
        return R.mipmap.icon_nodata_relative
    }

    override fun getRightButtonText(): String? {
        return "客服电话"
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getTitleText2(): String {
        return getString(R.string.title_order_detail_appeal)
    }

    override fun loadMoreData() {
        appealDetailPresenter?.loadAppealInfo()
    }

    override fun refreshData() {
    }

    override fun initData() {
        adapter = AppealDetailAdapter(this, appealList)
        binding.apply {
            recyclerview.setBackgroundColor(ColorCompat.getColor(this@AppealDetailActivity,R.color.background_color))
            refreshLayout.setBackgroundColor(ColorCompat.getColor(this@AppealDetailActivity,R.color.background_color))
            recyclerview.layoutManager = LinearLayoutManager(this@AppealDetailActivity)
            recyclerview.adapter = adapter
            // Only load-more triggers requests, which is why refreshData can stay empty.
            refreshLayout.setEnableRefresh(false)
        }
        // p is the row position and m the index of the tapped picture in that row; the viewer gets
        // that row's urls and opens at m.
        adapter?.picClickListener= { p,m ->
            val intent = Intent()
            intent.setClass(this, PicShowDialogActivity::class.java)
            intent.putExtra("currentPosition", m)
            intent.putStringArrayListExtra("pics", appealList[p]!!.urls)
            startActivity(intent)
            overridePendingTransition(R.anim.dialog_in, R.anim.anim_no)
        }
        appealDetailPresenter?.loadAppealInfo()
    }
    /**
     * This is an unchecked cast of the appeal adapter; adapter is only non-null after initData(),
     * so calling this earlier throws.
     */
    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun setRightButtonClickListener(view: View?) {
        ActivityNavigator.callCustomerService(this)
    }
}
