/*
 * Shows a paged list of orders that can be invoiced, either ride or recharge depending on the
 * intentType extra, and lets the user select some or all of them before starting the invoice
 * details screen. The presenter loads pages through loadList and refreshList and reports back
 * through setTotalCount, setTotalAmount and onDataLoaded. Selection lives in selectAllState,
 * currentPageState, selectedCount and selectedAmount, which every click handler and the row
 * listener keep in step. In states 1 and 2, selection is tracked by exclusion: rows not yet loaded
 * count as selected through the server totals, and only loaded rows can be unselected.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.config.web.InvoiceNoticeUrls
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse
import com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo.InputInvoiceInfoActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.contract.InvoiceSelectPresenter
import com.dalribex.mebikeapp.feature.usercenter.invoice.select.contract.InvoiceSelectView
import com.dalribex.mebikeapp.util.AmountCalculator
import com.velnono.base.util.DensityUtil
import com.dalribex.mebikeapp.util.IntentUtil
import com.dalribex.mebikeapp.util.ResourceUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.layout_invoice_select_list_bottom.*

class InvoiceSelectListActivity : BaseRefreshActivity<InvoiceSelectPresenter, InvoiceSelectView>(),
        InvoiceSelectView {
    // Bottom bar inflated in initData and put in commonBottomLayout before the bottom-bar views
    // are given click handlers.
    private var bottomView: View? = null
    private var adapter: InvoiceSelectAdapter? = null
    /** 选中金额  */
    private var selectedAmount = 0.0
    /** 选中条数  */
    private var selectedCount: Int = 0
    // Created in initData(Bundle); the null-safe calls before that do nothing.
    private var presenter: InvoiceSelectPresenter? = null
    /** 全选状态 0:未选 1:半选 2:全选  */
    private var selectAllState: Int = 0
    /** 当前页状态 0:未选 1:已选  */
    private var currentPageState: Int = 0
    /** 总条数  */
    private var totalCount: Int = 0
    /** 总金额  */
    private var totalAmount = 0.0
    /** 页面类型 1:骑行发票 2:充值发票  */
    private var intentType = 1
    /** 发票列表  */
    private val invoiceList = java.util.ArrayList<InvoiceSelectResponse.DataBean.InvoiceListBean>()

    override fun getTitleText2(): String {
        return ""
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    override fun getRightButtonText(): String {
        return "开票须知"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to 1 when the extra is missing; values other than 1 or 2 set no title here.
        intentType = intent.getIntExtra("intentType", 1)
        presenter = InvoiceSelectPresenterImpl(this, this)
        // The base bottom layout is emptied so only this screen's bar is shown.
        findViewById<LinearLayout>(R.id.commonBottomLayout).removeAllViews()
        bottomView = LayoutInflater.from(this).inflate(R.layout.layout_invoice_select_list_bottom, null)
        findViewById<LinearLayout>(R.id.commonBottomLayout).addView(bottomView)
        when (intentType) {
            1 -> {
                setTitleText(getString(R.string.use_bike_stroke_invoice))
            }
            2 -> {
                setTitleText(getString(R.string.mibi_recharge_invoice))
                selectStrokeCountRight.text = getString(R.string.invoice_selected_recharge_info)
            }
        }
        // Stays disabled until refreshSelectionViews sees selectedCount > 0.
        invoiceConfirmButton.isEnabled = false
        debounceClick(1, invoiceConfirmButton)
        debounceClick(1, selectAllPageImageView)
        debounceClick(1, selectAllPageTextView)
        debounceClick(1, selectCurrentPageTextView)
        debounceClick(1, selectCurrentPageImageView)
        // Called last, after the bottom bar and presenter exist.
        super.initData(savedInstanceState)
    }

    override fun retryLoad() {
        presenter?.loadList()
    }

    /** 重置全选、当前页的状态  */
    private fun resetSelection() {
        updateSelectAllStateInternal(0)
        updateCurrentPageStateInternal(0)
        selectedAmount = 0.0
        selectedCount = 0
        // map is used only for its side effect of clearing every loaded row's flag.
        invoiceList.map { it.isSelect = false }
        refreshSelectionViews()
    }

    /** 更新全选图标  */
    private fun updateSelectAllStateInternal(state: Int) {
        // Setting the select-all state also drives the current-page state: states 0 and 1 clear it
        // and state 2 sets it.
        this.selectAllState = state
        when (state) {
            0 -> {
                updateCurrentPageStateInternal(0)
                selectAllPageImageView.setImageResource(R.mipmap.unselected_icon)
            }
            1 -> {
                updateCurrentPageStateInternal(0)
                selectAllPageImageView.setImageResource(R.mipmap.selected_half_icon)
            }
            2 -> {
                updateCurrentPageStateInternal(1)
                selectAllPageImageView.setImageResource(R.mipmap.selected_icon)
            }
        }
    }

    /** 更新当前页图标  */
    private fun updateCurrentPageStateInternal(state: Int) {
        this.currentPageState = state
        when (state) {
            0 -> {
                selectCurrentPageImageView.setImageResource(R.mipmap.unselected_icon)
            }
            1 -> {
                selectCurrentPageImageView.setImageResource(R.mipmap.selected_icon)
            }
        }
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            invoiceConfirmButton -> {
                // Collects comma-separated order numbers; the first one gets no leading comma.
                var orderList = java.lang.StringBuffer()
                if (selectedCount > 0) {
                    // invoiceType 1 means orderList holds the excluded (unselected loaded) orders
                    // and the rest of all totalCount records is invoiced; 0 means orderList holds
                    // exactly the chosen orders. Example: 30 records, 10 loaded, select all, then
                    // uncheck 2: orderList has those 2 orders and invoiceType is 1. With nothing
                    // excluded the string is empty.
                    val invoiceType = when {
                        selectAllState == 1 || selectAllState == 2 -> { // 全选或半选
                            invoiceList.filter { !it.isSelect }.map {
                                if (orderList.isEmpty()) {
                                    orderList.append(it.orderNo)
                                } else {
                                    orderList.append(",")
                                    orderList.append(it.orderNo)
                                }
                            }
                            1
                        }
                        else -> {   // 全不选走这里
                            invoiceList.filter { it.isSelect }.map {
                                if (orderList.isEmpty()) {
                                    orderList.append(it.orderNo)
                                } else {
                                    orderList.append(",")
                                    orderList.append(it.orderNo)
                                }
                            }
                            0
                        }
                    }
                    // 开发票
                    InputInvoiceInfoActivity.InputInvoiceInfoLauncher.start(this, orderList.toString(), selectedAmount, invoiceType, intentType)
                }
            }
            selectAllPageTextView, selectAllPageImageView -> {
                when (selectAllState) {
                    // Full selection takes count and amount from the server totals, not from
                    // loaded rows, so pages not yet loaded count as selected too.
                    0 -> {   // 未选
                        updateSelectAllStateInternal(2)
                        updateCurrentPageStateInternal(1)
                        invoiceList.map { it.isSelect = true }
                        selectedCount = totalCount
                        selectedAmount = totalAmount
                        refreshSelectionViews()
                    }
                    // Any partial or full selection is cleared completely, including rows not yet
                    // loaded.
                    1, 2 -> {    // 半选或全选
                        resetSelection()
                    }
                }
            }
            selectCurrentPageImageView, selectCurrentPageTextView -> {
                // "Current page" covers every loaded row in invoiceList, not just the last page
                // fetched.
                when (currentPageState) {
                    0 -> {
                        updateCurrentPageStateInternal(1)
                        // In partial state exclusions exist only among loaded rows, so selecting
                        // all loaded rows restores the full totals.
                        if (selectAllState == 1) {  // 半选
                            selectedAmount = totalAmount
                            selectedCount = totalCount
                            invoiceList.map { it.isSelect = true }
                        } else {
                            // Only amounts of rows not already selected are added, so nothing is
                            // counted twice. Example: 10 loaded, 3 selected worth 30, the other 7
                            // worth 70, gives amount 100 and count 10.
                            invoiceList.map {
                                if (!it.isSelect) selectedAmount = AmountCalculator.add(selectedAmount, it.invoiceAmount)
                                it.isSelect = true
                            }
                            selectedCount = invoiceList.size
                        }
                        refreshSelectionViews()
                        // Reaching totalCount means every record is loaded and selected, so this
                        // becomes full selection.
                        if (totalCount == selectedCount) {
                            updateSelectAllStateInternal(2)
                        }
                    }
                    // Clears all loaded rows; changeAmount sums every loaded row's amount.
                    1 -> {
                        updateCurrentPageStateInternal(0)
                        var changeAmount = 0.0
                        invoiceList.map {
                            it.isSelect = false
                            changeAmount = AmountCalculator.add(changeAmount, it.invoiceAmount) // 点击"当前页"时被移除的金额
                        }
                        // Under full selection the unloaded rows stay selected. Example: totals 30
                        // and 300 with 10 loaded rows worth 100 gives count 20, amount 200 and
                        // state 1; if all records were loaded the state drops to 0.
                        if (selectAllState == 2) {
                            if (totalCount > invoiceList.size) {
                                updateSelectAllStateInternal(1)
                            } else {
                                updateSelectAllStateInternal(0)
                            }
                            selectedAmount = AmountCalculator.subtract(totalAmount, changeAmount)
                            selectedCount = totalCount - invoiceList.size
                        } else {
                            selectedAmount = 0.0
                            selectedCount = 0
                        }
                        refreshSelectionViews()
                    }
                }
            }
        }
    }

    /** 刷新选择结果相关的 View  */
    private fun refreshSelectionViews() {
        adapter?.notifyDataChanged()
        selectStrokeCountTextView.text = selectedCount.toString()
        selectStrokeAmountTextView.text = ResourceUtil.formatAmount(selectedAmount)
        // The only place that enables or disables the confirm button.
        invoiceConfirmButton.isEnabled = selectedCount > 0
    }

    override fun setRightButtonClickListener(v: View?) {
        super.setRightButtonClickListener(v)
        // Any intentType other than 1 opens the recharge notice.
        if (intentType == 1) {
            IntentUtil.openWebPage(this,"开票须知",InvoiceNoticeUrls.getStrokeNoticeUrl())
        }
        else{
            IntentUtil.openWebPage(this,"开票须知",InvoiceNoticeUrls.getRechargeNoticeUrl())
        }
    }


    override fun initData() {
        adapter = InvoiceSelectAdapter(this, invoiceList)

        // List height wraps its content, with a 5 dp top margin.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.topMargin = DensityUtil.dp2px(this, 5f)
        findViewById<RecyclerView>(R.id.recyclerview).layoutParams = lp
        findViewById<RecyclerView>(R.id.recyclerview).run {
            setPadding(0, 0, 0, 0)
            setBackgroundColor(ContextCompat.getColor(this@InvoiceSelectListActivity, R.color.white))
        }
        findViewById<FrameLayout>(R.id.recyclerLayout).setBackgroundColor(
                ContextCompat.getColor(this, R.color.background_color))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // Pull-to-refresh is off; only load-more fetches pages.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        adapter?.listener = (object : InvoiceSelectAdapter.OnItemSelectListener {
            // Toggles the row, then updates the counters and icons according to the current
            // select-all state.
            override fun onInvoiceSelected(position: Int) {
                invoiceList[position].isSelect = !invoiceList[position].isSelect
                if (invoiceList[position].isSelect) {
                    // True only if every loaded row is now selected.
                    var selectedTotalFlag = true
                    for (item in invoiceList) {
                        if (!item.isSelect) {
                            selectedTotalFlag = false
                            break
                        }
                    }
                    when (selectAllState) {
                        // From state 0, full selection needs all records loaded as well as all
                        // loaded rows selected.
                        0 -> {
                            if (selectedTotalFlag) {    // 判断是否已经全选
                                updateCurrentPageStateInternal(1)
                                if (totalCount == invoiceList.size) {
                                    updateSelectAllStateInternal(2)
                                }
                            }
                            selectedAmount = AmountCalculator.add(selectedAmount, invoiceList[position].invoiceAmount)
                            selectedCount += 1
                        }
                        // From partial state, all loaded rows selected means no exclusions remain,
                        // so the state becomes full.
                        1 -> {
                            if (selectedTotalFlag) {    // 判断是否已经全选
                                updateCurrentPageStateInternal(1)
                                updateSelectAllStateInternal(2)
                            }
                            selectedAmount = AmountCalculator.add(selectedAmount, invoiceList[position].invoiceAmount)
                            selectedCount += 1
                        }
                    }
                } else {
                    // Unchecking under full selection always moves to partial (1), even when every
                    // record is loaded, so confirm then sends an exclusion list.
                    when (selectAllState) {
                        2 -> {
                            updateCurrentPageStateInternal(0)
                            updateSelectAllStateInternal(1)
                        }
                        0 -> {
                            if (currentPageState == 1) {
                                updateCurrentPageStateInternal(0)
                            }
                        }
                    }
                    // Amount and count drop by the row's values in every state.
                    selectedAmount = AmountCalculator.subtract(selectedAmount, invoiceList[position].invoiceAmount)
                    selectedCount -= 1
                }
                refreshSelectionViews()
            }
        })
        presenter?.loadList()
    }

    override fun onDataLoaded(mData: java.util.ArrayList<InvoiceSelectResponse.DataBean.InvoiceListBean>, isRefresh: Boolean) {
        // A refresh replaces the rows; otherwise the page is appended, and the field is reset
        // directly because newly added unselected rows break the current-page selection.
        if (isRefresh) {
            invoiceList.clear()
        } else {
            if (selectAllState != 2 && currentPageState == 1) {
                currentPageState = 0
            }
        }
        // Under full or partial selection new rows arrive selected, matching totals that already
        // counted them.
        if (selectAllState == 1 || selectAllState == 2) {
            mData.map {
                it.isSelect = true
            }
        }
        invoiceList.addAll(mData)
        // Load-more stays enabled until every record is loaded.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(invoiceList.size != totalCount)
        // The adapter is told whether the whole result set is now loaded.
        adapter?.allSelected = invoiceList.size == totalCount
        adapter?.notifyDataChanged()
    }

    // Server totals used whenever the selection counts rows that are not loaded.
    override fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    override fun setTotalAmount(totalAmount: Double) {
        this.totalAmount = totalAmount
    }

    override fun getIntentType()=intentType

    override fun loadMoreData() {
        presenter?.loadList()
    }

    override fun getAdapter(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun refreshData() {
        presenter?.refreshList()
    }


    companion object {
        /**
         * 跳转到发票选择界面
         * @param mContext
         * @param intentType 页面类型:骑行发票,充值发票
         */
        fun start(mContext: Context, intentType: Int) {
            val intent = Intent(mContext, InvoiceSelectListActivity::class.java)
            // Key must match the one read in initData; callers pass 1 for ride or 2 for recharge.
            intent.putExtra("intentType", intentType)
            mContext.startActivity(intent)
        }
    }

}
