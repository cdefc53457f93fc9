package com.velnono.common.project.data.entity

import androidx.annotation.Keep

/** Result of placing an order before payment: the order number and the pay channel to use. */
@Keep
class OrderPrePayEntity {
    var orderNo: String? = null
    var payChannelId: Int = 0
}
