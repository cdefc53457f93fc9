/*
 * Pairs the paging presenter of the invoice history list with its view. The view reuses
 * PayStatusView for dialogs, toasts and loading.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse

/**
 * Contract of the invoice history list.
 */
interface InvoiceHistoryPresenterContract {

    interface InvoiceHistoryPresenter : BasePresenter2 {
        /** Loads the first page. */
        fun start()

        /**
         * Loads the page after the last page that loaded successfully.
         */
        fun loadMore()
    }

    interface InvoiceHistoryView : PayStatusView<InvoiceHistoryPresenter> {
        /** isReFresh replaces the list, otherwise the page is appended. */
        fun showRecords(mData: ArrayList<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>, isReFresh: Boolean)
    }
}
