package com.dalribex.energy.data.entity.carowner

import androidx.annotation.Keep

/**
 *@description 车主用户信息
 */
@Keep
data class CarOwnerUserInfoEntity(
    val bikeInfo: CarOwnerBuyBikeInfoEntity? = null,
    val bikeMallUrl: String? = null,
    val orderNo: String? = null,
    val batteryService: CarOwnerBatteryServiceEntity? = null,
    val hasCard: Int = 0,
    val validDay: String? = null, //有效周期
    val validTime: String? = null, //有效期至
    val fromAppId: String? = null,
    val toOriginAppId: String? = null,
    val toEnergyHome: String? = null,
    val toEnergyShop: String? = null,
)
