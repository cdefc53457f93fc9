/*
 * Calls AreaAppointmentMainActivity's static refresh for the given activity when the view is
 * tapped, with the same one-second throttle stored in the view's tag.
 */
package com.dalribex.appointment.ui.main

import android.view.View
import android.widget.TextView
import com.velnono.base.R

class RefreshClickListener(
    view: TextView,
    val activity: AreaAppointmentMainActivity
) : View.OnClickListener {

    val view: View = view

    override fun onClick(v: View?) {
        val viewClickTag = R.id.view_click_tag
        val lastTime = view.getTag(viewClickTag) as? Long ?: 0L
        val now = System.currentTimeMillis()

        // Ignore repeated clicks within one second
        if (now - lastTime > 1000L) {
            AreaAppointmentMainActivity.refresh(activity)
            // The timestamp is written only after refresh returns, so if refresh throws, the next
            // tap is not throttled.
            view.setTag(viewClickTag, now)
        }
    }
}
