/*
 * Loads the available orders page by page for one pay type and works out the invoice amount for
 * the orders the user selected. requestData publishes each fetched page to orderItems and reports
 * refresh, load-more, empty and no-more-data states through the base class. Selection lives on the
 * items in items; every selection change ends in requestAmountWithDebounce, which after a 300 ms
 * pause calls getAvailableAmount to send the selected order numbers and publish the result to
 * amountData.
 */
package com.dalribex.invoice.ui.order.available

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.invoice.api.InvoiceRepository
import com.dalribex.invoice.data.entity.InvoiceAmountBo
import com.dalribex.invoice.data.entity.InvoiceOrderItemBo
import com.dalribex.invoice.data.enumdata.PayType
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseRefreshViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.AppUtils

class AvailableOrderViewModel : BaseRefreshViewModel() {

    private val repository = InvoiceRepository()

    /**
     * After a select-all this holds items itself, so the page shows the same objects whose
     * selected flags were changed.
     */
    val orderItems = MutableLiveData<List<InvoiceOrderItemBo>>()

    var payType: PayType = PayType.TRIP

    val amountData = MutableLiveData<InvoiceAmountBo>()

    /**
     * The pending debounced amount request; each new request cancels it before replacing it.
     */
    var job: Job? = null

    /**
     * This class only ever sets it to true, when an amount is asked for with no order number
     * selected.
     */
    internal val emptySelection = MutableLiveData(false)

    val selectAllState = MutableLiveData(false)
    /**
     * Source of the selection that getAvailableAmount reads.
     */
    val items = ArrayList<InvoiceOrderItemBo>()

    /** Set for a refresh, so the page replaces its list instead of appending to it. */
    var isRefresh = false

    /** Set once the user used select-all. */
    var userSelectedAll = false

    /**
     * Selects or clears every order, unless the select-all state is already that (as when the box
     * only follows a single order's change), and refetches the amount.
     */
    fun handleSelectAll(selectAll: Boolean) {
        // selectAllState starts as false, so on first use handleSelectAll(false) returns at once
        // and handleSelectAll(true) goes on.
        if (selectAllState.value == selectAll) return
        selectAllState.value = selectAll
        for (item in items) {
            item.selected = selectAll
        }
        userSelectedAll = true
        orderItems.value = items
        requestAmountWithDebounce()
    }

    override suspend fun requestData(refresh: Boolean) {
        isRefresh = refresh
        val result = repository.getAvailableOrderList(page, payType.value)
        when (result.code) {
            200 -> {
                result.data?.run {
                    // For example, page 3 of 3 sets noMoreData to true, and page 2 of 3 sets it to
                    // false.
                    noMoreData.value = currentPage == totalPages
                    if (refresh) {
                        refreshComplete.value = true
                        // An empty first page raises emptyData and leaves orderItems as it was.
                        if (itemList.isNullOrEmpty()) {
                            emptyData.value = true
                        } else {
                            orderItems.value = result.data?.itemList
                        }
                    } else {
                        loadMoreComplete.value = true
                        orderItems.value = result.data?.itemList
                    }
                }
            }
            -3 -> {
                // Result code -3 sends the user to the start screen without touching the refresh
                // or load-more flags.
                CommonApplication.instance.openStartScreen()
            }
            else -> {
                // A failed load-more steps page back by one, so a retry asks for the same page
                // again.
                if (!refresh) page--
                if (refresh) {
                    refreshComplete.value = true
                } else {
                    loadMoreComplete.value = true
                }
                val message = result.message
                if (!message.isNullOrEmpty()) {
                    AppUtils.reportResultMessage(result, RetrofitHelper.instance.context)
                }
            }
        }
    }

    // Cancels a pending amount request and starts a new one after 300 ms
    fun requestAmountWithDebounce() {
        // If taps come 100 ms apart, each one cancels the one before, and only the last runs, 300
        // ms after it.
        job?.cancel()
        job = viewModelScope.launch {
            delay(300)
            getAvailableAmount()
        }
    }

    internal suspend fun getAvailableAmount() {
        // Selected items with no orderNo are dropped, and the rest are joined with commas, for
        // example "A1,A2".
        val selectedItems = items.filter { it.selected }
        val selectedIds = selectedItems.mapNotNull { it.orderNo }.joinToString(",")

        // No request is sent when no selected item has an order number.
        if (selectedIds.isEmpty()) {
            emptySelection.value = true
            return
        }
        showLoading("玩命加载中...")
        val result = repository.getInvoiceAmount(
            payType.value,
            selectedIds
        )
        // The loading indicator is hidden before the code is checked, so every result code clears
        // it.
        hideLoading()
        when (result.code) {
            200 -> {
                val data = result.data
                // A success with no data keeps the amount shown before.
                if (data != null) {
                    amountData.value = data
                }
            }

            -3 -> {
                CommonApplication.instance.openStartScreen()
            }

            else -> {
                val message = result.message
                if (!message.isNullOrEmpty()) {
                    AppUtils.reportResultMessage(
                        result,
                        RetrofitHelper.instance.context
                    )
                }
            }
        }
    }

}
