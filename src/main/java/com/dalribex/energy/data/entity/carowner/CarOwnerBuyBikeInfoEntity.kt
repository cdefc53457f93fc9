package com.dalribex.energy.data.entity.carowner

import androidx.annotation.Keep

/**
 * The bike the car owner bought, with its state and today's riding. defendStatus 1 is locked.
 */
@Keep
data class CarOwnerBuyBikeInfoEntity(
    val bikeId: Int = 0,
    val plateNo: String? = null,
    val modelName: String? = null,
    val modelImageUrl: String? = null,
    val address: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val defendStatus: Int = 0,
    val batteryLevel: Double = 0.0,
    val batteryLevelDesc: String? = null,
    val extensionMileageDesc: String? = null,
    val gatewayTime: String? = null,//最后上报时间
    val todayMileageDesc: String? = null,
    val todayMinute: Int = 0,
    val todaySpeedDesc: String? = null,
    val todayMaxSpeedDesc: String? = null,
    val totalMileageDesc: String? = null
)
