/*
 * Maps each position to the number sent as adPosition, so SCAN_PAGE gives 6. The codes run from 2
 * to 12, with none repeated.
 */
package com.dalribex.mebikeapp.data.dataenum

/**
 * 公告/广告位置 (adPosition sent to the notice requests)
 */
enum class NoticeCodeEnum(private val code: Int) {
    /** 首页弹窗广告 */
    MAIN_PAGE_DIALOG_ADVERT(2),

    /** 用车中页面 */
    USE_BIKE_PAGE(3),

    /** 订单结束页 大图 */
    ORDER_END_PAGE_BIG(4),

    /** 订单支付页 */
    ORDER_PAYMENT_PAGE(5),

    /** 扫码页 */
    SCAN_PAGE(6),

    /** 确认用车页 */
    ORDER_CONFIRM(7),

    /** 首页公告弹窗 */
    MAIN_PAGE_DIALOG(8),

    /** 首页顶部轮播 */
    MAIN_PAGE_TOP_BANNER(9),

    /** 充值页 */
    RECHARGE_PAGE(10),

    /** 订单结束页 小图 */
    ORDER_END_PAGE_SMALL(11),

    /** 骑行中页面顶部 */
    ORDER_ING_PAGE_TOP(12);

    /**
     * getCode and getType return the same number.
     */
    fun getCode(): Int = code

    fun getType(): Int = code
}
