/*
 * Opens the order list screen when the view is tapped. It accepts at most one tap per second by
 * comparing against a timestamp kept in the view's tag.
 */
package com.dalribex.appointment.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalribex.appointment.ui.order.OrderListActivity
import com.velnono.base.R

class OrderListClickListener(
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
            activity.startActivity(Intent(activity, OrderListActivity::class.java))
            view.setTag(viewClickTag, now)
        }
    }
}
