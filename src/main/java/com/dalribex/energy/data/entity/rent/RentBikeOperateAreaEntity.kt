/*
 * Immutable model for a rented bike's coordinates, operating area, refresh interval and tips,
 * defaulting to zero or null.
 */
package com.dalribex.energy.data.entity.rent

import androidx.annotation.Keep

@Keep
data class RentBikeOperateAreaEntity(
        val refreshSeconds: Int = 0,
        val bikeLocation: List<Double>?= null,
        val operateArea: List<OperateAreaItemData>? = null,
        val inOperate: Int = 0,
        val tips: String? = null
)
