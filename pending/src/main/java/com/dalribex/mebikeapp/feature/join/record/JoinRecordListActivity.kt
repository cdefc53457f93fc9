package com.dalribex.mebikeapp.feature.join.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackRouter
import compat.ColorCompat
import app.util2.AppUtils
import refresh.PageRefreshHelper
import refreshapi.RefreshLayout
import listener.CarOwnerPageContract
import refreshlistener.OnLoadMoreListener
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

class JoinRecordListActivity : BaseActivity(), JoinRecordView, CarOwnerPageContract,
        OnLoadMoreListener {
    private var adapter: JoinRecordListAdapter? = null
    private var presenterImpl: JoinRecordPresenterImpl? = null
    private lateinit var mBinding: LayoutRecyclerviewOnlyBinding

    //页面类型
    private var intentType = DEFAULT_TYPE
    private val dataList: ArrayList<JoinRecordResponse.DataBean> = arrayListOf()
    override fun isAdoptSelect(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override val layoutResId: Int
        get() = R.layout.layout_recyclerview_only

    override val type: Int
        get() = intentType

    override fun setPresenter(presenter: BasePresenter2?) {
        this.presenter = presenter as JoinRecordPresenter?
    }

    /**
     * Clears only on refresh; a null list leaves rows as they are, appends nothing, and still
     * notifies the adapter.
     */
    override fun showList(list: ArrayList<JoinRecordResponse.DataBean>?, isRefresh: Boolean) {
        if (isRefresh) dataList.clear()
        if (null != list) {
            dataList.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initData(bundle: Bundle?) {
        mBinding = LayoutRecyclerviewOnlyBinding.bind(findViewById(R.id.parentView))
        mBinding.refreshLayout.setBackgroundColor(ColorCompat.getColor(this, R.color.background_color))
        mBinding.recyclerview.setBackgroundColor(ColorCompat.getColor(this, com.huawei.hms.scankit.R.color.transparent))
        setToolbarColor(R.color.title_background_color)

        // Only 0 and 1 set a title; any other value keeps the default screen title and is still
        // exposed through type.
        intentType = intent.getIntExtra("intentType", DEFAULT_TYPE)
        mBinding.layoutNodata.noDataImageView.setBackgroundResource(R.drawable.icon_none_detail)
        if (intentType == 0) {
            setTitle(R.string.income_record_title)
        } else if (intentType == 1) {
            setTitle(R.string.withdraw_record_title)
        }

        presenterImpl = JoinRecordPresenterImpl(this, this)

        mBinding.refreshLayout.apply {
            val header = MaterialHeader(this@JoinRecordListActivity)
            header.o = false
            header.h.a(intArrayOf(ColorCompat.getColor(this@JoinRecordListActivity, R.color.main_color)))
            F(header)
        }
        mBinding.refreshLayout.A()
        mBinding.refreshLayout.E(R.color.main_color, R.color.main_color, R.color.main_color)
        mBinding.refreshLayout.b0 = this
        mBinding.refreshLayout.D(this)

        debounceClick(1, mBinding.layoutPageError.btPageErrorRefresh)
        debounceClick(1, mBinding.layoutPageNoNet.btTrayAgain)

        // The adapter is given dataList itself, so showList must mutate this list in place rather
        // than reassign it for rows to appear.
        adapter = JoinRecordListAdapter(this, dataList)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter = adapter

        // The same call is made by the page-error and no-network retry buttons in setViewClick.
        mBinding.refreshLayout.n()
        adapter?.itemClickListener = CallbackRouter(2, this)
    }

    /**
     * Pull-to-refresh passes false to loadRecords and load-more passes true.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        (refreshlayout as SmartRefreshLayout?)?.r(5000)
        presenterImpl?.loadRecords(false)
    }

    override fun onLoadMore(refreshlayout: SmartRefreshLayout) {
        refreshlayout.r(5000)
        presenterImpl?.loadRecords(true)
    }

    override fun showToast(message: String?) {
        mBinding.refreshLayout.p(true)
        mBinding.refreshLayout.p(false)
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) AppUtils.showShortToast(message)
    }

    override fun showDialog(message: String?) {
        // The toast appears only when resetRefreshState returns false.
        if (!PageRefreshHelper.resetRefreshState(mBinding.refreshLayout, true, message)) {
            AppUtils.showShortToast(message)
        }
    }

    override fun hideLoading() {
        mBinding.refreshLayout.s()
        mBinding.refreshLayout.p(false)
    }

    override fun showPaySuccess() {
        mBinding.refreshLayout.p(true)
    }

    /**
     * Hides all three state layouts: no-network, error and no-data.
     */
    override fun showPayFailure() {
        mBinding.layoutPageNoNet.llNonet.visibility = View.GONE
        mBinding.layoutPageError.llError.visibility = View.GONE
        mBinding.layoutNodata.llNodata.visibility = View.GONE
    }

    override fun setViewClick(view: View?) {
        when (view?.id) {
            R.id.btPageErrorRefresh, R.id.btTrayAgain -> {
                mBinding.refreshLayout.n()
            }
        }
    }

    override fun navigateBack() {
        // The no-data layout is shown only when the list is empty and is never hidden here.
        if (adapter!!.itemCount <= 0) mBinding.layoutNodata.llNodata.visibility = View.VISIBLE
        mBinding.refreshLayout.p(true)
    }


}
