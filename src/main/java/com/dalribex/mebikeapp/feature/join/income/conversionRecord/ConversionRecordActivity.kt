/*
 * Shows a refreshable list of conversion records. initData connects a ConversionPresenter to this
 * view and to a ConversionRecordListener, attaches an adapter over the records list and starts an
 * automatic refresh. Pull-to-refresh calls the presenter's loadRecords with true, and load-more
 * calls it with false. The presenter reports back through showRecords, which rebuilds or extends
 * the list and decides whether load-more stays enabled.
 */
package com.dalribex.mebikeapp.feature.join.income.conversionRecord

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse
import com.mmuu.travel.client.R

import app.mvp.conversion.ConversionPresenter
import app.mvp.conversion.ConversionRecordListener
import app.mvp.conversion.ConversionView

class ConversionRecordActivity :
    BaseRefreshActivity<ConversionPresenter, ConversionView>(),
    ConversionView {
    override fun isAdoptSelect(): Boolean = true


    /**
     * This is null until initData runs, and getAdapter casts it without a check, so calling
     * getAdapter earlier throws.
     */
    private var adapter: ConversionRecordAdapter? = null
    private var presenter: ConversionPresenter? = null
    private val records = ArrayList<ConversionRecordResponse.DataBean.ResultListBean>()

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun initData() {
        setToolbarColor(R.color.title_background_color)
        val presenter = ConversionPresenter(this)
        presenter.view = this
        presenter.helper = ConversionRecordListener(this)
        // The presenter's view, helper and pageNum are all set before autoRefresh below starts a
        // load.
        presenter.pageNum = 1
        this.presenter = presenter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = ConversionRecordAdapter(this, records)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.setBackgroundColor(
            ContextCompat.getColor(this, R.color.background_color)
        )
        // Load-more stays off until showRecords receives a full page.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.autoRefresh()
    }

    override fun refreshData() {
        presenter?.loadRecords(true)
    }

    override fun loadMoreData() {
        presenter?.loadRecords(false)
    }

    override fun showRecords(list: ArrayList<ConversionRecordResponse.DataBean.ResultListBean?>?, isFresh: Boolean) {
        if (isFresh) {
            // A refresh drops the old rows first, so a null list on refresh leaves the screen
            // empty.
            records.clear()
        }
        if (list != null) {
            records.addAll(list.filterNotNull())
            // A full page of 20 items means more may be loaded
            if (list.size >= 20) {
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
        adapter?.notifyDataSetChanged()

    }

    override fun getTitleText2(): String {
        return getString(R.string.conversion_money_record)
    }
}
