/*
 * Describes each button on the join-order list by a status code from 0 to 5, a label, a background
 * drawable and a text-color resource.
 */
package com.dalribex.mebikeapp.data.dataenum

import com.mmuu.travel.client.R

/**
 * 加盟订单列表 按钮
 */
enum class JoinOrderButtonStatus(private var status: Int, private var buttonLabel: String, private var background: Int, private var textColor:Int) {
    /** 取消续期 */
    BUTTON_CANCEL_RENEWAL(0, "取消续期", R.drawable.c_round_button_selector, R.color.c_button_text_color),

    /** 放弃 */
    BUTTON_GIVE_UP(1, "放弃", R.drawable.c_round_button_selector, R.color.c_button_text_color),

    /** 支付 */
    BUTTON_PAY(2, "支付", R.drawable.a_round_button_selector, R.color.a_button_normal_text_color),

    /** 续期 */
    BUTTON_RENEWAL(3, "续期", R.drawable.a_round_button_selector, R.color.a_button_normal_text_color),

    /** 提前出售 */
    BUTTON_SELL_ADVANCE(4, "提前出售", R.drawable.c_round_button_selector, R.color.c_button_text_color),

    /** 收款账户，支付宝账号 */
    BUTTON_INPUT_ALIPAY_ACCOUNT(5,"收款账户",R.drawable.c_round_button_selector, R.color.c_button_text_color),

    ;

    /**
     * background and textColor hold resource ids, not resolved drawables or colors. BUTTON_PAY and
     * BUTTON_RENEWAL use the a_ pair, and all the others use the c_ pair.
     */
    fun getBackground(): Int = background

    /**
     * The label is a literal string, not a string resource.
     */
    fun getButtonLabel(): String = buttonLabel

    fun getStatus(): Int = status

    fun getTextColor(): Int = textColor
}
