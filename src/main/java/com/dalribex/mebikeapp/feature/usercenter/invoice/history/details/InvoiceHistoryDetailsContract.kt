/*
 * Pairs the details presenter with the view that supplies the invoice id and shows the loaded
 * groups.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse

/**
 * Contract of the invoice details screen.
 */
interface InvoiceHistoryDetailsContract {

    interface InvoiceHistoryDetailsPresenterContract : BasePresenter2 {
        fun loadDetails()
    }

    interface InvoiceHistoryDetailsView {
        /**
         * Called by the presenter from its init block.
         */
        fun setPresenter(presenter: InvoiceHistoryDetailsPresenterContract?)

        /**
         * Sent as invoiceId in the details request.
         */
        fun getInvoiceId(): Int

        fun showDetails(mList: ArrayList<InvoiceHistoryDetailsResponse.DataBean>)
    }
}
