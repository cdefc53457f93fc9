/*
 * Shows the appeal entries of one order in a RecyclerView, using the order number passed in the
 * launching Intent. onInitView stores that number, which is exposed through orderNo, and creates
 * the AppealDetailLoader, both before super.onInitView is called. loadData sets up the list over
 * the activity's items and makes the first loader request. showItems, the AppealDetailView
 * callback, fills items and refreshes the adapter. Tapping a picture in a row opens
 * PicShowDialogActivity on that row's URL list.
 */
package com.dalribex.mebike.feature.appeal.appeal_detail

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
import com.dalribex.mebike.data.response.center.appeal.AppealDescResponse
import com.dalribex.mebike.dialog.PicShowDialogActivity
import com.dalribex.mebike.feature.appeal.appeal_detail.contract.AppealDetailPresenter
import com.dalribex.mebike.feature.appeal.appeal_detail.contract.AppealDetailView
import com.dalribex.mebike.util.CollectionUtils
import com.dalribex.mebike.util.IntentUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AppealDetailActivity : BaseRefreshActivity<AppealDetailPresenter?, AppealDetailView?>(), AppealDetailView {
    /**
     * The loader that reloadData and loadMore call. It stays null until onInitView, so a call
     * before that does nothing.
     */
    private var presenter: AppealDetailLoader? = null
    private var appealAdapter: AppealDetailAdapter? = null
    private var currentOrderNo: String? = null
    /**
     * Null when the Intent carried no "orderNo" extra.
     */
    override val orderNo: String?
        get() = currentOrderNo
    /**
     * showItems clears or appends to this list and then notifies the adapter built over it; click
     * handlers index into it by row position.
     */
    private val items = ArrayList<AppealDescResponse.DataBean>()

    override fun getPageTitle(): String {
        return getString(R.string.title_order_detail_appeal)
    }

    override fun onInitView(bundle: Bundle?) {
        val intent = intent
        if (intent != null) {
            currentOrderNo = intent.getStringExtra("orderNo")
        }
        presenter = AppealDetailLoader(this, this)
        super.onInitView(bundle)
    }

    override fun loadData() {
        appealAdapter = AppealDetailAdapter(this, items)
        findViewById<RecyclerView>(R.id.recyclerview).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = appealAdapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).a(false)
        // The callback gives the row position and the tapped picture's index. The row picks the
        // URL list and the index becomes the starting page: tapping picture 2 of row 0 opens row
        // 0's URLs at page "3/n".
        appealAdapter?.setOnPicClickListener { position: Int, currentItem: Int ->
            PicShowDialogActivity.start(
                this,
                currentItem,
                items[position].getUrls()
            )
        }
        // The first request goes straight to the loader once the list is wired.
        reloadData()
    }

    fun reloadData() {
        presenter?.loadAppealDetail()
    }

    override fun loadMore() {
        // Makes the same request as reloadData; no page or offset is passed.
        presenter?.loadAppealDetail()
    }

    override fun refreshData() {}
    override fun isRefreshable(): Boolean {
        return true
    }

    /**
     * Must only be read after loadData has assigned appealAdapter, because a null value fails this
     * non-null cast.
     */
    override val adapter: BaseCommonAdapter<Any?>
        get() = appealAdapter as BaseCommonAdapter<Any?>

    override val hotlineTitle: String
        get() {
            return "客服电话"
        }

    override fun showItems(
        detailItems: ArrayList<AppealDescResponse.DataBean>?,
        isRefresh: Boolean
    ) {
        // Runs for any non-null batch under 20 items, for example 12, but not for exactly 20 or
        // for null.
        if (detailItems != null && detailItems.size < 20) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).e(true)
        }
        // A refresh replaces the list; otherwise the new batch is appended after the existing
        // rows.
        if (isRefresh) {
            items.clear()
        }
        // A null or empty batch leaves items unchanged, but the adapter is still notified.
        if (!CollectionUtils.isEmpty(detailItems) && detailItems != null) {
            items.addAll(detailItems)
        }
        appealAdapter?.notifyDataSetChanged()
    }

    override fun setRightButtonClickListener(view: View?) {
        // The toolbar's right button opens the customer service call.
        IntentUtil.callCustomerService(this)
    }

    override val initToolbar: Int
        get() {
            return R.mipmap.icon_nodata_relative
        }

    companion object {
        fun start(activity: Activity?, orderNo: String?) {
            val intent = Intent()
            intent.setClass(activity, AppealDetailActivity::class.java)
            // Stores the number under the key that onInitView reads. Unlike
            // PicShowDialogActivity.start, no transition is run.
            intent.putExtra("orderNo", orderNo)
            activity?.startActivity(intent)
        }
    }
}
