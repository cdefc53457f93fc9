package com.dalribex.invoice.data.entity

import androidx.annotation.Keep

/**
 * The invoice amount of the selected orders.
 */
@Keep
data class InvoiceAmountBo(
    val orderCount: Int = 0,
    val totalAmount: Double = 0.0
)
