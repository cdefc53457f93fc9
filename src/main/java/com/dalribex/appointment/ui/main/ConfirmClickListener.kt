/*
 * Checks the appointment form when the confirm view is tapped, and asks the view model to submit
 * only when every check passes. Otherwise it shows a toast for the first field that is missing.
 * Taps are throttled by a timestamp stored in the view's own tag.
 */
package com.dalribex.appointment.ui.main

import android.view.View
import android.widget.TextView
import com.dalribex.appointment.R
import com.velnono.base.R as BaseR
import app.util2.AppUtils

class ConfirmClickListener(
    view: TextView,
    val activity: AreaAppointmentMainActivity
) : View.OnClickListener {

    val view: View = view

    override fun onClick(v: View?) {
        val viewClickTag = BaseR.id.view_click_tag
        // A missing or non-Long tag reads as 0, so the first tap always passes: with now=5000 and
        // last=0, 5000 > 1000.
        val lastTime = view.getTag(viewClickTag) as? Long ?: 0L
        val now = System.currentTimeMillis()

        // Ignore repeated clicks within one second
        if (now - lastTime > 1000L) {
            // The checks run in order (date, then area, then distance) and only the first failure
            // shows a toast. A driveDistance of -1 means no distance has been chosen.
            when {
                activity.mViewModel.useCarDate.isEmpty() -> {
                    AppUtils.showToast(R.string.please_select_use_car_date)
                }
                activity.mViewModel.areaName.isEmpty() -> {
                    AppUtils.showToast(R.string.please_select_take_car_area)
                }
                activity.mViewModel.driveDistance == -1 -> {
                    AppUtils.showToast(R.string.please_select_drive_distance)
                }
                else -> {
                    activity.mViewModel.submitAppointment()
                }
            }
            // The timestamp is stored even when a check fails, so a second tap within a second
            // after a toast is also ignored.
            view.setTag(viewClickTag, now)
        }
    }
}
