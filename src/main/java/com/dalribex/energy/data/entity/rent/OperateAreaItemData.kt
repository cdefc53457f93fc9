package com.dalribex.energy.data.entity.rent

import androidx.annotation.Keep

/**
 * One vertex of the area the rental bike may be used in, as [longitude, latitude].
 */
@Keep
data class OperateAreaItemData(
    val location: List<Double>? = null
)
