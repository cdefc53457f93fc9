package com.dalribex.invoice.data.entity

import androidx.annotation.Keep

/**
 * An order that can be invoiced. selected is the page's own check state, not sent by the server.
 */
@Keep
data class InvoiceOrderItemBo(
    val orderNo: String? = null,
    val title: String? = null,
    val amount: Double = 0.0,
    val payTime: String? = null,
    var selected: Boolean = false
)

/**
 * One page of invoiceable orders; the last page has currentPage == totalPages.
 */
@Keep
data class InvoiceOrderPageBo(
    val currentPage: Int = 0,
    val totalPages: Int = 0,
    val itemList: List<InvoiceOrderItemBo>? = null
)
