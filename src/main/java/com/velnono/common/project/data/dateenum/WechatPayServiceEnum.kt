/*
 * Types run 1 to 4 and request codes 1001 to 1004 in the same order, so no number repeats across
 * constants.
 */
package com.velnono.common.project.data.dateenum

/**
 * Pages that open the WeChat pay-score service; [type] is the page type sent to
 * /bike/payScore/getServiceParams, [code] the request code the page uses for the result.
 */
enum class WechatPayServiceEnum(val type: Int, val code: Int) {
    WALLET_PAGE_TYPE(1, 1001),
    RECHARGE_DEPOSIT_PAGE_TYPE(2, 1002),
    PAYMENT_PAGE_TYPE(3, 1003),
    CONFIRM_USE_BIKE__PAGE_TYPE(4, 1004)
}
