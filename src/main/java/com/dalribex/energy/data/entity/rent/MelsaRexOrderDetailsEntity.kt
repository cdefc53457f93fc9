package com.dalribex.energy.data.entity.rent

import androidx.annotation.Keep

/**
 * One rental order with its progress. orderStatus follows RentOrderStatusEnum.
 */
@Keep
data class MelsaRexOrderDetailsEntity(
    val orderNo: String? = null,
    val orderStatus: Int = 0,
    val orderStatusDesc: String? = null,
    val orderStatusTips: String? = null,
    val product: MelsaRexOrderProductData? = null,
    val store: MelsaRexOrderStoreData? = null,
    val deposit: RentDepositData? = null,
    val pickUpTime: String? = null,
    val returnTime: String? = null,
    val rentTime: String? = null,
    val payAmountStr: String? = null,
    val createTime: String? = null,
    val bindBike: RentOrderBindBikeData? = null
)
