/*
 * Shows a paged, pull-to-refresh list of ride expense records for one card. initData() reads the
 * card id and type from the launching intent, binds an ExpenseRecordAdapter over dataList and
 * calls autoRefresh. The base class then drives refreshData and loadMoreData, which ask
 * ExpenseRecordPresenter for records. Results come back through onDataLoaded, which edits dataList
 * in place and redraws the list.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.expenserecord

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.ExpenseRecordListData
import com.mmuu.travel.client.R
import expenserecord.ExpenseRecordPresenter
import expenserecord.ExpenseRecordView
import app.util.CommonUtils

class ExpenseRecordActivity : BaseRefreshActivity<Any?, ExpenseRecordView>(),
    ExpenseRecordView {
    private var cardId: Int = DEFAULT_INT
    private var cardType: Int = DEFAULT_INT
    private var expensePresenter: ExpenseRecordPresenter? = null
    private var adapter: ExpenseRecordAdapter? = null
    /**
     * Handed to the adapter when it is built; only onDataLoaded changes its contents afterwards.
     */
    private val dataList: ArrayList<ExpenseRecordListData> = arrayListOf()

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Created before super.initData runs, so the presenter exists before the base class's
        // setup starts.
        expensePresenter = ExpenseRecordPresenter(this, this)
        super.initData(savedInstanceState)
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun onDataLoaded(data: List<ExpenseRecordListData>?, refresh: Boolean) {
        // A page shorter than 20 ends load-more: 12 records finish it, while exactly 20 leave it
        // open. Null data skips this check entirely.
        if (data != null && data.size < 20) {
            binding.refreshLayout.finishLoadMore(true)
        }
        if (refresh) {
            // A refresh replaces the list; any other load appends the new page to what is already
            // shown.
            dataList.clear()
        }
        if (!CommonUtils.isCollectionEmpty(data)) {
            data?.let { dataList.addAll(it) }
        }
        adapter?.notifyDataSetChanged()

    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun getCardId(): Int {
        return cardId
    }

    override fun getNoDataText(): String {
        return "暂无骑行消费记录"
    }

    override fun initData() {
        cardId = intent.getIntExtra("id", DEFAULT_INT)
        cardType = intent.getIntExtra("cardType", DEFAULT_INT)
        adapter = ExpenseRecordAdapter(this, dataList)
        binding.recyclerview.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color))
        binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color))
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
        // Triggers the first load as soon as the list is set up, without waiting for a pull
        // gesture.
        binding.refreshLayout.autoRefresh()
    }

    override fun refreshData() {
        expensePresenter?.loadRecords(false)
    }

    override fun loadMoreData() {
        expensePresenter?.loadRecords(true)
    }

    override fun getTitleText2(): String {
        return "骑行消费记录"
    }

    override fun getCardType(): Int {
        return cardType
    }


}
