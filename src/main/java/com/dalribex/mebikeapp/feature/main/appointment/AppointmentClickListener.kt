/*
 * Debounces taps on the appointment button, then opens login for a logged-out user or posts the
 * page's appointmentId to a channel picked by reservationStatus.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import android.widget.TextView
import bus.MessageBus
import com.velnono.base.R
import app.navigation.ActivityNavigator
import utils.LoginUtils

class AppointmentClickListener(
    private val view: TextView, private val page: BikeInfoPage
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // The last accepted tap time is kept in the view's tag, and an unset tag counts as 0. The
        // tag is rewritten only for accepted taps, so after a tap at 5000 ms a tap at 5800 is
        // dropped and one at 6001 passes.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        // ignore repeated clicks within one second
        if (now - lastClickTime > 1000) {
            if (!LoginUtils.isLogin()) {
                ActivityNavigator.openLogin(page.context)
            } else if (page.reservationStatus == 0) {
                MessageBus.Holder.instance.channel<Any>("REQUEST_APPOINTMENT")
                    .post(page.appointmentId)
            } else {
                // 预约价格规则
                MessageBus.Holder.instance.channel<Any>(
                    "REQUEST_APPOINTMENT_PRICE_RULE"
                ).post(page.appointmentId)
            }
            view.setTag(R.id.view_click_tag, now)
        }
    }

}
