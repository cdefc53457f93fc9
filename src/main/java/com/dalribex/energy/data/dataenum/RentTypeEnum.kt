/*
 * Gives each billing period its Int code, from 0 for hourly to 4 for quarterly.
 */
package com.dalribex.energy.data.dataenum

/**
 * 租车计费方式
 */
enum class RentTypeEnum(val type: Int, val desc: String) {
    HOUR_RENT(0, "时租"),
    DAY_RENT(1, "日租"),
    WEEK_RENT(2, "周租"),
    MONTH_RENT(3, "月租"),
    QUARTER_RENT(4, "季租")
}
