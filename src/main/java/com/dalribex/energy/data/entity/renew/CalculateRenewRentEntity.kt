/*
 * Value holder for a renewal rent quote: optional insurance data, integer codes and ids defaulting
 * to 0, and nullable text for prices, times, units and agreement texts, so no parsing or
 * arithmetic happens here.
 */
package com.dalribex.energy.data.entity.renew

import androidx.annotation.Keep

import com.dalribex.energy.data.entity.rent.MelsaRexInsuranceData

/**
 * Keep stops shrinking tools from removing or renaming this class or its members; all-default
 * parameters also give a no-argument constructor.
 */
@Keep
data class CalculateRenewRentEntity(
    val insurance: MelsaRexInsuranceData? = null,
    val rentType: Int = 0,
    val priceId: Int = 0,
    val pickUpTime: String? = null,
    val rentTypeUnit: String? = null,
    val autoRenew: Int = 0,
    val autoRenewDesc: String? = null,
    val autoRenewAgreement: String? = null,
    val rentUnitPrice: String? = null,
    val rentPriceUnit: String? = null,
    val returnTime: String? = null,
    val leaseAgreement: String? = null,
    val insuranceNotice: String? = null,
    val rentPriceStr: String? = null,
    val rentTime: String? = null,
    val rentTimeNum: String? = null,
    val serviceProductId: Int = 0,
    val rentPriceUnitStr: String? = null,
    val expiryDateStr: String? = null,
    val startTime: String? = null,
    val orderAmountDesc: String? = null)
