package com.dalribex.invoice.data.entity

import androidx.annotation.Keep

/**
 * One invoice as the history list and detail pages show it. invoiceType 0 is a company invoice
 * (with a tax number); invoiceStatus follows InvoiceStatusEnum.
 */
@Keep
data class InvoiceBo(
    val id: Long = 0,
    val payType: Int = 0,//开票类型，见PayType
    val payTypeWords: String? = null,
    val orderNo: String? = null,//开票的订单号，逗号分隔
    val invoiceAmount: Double = 0.0,
    val invoiceType: Int = 0,//0-企业，1-个人
    val paperTypeWords: String? = null,
    val invoiceTitle: String? = null,
    val invoiceNumber: String? = null,//税号
    val invoiceContent: String? = null,
    val invoiceStatus: Int = 0,
    val invoiceStatusWords: String? = null,
    val invoiceFailReason: String? = null,
    val email: String? = null,
    val remark: String? = null,
    val createTime: String? = null
)
