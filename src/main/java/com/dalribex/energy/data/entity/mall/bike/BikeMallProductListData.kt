package com.dalribex.energy.data.entity.mall.bike

import androidx.annotation.Keep

/**
 * One bike in the mall list. hot 1 shows the hot badge.
 */
@Keep
data class BikeMallProductListData(
    val id: Int = 0,
    val productName: String? = null,
    val listPic: String? = null,
    val realPriceStr: String? = null,
    val originalPriceStr: String? = null,
    val hot: Int = 0
)

/**
 * One page of the mall list, with the banner and the link to the user's mall orders.
 */
@Keep
data class BikeMallProductListEntity(
    val banner: String? = null,
    val list: List<BikeMallProductListData>? = null,
    val orderListUrl: String? = null,
    val orderListTitle: String? = null
)

/**
 * Whether WeChat pay-score (pay after use) is open for the user.
 */
@Keep
data class WechatPayScoreStatusEntity(
    val wxPayScoreStatus: Int = 0
)

/**
 * A mall order just made.
 */
@Keep
data class BikeMallMakeOrderEntity(
    val orderNo: String? = null
)
