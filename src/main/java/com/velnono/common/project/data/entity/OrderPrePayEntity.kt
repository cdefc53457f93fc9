/*
 * Holds the fields of both channels in one object, so whichever ones a reply omits stay null or 0.
 */
package com.velnono.common.project.data.entity

import androidx.annotation.Keep

/**
 * Result of placing an order before payment: the order number, the pay channel to use, and the
 * channel's payment parameters (WeChat: appid ... sign; Alipay: orderInfo).
 */
@Keep
class OrderPrePayEntity {
    var orderNo: String? = null
    var payChannelId: Int = 0
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    /**
     * Backquoted because package is a Kotlin keyword; the property name stays package.
     */
    var `package`: String? = null
    var noncestr: String? = null
    var sign: String? = null
    var timestamp: Long = 0
    var orderInfo: String? = null
}
