/*
 * Turns a tap on the free appointment page's cancel button into a REQUEST_CANCEL_APPOINTMENT post
 * of that page's appointmentId.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import bus.events.EventChannels
import com.velnono.base.R

class AppointmentCancelClickListener(
    val view: View,
    val page: FreeAppointmentPage,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The last accepted tap time is kept in the view's tag; a missing tag reads as 0, so the
        // first tap always passes.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // 一秒内的重复点击不处理
        if (currentTime - lastClickTime > 1000) {
            EventChannels.shared.channel<Any>("REQUEST_CANCEL_APPOINTMENT").post(page.appointmentId)
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
