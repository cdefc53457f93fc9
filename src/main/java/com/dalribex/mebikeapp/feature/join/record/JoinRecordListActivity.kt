/*
 * Shows a pull-to-refresh list of income or withdraw records, chosen by the intentType extra.
 * initData binds the layout, sets the title, builds the presenter with this activity, wires the
 * refresh header and listeners, attaches the adapter over records and starts an automatic refresh.
 * Refresh and load-more ask presenterImpl for records, and the rows come back through showList.
 * The other view callbacks end the spinners and switch the error, no-network and no-data layouts
 * on or off.
 */
package com.dalribex.mebikeapp.feature.join.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackRouter
import compat.ColorCompat
import app.util2.AppUtils
import app.refresh.RefreshLayout
import listener.CarOwnerPageContract
import app.callback.OnLoadMoreListener
import joinrecord.JoinRecordPresenter
import joinrecord.JoinRecordPresenterImpl
import joinrecord.JoinRecordView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse
import com.dalribex.mebikeapp.databinding.LayoutRecyclerviewOnlyBinding
import com.mmuu.travel.client.R
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Serves as its own list view and load-more listener, so both the presenter and the refresh layout
 * call back into this class.
 */
class JoinRecordListActivity : BaseActivity(), JoinRecordView, CarOwnerPageContract,
        OnLoadMoreListener {
    private var adapter: JoinRecordListAdapter? = null
    private var presenterImpl: JoinRecordPresenterImpl? = null
    private lateinit var mBinding: LayoutRecyclerviewOnlyBinding

    //页面类型
    var recordType = DEFAULT_TYPE
    /**
     * Holds every loaded row and backs the adapter; showList clears it on refresh and appends each
     * page.
     */
    val records: ArrayList<JoinRecordResponse.DataBean> = arrayListOf()
    override fun isAdoptSelect(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun getLayoutResId(): Int = R.layout.layout_recyclerview_only

    /**
     * Reads 0 until initData copies the intentType extra into recordType.
     */
    override val type: Int
        get() = recordType

    /**
     * Stores into the inherited presenter field, while loading itself goes through presenterImpl,
     * which initData creates.
     */
    override fun setPresenter(presenter: JoinRecordPresenter?) {
        this.presenter = presenter as JoinRecordPresenter?
    }

    /**
     * With isRefresh, a page of 10 arriving after 30 rows leaves 10; without it, the page is
     * appended for 40. A null list adds nothing, but it still clears on refresh and notifies the
     * adapter.
     */
    override fun showList(list: ArrayList<JoinRecordResponse.DataBean>?, isRefresh: Boolean) {
        if (isRefresh) records.clear()
        if (null != list) {
            records.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initData(bundle: Bundle?) {
        // mBinding is lateinit, so every callback below needs initData to have run first.
        mBinding = LayoutRecyclerviewOnlyBinding.bind(findViewById(R.id.parentView))
        mBinding.refreshLayout.setBackgroundColor(ColorCompat.getColor(this, R.color.background_color))
        mBinding.recyclerview.setBackgroundColor(ColorCompat.getColor(this, com.huawei.hms.scankit.R.color.transparent))
        setToolbarColor(R.color.title_background_color)

        // A missing extra gives 0: 0 sets the income title, 1 sets the withdraw title, and any
        // other value sets no title here.
        recordType = intent.getIntExtra("intentType", DEFAULT_TYPE)
        mBinding.layoutNodata.noDataImageView.setBackgroundResource(R.drawable.icon_none_detail)
        if (recordType == 0) {
            setTitle(R.string.income_record_title)
        } else if (recordType == 1) {
            setTitle(R.string.withdraw_record_title)
        }

        // Created before autoRefresh below, because the refresh handler calls loadRecords on it.
        presenterImpl = JoinRecordPresenterImpl(this, this)

        mBinding.refreshLayout.apply {
            val header = MaterialHeader(this@JoinRecordListActivity)
            header.setShowBezierWave(false)
            header.setColorSchemeColors(ColorCompat.getColor(this@JoinRecordListActivity, R.color.main_color))
            setRefreshHeader(header)
        }
        mBinding.refreshLayout.resetNoMoreData()
        mBinding.refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)
        // Both handlers cast the layout to SmartRefreshLayout to reach this activity's overloads.
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
        mBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it as SmartRefreshLayout) }

        // setViewClick matches both retry buttons by id and restarts the refresh.
        debounceClick(1, mBinding.layoutPageError.btPageErrorRefresh)
        debounceClick(1, mBinding.layoutPageNoNet.btTrayAgain)

        // The adapter is given records itself, so showList must mutate this list in place rather
        // than reassign it for rows to appear.
        adapter = JoinRecordListAdapter(this, records)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter = adapter

        // Triggers the first load through the refresh listener set above.
        mBinding.refreshLayout.autoRefresh()
        adapter?.itemClickListener = CallbackRouter(2, this)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        (refreshlayout as SmartRefreshLayout?)?.finishRefresh(5000)
        presenterImpl?.loadRecords(false)
    }

    override fun onLoadMore(refreshlayout: SmartRefreshLayout) {
        refreshlayout.finishLoadMore(5000)
        presenterImpl?.loadRecords(true)
    }

    override fun showToast(message: String?) {
        mBinding.refreshLayout.finishLoadMore(true)
        mBinding.refreshLayout.finishLoadMore(false)
        // Loading ends in every case; the toast is skipped only when the message is null or empty.
        if (!TextUtils.isEmpty(message)) AppUtils.showShortToast(message)
    }

    override fun showDialog(message: String?) {
        // Both refresh states end before the message is shown.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (!TextUtils.isEmpty(message)) AppUtils.showShortToast(message)
    }

    /**
     * The error layout shows only while the list is empty.
     */
    override fun showLoading() {
        if (records.isEmpty()) mBinding.layoutPageError.llError.visibility = View.VISIBLE
        mBinding.refreshLayout.finishLoadMore(true)
    }

    override fun hideLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore(false)
    }

    override fun showPaySuccess() {
        mBinding.refreshLayout.finishLoadMore(true)
    }

    override fun showPayFailure() {
        // Hides all three state layouts so only the list stays visible.
        mBinding.layoutPageNoNet.llNonet.visibility = View.GONE
        mBinding.layoutPageError.llError.visibility = View.GONE
        mBinding.layoutNodata.llNodata.visibility = View.GONE
    }

    override fun setViewClick(view: View?) {
        when (view?.id) {
            R.id.btPageErrorRefresh, R.id.btTrayAgain -> {
                mBinding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun navigateBack() {
        // itemCount follows records, so the no-data layout appears only when nothing has loaded;
        // the !! needs initData to have created the adapter.
        if (adapter!!.itemCount <= 0) mBinding.layoutNodata.llNodata.visibility = View.VISIBLE
        mBinding.refreshLayout.finishLoadMore(true)
    }


}
