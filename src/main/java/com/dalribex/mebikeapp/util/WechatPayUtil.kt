/*
 * Passes the eight pay fields unchanged, in this order, to WechatPayHelper.pay; all of them are
 * String?, so a swapped argument still compiles, and callers must keep the order.
 */
package com.dalribex.mebikeapp.util

import android.content.Context
import wechatpay.WechatPayHelper

/**
 * WeChat Pay for the shop and join orders.
 */
object WechatPayUtil {

    @JvmStatic
    fun pay(
        context: Context?,
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        packageValue: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?
    ) = WechatPayHelper.pay(context, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign)
}
