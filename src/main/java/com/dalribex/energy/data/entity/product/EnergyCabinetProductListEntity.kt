package com.dalribex.energy.data.entity.product

import androidx.annotation.Keep

/**
 * A battery card sold at the cabinet of the user's store.
 */
@Keep
data class EnergyCabinetProductListEntity(
    val productId: Int = 0,
    val productName: String? = null,
    val realAmountStr: String? = null,
    val useCityNameDesc: String? = null,
    val modelName: String? = null
)
