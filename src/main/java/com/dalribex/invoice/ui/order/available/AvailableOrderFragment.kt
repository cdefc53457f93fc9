/*
 * Shows a pull-to-refresh, load-more list of orders whose rows can be selected, and submits the
 * selected order numbers with their total amount to InvoiceApplyActivity. initView reads the pay
 * type, wires the list, bottom bar and row toggles to the view model, and posts the first load.
 * initObserve mirrors the view model's LiveData into the adapter, footer, empty view, select-all
 * box and summary text. The view model's items list is rebuilt from the adapter's dataList after
 * every emission, and isRefresh decides whether an emission replaces or extends that list.
 */
package com.dalribex.invoice.ui.order.available

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.AppUtils
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dalribex.invoice.R
import com.dalribex.invoice.data.enumdata.PayType
import com.dalribex.invoice.databinding.FragmentAvailableOrderBinding
import com.dalribex.invoice.ui.apply.InvoiceApplyActivity
import com.velnono.base.util.DensityUtil
import com.velnono.common.R as CommonR
import com.velnono.common.project.ui.BaseViewBindingFragment
import com.velnono.common.project.widget.DividerItemDecoration

/**
 * 发票申请 - 可开票订单列表片段
 */
class AvailableOrderFragment : BaseViewBindingFragment<AvailableOrderViewModel, FragmentAvailableOrderBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Created once per fragment instance; its dataList is the source that mViewModel.items is
     * copied from, so adapter positions and items indices match.
     */
    private val adapter by lazy {
        AvailableOrderAdapter()
    }

    /**
     * Stays TRIP until initView replaces it from arguments; submitSelectedOrders sends
     * payType.value.
     */
    var payType = PayType.TRIP


    companion object {

    }


    override fun getLayoutId() = R.layout.fragment_available_order

    override fun initView(savedInstanceState: Bundle?) {

        // A missing bundle and a missing key both fall back to 1 before PayType.fromValue maps it.
        payType = PayType.fromValue(arguments?.getInt("key_pay_type", 1) ?: 1)
        // Set before the initial loadData is posted, so the first request already carries the pay
        // type.
        this.mViewModel.payType = payType

        this.binding.refreshLayout.apply {
            setOnRefreshListener(this@AvailableOrderFragment)
            setOnLoadMoreListener(this@AvailableOrderFragment)
        }
        // List setup runs only while a context is attached.
        context?.let {


            binding.rvList.layoutManager = LinearLayoutManager(requireContext())

            binding.rvList.adapter = this.adapter

            binding.rvList.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DensityUtil.dp2px(0.5f),
                    ContextCompat.getColor(requireContext(), CommonR.color.color_E5E5E5),
                    DensityUtil.dp2px(15f),
                    DensityUtil.dp2px(15f)
                )
            )
        }

        this.binding.layoutBottom.btnNext.throttleFirstClick {
            submitSelectedOrders(this@AvailableOrderFragment)
        }
        // Setting isChecked from the selectAllState observer also fires this listener when the
        // state changes, so handleSelectAll receives computed states as well as taps.
        this.binding.layoutBottom.rbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.handleSelectAll(isChecked)

        }
        // Out-of-range positions are ignored. The callback's boolean is unused; the item's own
        // flag is flipped, e.g. selected false becomes true.
        adapter.onItemCheckedChanged = { position, _ ->
            val viewModel = this.mViewModel
            if (position >= 0 && position < viewModel.items.size) {
                // Set before re-emitting items, so the observer clears the adapter list instead
                // of appending the same items again.
                viewModel.isRefresh = true
                viewModel.items[position].selected = !viewModel.items[position].selected
                viewModel.orderItems.postValue(viewModel.items)
                // The box is checked only when every row is selected, e.g. 3 of 3.
                viewModel.selectAllState.postValue(viewModel.items.all { it.selected })
                // The new total comes back through amountData and reaches updateSummary.
                viewModel.requestAmountWithDebounce()
            }
        }

        // 初始加载
        binding.refreshLayout.post { this.mViewModel.loadData(refresh = true) }
    }

    override fun initObserve() {

        // With isRefresh true the adapter list is cleared and replaced; otherwise the emitted page
        // is appended. A null list only clears or leaves the rows.
        this.mViewModel.orderItems.observe(this) { list ->
            val dataList = this.adapter.dataList
            if (this.mViewModel.isRefresh) {
                dataList.clear()
            }
            if (list != null) {
                dataList.addAll(list)
            }
            this.adapter.notifyDataSetChanged()
            // items is rebuilt from the adapter's list, so both hold the same items in the same
            // order and adapter positions index items.
            this.mViewModel.items.clear()
            this.mViewModel.items.addAll(this.adapter.dataList)
            // all on an empty list returns true, so an empty result checks the select-all box.
            this.mViewModel.selectAllState.postValue(this.mViewModel.items.all { it.selected })
        }

        // true hides load-more; false resets the no-more-data footer and re-enables paging, e.g.
        // after a refresh.
        this.mViewModel.noMoreData.observe(this) { finish ->
            if (finish) {
                this.adapter.apply {
                    noMoreData = true
                    notifyDataSetChanged()
                }
                this@AvailableOrderFragment.binding.refreshLayout.setEnableLoadMore(false)
            } else {
                this.adapter.apply {
                    noMoreData = false
                    notifyDataSetChanged()
                }
                this@AvailableOrderFragment.binding.refreshLayout.setNoMoreData(false)
                this@AvailableOrderFragment.binding.refreshLayout.setEnableLoadMore(true)

            }
        }

        // Only true ends the refresh indicator; false is ignored.
        this.mViewModel.refreshComplete.observe(this) { finish ->
            if (finish) {
                binding.refreshLayout.finishRefresh()
            }
        }

        // Only true ends the load-more indicator.
        this.mViewModel.loadMoreComplete.observe(this) { finish ->
            if (finish) {
                binding.refreshLayout.finishLoadMore(true)
            }
        }

        this.mViewModel.emptyData.observe(this) { showEmpty ->
            binding.llEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
        }

        this.mViewModel.amountData.observe(this) { summary ->
            this.updateSummary(summary.orderCount.toInt(), summary.totalAmount.toString())
        }

        this.mViewModel.selectAllState.observe(this){isCheckBox->
            this.binding.layoutBottom.rbSelectAll.isChecked = isCheckBox
        }


        // Resets the summary to zero, which also disables the next button.
        this.mViewModel.emptySelection.observe(this) {
            this.updateSummary(0, "0.0")
        }
    }



    /**
     * Builds the bottom text and colors the count and amount red, e.g. count 3, amount "45.5"
     * gives "已选3项，共计45.5元" with spans over "3" and "45.5".
     */
    fun updateSummary(count: Int, amount: String) {
        // Submission is enabled only when at least one order is counted.
        binding.layoutBottom.btnNext.isEnabled= count > 0
        val selectOrderCount = count.toString()
        val totalAmount = amount
        val fullText = StringBuilder()
            .append("已选")
            .append(selectOrderCount)
            .append("项，")
            .append("共计")
            .append(totalAmount)
            .append("元")
            .toString()

        val spannable = SpannableString(fullText)
        val highlightColor = Color.parseColor("#F70000")

        // indexOf returns the first match; the count sits before the amount, so it is found in its
        // own position.
        val countStartIndex = fullText.indexOf(selectOrderCount)
        val countEndIndex = countStartIndex + selectOrderCount.length
        // A negative index means no match, so no span is added.
        if (countStartIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                countStartIndex,
                countEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val amountStartIndex = fullText.indexOf(totalAmount)
        val amountEndIndex = amountStartIndex + totalAmount.length
        if (amountStartIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                amountStartIndex,
                amountEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        this.binding.layoutBottom.apply {
            tvSummary.text = spannable
        }

    }

    /**
     * 提交所选订单，跳转到发票申请页
     */
    fun submitSelectedOrders(fragment: AvailableOrderFragment) {
        // Uses the last amount response; before any response arrives, submission stops with a
        // toast.
        val amountInfo = fragment.mViewModel.amountData.value
        if (amountInfo == null) {
            AppUtils.showToast("请先选择订单")
            return
        }

        // Selection is read from the last emitted orderItems list, not from the adapter.
        val selectedOrders = fragment.mViewModel.orderItems.value?.filter { it.selected } ?: emptyList()
        if (selectedOrders.isEmpty()) {
            AppUtils.showToast("请先选择订单")
            return
        }

        // Orders without a number are dropped, and the rest are comma-joined, e.g. "A1,B2".
        val orderNoStr = selectedOrders.mapNotNull { it.orderNo }.joinToString(",")

        InvoiceApplyActivity.InvoiceApplyLauncher.start(
            context = fragment.requireContext(),
            payType = fragment.payType.value,
            orderNoList = orderNoStr,
            totalAmount = amountInfo.totalAmount.toString()
        )
    }

    /**
     * Reloads from the first page; the observer then clears the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.mViewModel.loadData(refresh = true)
    }

    /**
     * Requests the next page, which the observer appends.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.mViewModel.loadData(refresh = false)
    }
}
