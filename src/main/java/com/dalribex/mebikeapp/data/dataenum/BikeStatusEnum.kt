package com.dalribex.mebikeapp.data.dataenum

/**
 * 车辆状态 (compared with the bikeStatus the server reports for a bike)
 */
enum class BikeStatusEnum(@JvmField val bikeType: Int) {
    /** 普通车辆 */
    GENERAL(0),

    /** 半价车 */
    HALF_PRICE(1),

    /** 在禁行区内 */
    IN_FORBID_TRAVEL(2),
}
