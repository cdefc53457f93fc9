/*
 * A reply type extending BaseResponse, with the offers held in a nullable data object; both nested
 * holders carry @Keep as well.
 */
package com.velnono.common.project.data.entity.coupon

import androidx.annotation.Keep
import com.velnono.network.data.BaseResponse

/** Reply of /bike/cardMall/getWechatCouponProducts: the card-mall offers for a page. */
@Keep
class CardMallCouponEntity : BaseResponse() {

    var data: CardMallCouponProductData? = null

    /** The offers of one display position and the "more" entry above them. */
    @Keep
    class CardMallCouponProductData {
        /**
         * Defaults to an empty list, so a reply without offers can still be iterated with no null
         * check.
         */
        var wechatCoupon: List<CardMallCouponProductItemData> = emptyList()
        var userCouponTitle: String? = null
        var userCouponTitleHighL: String? = null
        var userCouponMoreUrl: String? = null
    }

    /** One card or coupon on sale. */
    @Keep
    class CardMallCouponProductItemData {
        var priceId: Int = 0
        var productTitle: String? = null
        var productDesc: String? = null
        /**
         * Empty by default like wechatCoupon, so an offer without tags gives an empty list rather
         * than null.
         */
        var tagDesc: List<String> = emptyList()
        var originalPriceDesc: String? = null
        var realPriceDesc: String? = null
        var hrefUrl: String? = null
    }
}
