/*
 * Defines what the invoice order selection screen offers its presenter: the list type, the loaded
 * orders and the server's totals.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select.contract

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse

/**
 * View side of the invoice order selection.
 */
interface InvoiceSelectView : PayStatusView<InvoiceSelectPresenter> {
    /** Which orders are listed (the intentType the screen was opened with). */
    fun getIntentType(): Int

    /**
     * isRefresh is true only for page 1, which replaces the orders already shown.
     */
    fun onDataLoaded(mData: java.util.ArrayList<InvoiceSelectResponse.DataBean.InvoiceListBean>, isRefresh: Boolean)

    /** How many orders the server holds in all, not only the loaded ones. */
    fun setTotalCount(totalCount: Int)

    fun setTotalAmount(totalAmount: Double)
}
