package com.dalribex.energy.ui.mall.bike.product.store

import androidx.annotation.Keep

/**
 * A city the mall stores can be filtered by; checked marks the one chosen.
 */
@Keep
data class StoreCityFilterData(
    val cityName: String? = null,
    val cityCode: String? = null,
    var checked: Boolean = false
)

/**
 * A distance the mall stores can be filtered by, in metres; checked marks the one chosen.
 */
@Keep
data class StoreDistanceFilterData(
    val distance: Int = 0,
    val desc: String? = null,
    var checked: Boolean = false
)
