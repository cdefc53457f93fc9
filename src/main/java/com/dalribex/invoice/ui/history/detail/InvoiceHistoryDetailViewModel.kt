/*
 * Fetches one invoice by id inside viewModelScope, with the loading indicator shown during the
 * request. It then handles the response code the same way the history list does. Code -3 opens the
 * start screen and 200 publishes the data. Other codes show the error message if it is not empty.
 */
package com.dalribex.invoice.ui.history.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.dalribex.invoice.api.InvoiceRepository
import com.dalribex.invoice.data.entity.InvoiceBo
import com.velnono.common.CommonApplication
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

class InvoiceHistoryDetailViewModel : BaseViewModel() {

    val repository = InvoiceRepository()
    val invoiceDetail = MutableLiveData<InvoiceBo>()

    fun getInvoiceDetail(invoiceId: Long) {
        viewModelScope.launch {
            showLoading()
            val result = repository.fetchInvoiceDetail(invoiceId)
            // The loading indicator is hidden before the result is checked, so it goes away in
            // every branch.
            hideLoading()
            when (result.code) {
                -3 -> CommonApplication.instance.openStartScreen()
                // On 200 with null data, `invoiceDetail` keeps its old value and the observer in
                // the activity is not called.
                200 -> result.data?.let { invoiceDetail.value = it }
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        AppUtils.showErrorMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

}
