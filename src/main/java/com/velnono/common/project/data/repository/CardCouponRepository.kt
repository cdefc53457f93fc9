/*
 * Both calls build a string parameter map and pass it, with a path and a reply class, to
 * HttpRequestHelper.request inside netRequest, which produces the NetResult.
 */
package com.velnono.common.project.data.repository

import com.velnono.common.project.data.entity.coupon.CardCouponLocationEnum
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity
import com.velnono.common.project.data.entity.coupon.CouponDetailsEntity
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/** Card-mall offers and coupon details. */
class CardCouponRepository {

    /** Offers shown at [location]; [carType] narrows them to one vehicle kind when given. */
    suspend fun getCardCouponList(location: CardCouponLocationEnum, carType: Any?): NetResult<CardMallCouponEntity.CardMallCouponProductData> = netRequest {
        val params = HashMap<String, String>()
        // Sends the position number, not the enum name; for example, PAYMENT_PAGE sends "3".
        params["displayLocation"] = location.displayLocation.toString()
        // A null carType leaves the key out; otherwise its toString value is sent, so 2 becomes
        // "2".
        carType?.let { params["carType"] = it.toString() }
        HttpRequestHelper.request("/bike/cardMall/getWechatCouponProducts", CardMallCouponEntity.CardMallCouponProductData::class.java, params)
    }

    suspend fun getCouponDetails(couponId: Int): NetResult<CouponDetailsEntity> = netRequest {
        val params = HashMap<String, String>()
        // For example, couponId 15 is sent as "15".
        params["couponId"] = couponId.toString()
        HttpRequestHelper.request("/bike/coupon/details", CouponDetailsEntity::class.java, params)
    }
}
