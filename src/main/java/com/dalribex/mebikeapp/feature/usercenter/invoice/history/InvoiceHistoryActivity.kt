/*
 * Shows the user's invoice history as a paged list on a refreshable screen and opens a detail
 * screen for a tapped record. initData builds the presenter and an adapter over the records list,
 * styles the list, starts a refresh and attaches the click handler. The refresh and load-more
 * overrides forward to the presenter's start and loadMore. Results come back through showRecords,
 * which either replaces or extends the same list the adapter draws from.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.details.InvoiceHistoryDetailsActivity
import com.velnono.base.util.DensityUtil
import com.dalribex.mebikeapp.util.decoration.DividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InvoiceHistoryActivity :
    BaseRefreshActivity<InvoiceHistoryPresenterContract.InvoiceHistoryPresenter, InvoiceHistoryPresenterContract.InvoiceHistoryView>(),
    InvoiceHistoryPresenterContract.InvoiceHistoryView {
    private var adapter: InvoiceHistoryAdapter? = null
    /**
     * The adapter holds this same instance, so showRecords edits it in place and then only needs
     * notifyDataSetChanged.
     */
    private val records = ArrayList<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>()

    /** The listed records (the same list), for the item-click dispatcher. */
    val invoiceRecordsList: ArrayList<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>
        get() = records
    private var presenter: InvoiceHistoryPresenterContract.InvoiceHistoryPresenter? = null

    override fun getTitleText2(): String {
        return getString(
            R.string.invoice_history_title
        )
    }


    override fun initData() {
        presenter = InvoiceHistoryPresenterImpl(this, this)

        adapter = InvoiceHistoryAdapter(this, records)
        // Gives the list 15dp margins on top, left and right and 15dp dividers in
        // background_color. The three containers are set to that colour as well, so the gaps and
        // margins read as one background.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = DensityUtil.dp2px(this, 15f)
        params.leftMargin = DensityUtil.dp2px(this, 15f)
        params.rightMargin = DensityUtil.dp2px(this, 15f)
        findViewById<RecyclerView>(R.id.recyclerview).layoutParams = params
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(
            DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(
                    this,
                    15f
                ), R.color.background_color
            )
        )
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<RecyclerView>(R.id.recyclerview).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<FrameLayout>(R.id.recyclerLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))

        // autoRefresh starts the layout's refresh programmatically, so the first page is requested
        // without the user pulling.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        adapter?.itemClickListener = (object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes records directly, which holds because the adapter draws from
                // that same list.
                InvoiceHistoryDetailsActivity.start(
                    this@InvoiceHistoryActivity,
                    records[position].invoiceId
                )
            }
        })
    }

    override fun loadMoreData() {
        presenter?.loadMore()
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        // The base class takes an untyped adapter, so the typed one is cast.
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun refreshData() {
        presenter?.start()
    }

    override fun showRecords(
        mData: ArrayList<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>,
        isReFresh: Boolean
    ) {
        // A refresh replaces the list, otherwise pages are appended. For example, 10 records on
        // refresh followed by 10 from loadMore gives 20.
        if (isReFresh) {
            records.clear()
        }
        records.addAll(mData)
        adapter?.notifyDataSetChanged()
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }
}
