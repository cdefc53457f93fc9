/*
 * Gives the mall's two shipping choices their Int codes, 1 and 2.
 */
package com.dalribex.energy.data.dataenum

/**
 * 商城车辆的配送方式
 */
enum class BikeMallShippingMethodEnum(val value: Int, val desc: String) {
    STORE_PICK_UP(1, "到店自提"),
    DELIVERY_HOME(2, "配送上门")
}
