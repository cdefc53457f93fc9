package com.dalribex.energy.data.entity.filtrate

import androidx.annotation.Keep

/**
 * The cities a rental can be picked up in: the hot ones first, then all of them by letter.
 */
@Keep
data class FiltrateCityEntity(
    val hotCityList: List<FiltrateCityItemData>? = null,
    val cityList: List<FiltrateCityItemData>? = null
)
