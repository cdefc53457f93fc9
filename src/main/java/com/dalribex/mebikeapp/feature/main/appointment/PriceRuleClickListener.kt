/*
 * Debounces taps on the success page's price rule icon and posts the page's state to
 * REQUEST_APPOINTMENT_PRICE_RULE_NO_APPOINTMENT_BUTTON; taps within one second of the last
 * accepted one are dropped.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import bus.events.EventChannels
import com.velnono.base.R

/**
 * 预约成功页面-预约计价规则按钮的点击监听器
 */
class PriceRuleClickListener(
    val view: View,
    val page: AppointmentSuccessPage,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()

        // 一秒内的重复点击不处理
        if (currentTime - lastClickTime > 1000) {
            EventChannels.shared.channel<Any>("REQUEST_APPOINTMENT_PRICE_RULE_NO_APPOINTMENT_BUTTON").post(page.state)
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }

}
