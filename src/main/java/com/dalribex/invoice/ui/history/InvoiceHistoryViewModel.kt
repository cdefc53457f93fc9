/*
 * Loads one page of invoice history for each call to requestData and turns the response code into
 * the paging signals of BaseRefreshViewModel. A refresh or load-more call fetches the current
 * `page` from the repository. Code -3 opens the start screen. Code 200 sets the completion and
 * no-more-data flags and publishes the page through `invoices`. Any other code marks the request
 * complete and shows the error message.
 */
package com.dalribex.invoice.ui.history

import androidx.lifecycle.MutableLiveData
import app.util2.AppUtils
import com.dalribex.invoice.api.InvoiceRepository
import com.dalribex.invoice.data.entity.InvoiceBo
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseRefreshViewModel
import com.velnono.network.retrofit.RetrofitHelper

class InvoiceHistoryViewModel : BaseRefreshViewModel() {

    val repository = InvoiceRepository()
    val invoices: MutableLiveData<List<InvoiceBo>> = MutableLiveData()

    /**
     * `refresh` is true for a reload and false for a load-more; the base class decides when to
     * call this.
     */
    override suspend fun requestData(refresh: Boolean) {
        val apiPageResult = repository.fetchInvoices(page)

        when (apiPageResult.code) {
            -3 -> CommonApplication.instance.openStartScreen()
            200 -> {
                if (refresh) {
                    refreshComplete.value = true
                    val data = apiPageResult.data
                    if (!data.isNullOrEmpty()) {
                        // A refreshed page of fewer than 10 items counts as the last one: 7 items
                        // sets noMoreData, while exactly 10 clears refreshNoMoreData.
                        if (data.size < 10) {
                            noMoreData.value = true
                        } else {
                            refreshNoMoreData.value = false
                        }
                    } else {
                        refreshNoMoreData.value = true
                    }
                } else {
                    loadMoreComplete.value = true
                    val data = apiPageResult.data
                    // For load-more, 1 to 9 items gives true, while 10 items, an empty page or a
                    // null page gives false.
                    noMoreData.value = !data.isNullOrEmpty() && data.size < 10
                }
                // The fetched page is published as it is; a null list leaves the previous value
                // and notifies no observer.
                apiPageResult.data?.let { invoices.value = it }
            }
            else -> {
                if (!refresh) {
                    // Only a failed load-more moves `page` back by one; a failed refresh leaves it
                    // unchanged.
                    page--
                }
                if (refresh) {
                    refreshComplete.value = true
                } else {
                    loadMoreComplete.value = true
                }
                // The error is shown only when the response has a non-empty message.
                if (!apiPageResult.message.isNullOrEmpty()) {
                    AppUtils.showErrorMessage(apiPageResult, RetrofitHelper.instance.context)
                }
            }
        }
    }

}
