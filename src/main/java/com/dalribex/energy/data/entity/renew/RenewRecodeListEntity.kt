package com.dalribex.energy.data.entity.renew

import androidx.annotation.Keep

/**
 * One earlier renewal of an order.
 */
@Keep
data class RenewRecodeListEntity(
    val orderNo: String? = null,
    val renewTime: String? = null,
    val renewDuration: String? = null,
    val payAmountStr: String? = null,
    val expiryDate: String? = null
)
