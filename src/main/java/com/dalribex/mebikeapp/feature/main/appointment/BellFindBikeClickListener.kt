/*
 * Debounces taps on the success page's bell button and posts the page's state to
 * WHISTLE_FIND_BIKE, the same channel the free page's whistle button uses with its appointmentId.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import bus.events.EventChannels
import com.velnono.base.R

/**
 * 预约成功页面-响铃找车按钮的点击监听器
 */
class BellFindBikeClickListener(val view: View, val page: AppointmentSuccessPage) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()

        // 一秒内的重复点击不处理
        if (currentTime - lastClickTime > 1000) {
            EventChannels.shared.channel<Any>("WHISTLE_FIND_BIKE").post(page.state)
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }

}
