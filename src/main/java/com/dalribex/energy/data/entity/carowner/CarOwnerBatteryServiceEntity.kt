package com.dalribex.energy.data.entity.carowner

import androidx.annotation.Keep

/**
 * The battery rent service of the car owner. overdueStatus 1 means it has run out.
 */
@Keep
data class CarOwnerBatteryServiceEntity(
    val hasBatteryService: Int = 0,
    val overdueStatus: Int = 0,
    val overdueDesc: String? = null,
    val productExpiryDate: String? = null
)
