/*
 * Maps payment channels to integer codes. WeChat has codes 1 and 38 and Alipay has 2 and 40, so
 * matching a provider needs both of its codes.
 */
package com.dalribex.mebikeapp.data.dataenum

/**
 * 支付 渠道
 */
enum class PayMethodChannelEnum(@JvmField val channel: Int, private val introduce: String) {

    /** 银联支付 */
    PAY_METHOD_UNIPAY(12,"银联支付"),

    /** 微信 */
    PAY_METHOD_WECHAT(1,"微信支付"),

    /** 微信 */
    PAY_METHOD_WECHAT_38(38,"微信支付"),

    /** 支付宝 */
    PAY_METHOD_ALIPAY(2,"支付宝支付"),

    /** 支付宝 */
    PAY_METHOD_ALIPAY_40(40,"支付宝支付"),

    ;

    fun getChannel(): Int {
        return channel
    }
}
