package com.dalribex.energy.data.entity.renew

import androidx.annotation.Keep

/**
 * The renewal order just made, to be paid.
 */
@Keep
data class RenewSubmitOrderEntity(
    val orderNo: String? = null,
    val payAmount: String? = null
)
