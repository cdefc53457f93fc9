package com.dalribex.mebikeapp.feature.usercenter.invoice.select.contract

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Pages through the orders that can still be invoiced.
 */
interface InvoiceSelectPresenter : BasePresenter2 {
    /** Loads the next page (the first one on the first call). */
    fun loadList()

    /** Starts again from the first page. */
    fun refreshList()
}
