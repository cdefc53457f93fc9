/*
 * Pairs each numeric invoice status code, 0 through 3, with a display label kept private to the
 * enum.
 */
package com.dalribex.invoice.data.enumdata

/**
 * 发票状态枚举类
 * 统一管理数字状态与对应的文字显示
 */
enum class InvoiceStatusEnum(
    // 数字状态值
    val status: Int,
    // 状态对应的文字显示
    private val statusWords: String
) {
    // 枚举值定义
    WAIT_INVOICE(0, "待开票"),
    INVOICING(1, "开票中"),
    INVOICED(2, "已开票"),
    INVOICE_FAILED(3, "开票失败");

}
