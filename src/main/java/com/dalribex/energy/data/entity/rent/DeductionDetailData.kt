package com.dalribex.energy.data.entity.rent

import androidx.annotation.Keep

/**
 * One amount taken from the deposit, and why.
 */
@Keep
data class DeductionDetailData(
    val title: String? = null,
    val amount: String? = null,
    val time: String? = null
)
