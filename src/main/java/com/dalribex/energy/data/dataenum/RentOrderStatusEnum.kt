/*
 * Gives each rental order state its Int code, 1 to 7, with a Chinese description.
 */
package com.dalribex.energy.data.dataenum

/**
 * 租车订单状态
 */
enum class RentOrderStatusEnum(val status: Int, val desc: String) {
    RENT_AMOUNT_WAIT_PAY(1, "待支付租金"),
    DEPOSIT_AMOUNT_WAIT_PAY(2, "待支付押金"),
    WAIT_TAKE_BIKE(3, "待取车"),
    RENTING(4, "租赁中"),
    WAIT_RETURN_BIKE(5, "待还车"),
    FINISHED(6, "已完成"),
    CANCELED(7, "已取消")
}
