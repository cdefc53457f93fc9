/*
 * Models the replies of the rental confirm-order step. MelsaRexConfirmOrderEntity fills the page
 * at first. RentOrderCalculateEntity carries only the fields that are worked out again: the three
 * times, the price string, the group-buy discount and the insurance block. RentOrderSubmitEntity
 * returns the new order's number and the amount to pay. The nested types split the first reply
 * into bike, store, deposit, insurance and rule parts, and rules and services share
 * MelsaRexOrderRuleContentData.
 */
package com.dalribex.energy.data.entity.rent

import androidx.annotation.Keep

/**
 * The confirm-order page of a rental: the bike, the store, the price schemes and the extras
 * (deposit, insurance, services, rules), with the times and delivery address pre-filled.
 */
@Keep
data class MelsaRexConfirmOrderEntity(
    val remoteReturnStoreDesc: String? = null,
    val pickUpTime: String? = null,
    val returnTime: String? = null,
    val rentTime: String? = null,
    val rentPriceStr: String? = null,
    val deliveryDoorAddress: String? = null,
    val deliveryDoorAddressId: Int = 0,
    val deliveryDoorContact: String? = null,
    val deliveryFee: String? = null,
    val leaseAgreement: String? = null,
    val insuranceNotice: String? = null,
    val grouponDiscountAmountDesc: String? = null,
    val bikeLeasePriceVoList: List<RentBikeSchemeData>? = null,
    val bikeLeaseProductVo: MelsaRexOrderProductData? = null,
    val store: MelsaRexOrderStoreData? = null,
    val deposit: MelsaRexOrderDepositData? = null,
    val insurance: MelsaRexInsuranceData? = null,
    val services: List<MelsaRexOrderRuleContentData>? = null,
    val rules: List<MelsaRexOrderRuleData>? = null
)

/**
 * The bike of a rental.
 */
@Keep
data class MelsaRexOrderProductData(
    val productId: Int = 0,
    val productName: String? = null,
    val listPic: String? = null,
    val enduranceStr: String? = null,//续航
    val detailTopPicList: ArrayList<String>? = null,
    val price: String? = null,//门店列表展示的起租价
    val priceTitle: String? = null
)

/**
 * The store the bike is taken from.
 */
@Keep
data class MelsaRexOrderStoreData(
    val storeId: Int = 0,
    val storeName: String? = null,
    val returnDesc: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)

/**
 * The deposit of a rental; with depositEnable 1 and scoreFree 1 a credit score can replace it.
 */
@Keep
data class MelsaRexOrderDepositData(
    val depositEnable: Int = 0,
    val scoreFree: Int = 0,
    val title: String? = null,
    val refundDesc: String? = null,
    val amountStr: String? = null,
    val desc: String? = null,
    val descHighL: String? = null//desc中需高亮的部分
)

/**
 * The insurance offered with a rental. showInsurancePlan 0 hides the section; the checked plan is
 * the one taken.
 */
@Keep
data class MelsaRexInsuranceData(
    val showInsurancePlan: Int = 0,
    val title: String? = null,
    val planList: List<MelsaRexInsurancePlanListData>? = null
)

/**
 * One insurance plan. checked is a var, unlike the other fields, so the chosen plan can be changed
 * in place. It is an Int, so compare it with a number. Each recalculation reply brings its own
 * MelsaRexInsuranceData, whose plans carry their own checked values. planPrice and planPriceUnit
 * are separate strings.
 */
@Keep
data class MelsaRexInsurancePlanListData(
    val planId: Int = 0,
    val planName: String? = null,
    val planPrice: String? = null,
    val planPriceUnit: String? = null,
    val planDesc: String? = null,
    val planIcon: String? = null,
    var checked: Int = 0
)

/**
 * One tab of the rental rules; its content items are joined for display.
 */
@Keep
data class MelsaRexOrderRuleData(
    val title: String? = null,
    val content: List<MelsaRexOrderRuleContentData>? = null
)

/**
 * A rule or service item: type 0 is text, type 1 an image url in content.
 */
@Keep
data class MelsaRexOrderRuleContentData(
    val type: Int = 0,
    val title: String? = null,
    val content: String? = null
)

/**
 * The recalculated times and price after the scheme, count or insurance changed.
 */
@Keep
data class RentOrderCalculateEntity(
    val rentTime: String? = null,
    val pickUpTime: String? = null,
    val returnTime: String? = null,
    val rentPriceStr: String? = null,
    val grouponDiscountAmountDesc: String? = null,
    val insurance: MelsaRexInsuranceData? = null
)

/**
 * The order just made.
 */
@Keep
data class RentOrderSubmitEntity(
    val orderNo: String? = null,
    val payAmount: String? = null
)
