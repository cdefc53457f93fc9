/*
 * Defines the three payment types by numeric value and turns a raw value back into its type.
 */
package com.dalribex.invoice.data.enumdata

/**
 * 支付方式枚举类
 * 统一定义支付方式的数字值，便于判断开票场景
 */
enum class PayType(
    // 原始数字值
    val value: Int,
    // 对应中文显示名称
    val displayName: String
) {
    TRIP(1, "行程开票"),
    BEAN_RECHARGE(2, "金豆充值开票"),
    CARD_COUPON(3, "卡券开票");

    companion object {
        // 找不到对应值时返回 TRIP
        fun fromValue(value: Int): PayType {
            // Any value not among 1–3, such as 0 or 9, resolves to TRIP instead of failing.
            return values().find { it.value == value } ?: TRIP
        }
    }
}
