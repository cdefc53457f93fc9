/*
 * Holds one rental pricing option, pairing each numeric price with its display string and naming
 * the product and price IDs.
 */
package com.dalribex.energy.data.entity.rent

import androidx.annotation.Keep

/**
 * Only checked is a var, so a scheme's selection can change in place while its other fields stay
 * fixed.
 */
@Keep
data class RentBikeSchemeData(
        var checked: Int = 0,//是否选中
        val deliveryDoor: Int = 0,//是否支持派送上门，1-支持，0-不支持
        val priceId: Int = 0,//车辆价格id
        val productId: Int = 0,//车辆型号id
        val realPrice: Double = 0.0,//折后价格-数字
        val realPriceStr: String? = null,//折后价格-字符串
        val originalPrice: Double = 0.0,//原价-数字
        val originalPriceStr: String? = null,//原价-字符串
        val type: Int = 0,//计费方式：1-天卡（这里先只处理天卡）
        val unit: String? = null,//计费单位
        val priceName: String? = null
)
