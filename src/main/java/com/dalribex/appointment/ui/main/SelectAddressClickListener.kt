/*
 * Launches the take-car address screen through the activity's selectAddressLauncher when the view
 * is tapped. It ignores taps that come within one second of the last accepted one.
 */
package com.dalribex.appointment.ui.main

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.dalribex.appointment.ui.selectaddress.SelectTakeCarAddressActivity
import com.velnono.base.R

class SelectAddressClickListener(
    view: LinearLayout,
    val activity: AreaAppointmentMainActivity
) : View.OnClickListener {

    val view: View = view

    override fun onClick(v: View?) {
        val viewClickTag = R.id.view_click_tag
        val lastTime = view.getTag(viewClickTag) as? Long ?: 0L
        val now = System.currentTimeMillis()

        // Ignore repeated clicks within one second
        if (now - lastTime > 1000L) {
            // Going through the registered launcher rather than startActivity sends the screen's
            // result to the callback registered with that launcher.
            activity.selectAddressLauncher.launch(Intent(activity, SelectTakeCarAddressActivity::class.java))
            view.setTag(viewClickTag, now)
        }
    }
}
