/*
 * Opens the drive distance picker with the view model's trip distance list when the view is
 * tapped. It accepts at most one tap per second, timed by the view's tag. The chosen distance goes
 * to a DriveDistanceResultListener bound to the same activity.
 */
package com.dalribex.appointment.ui.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.dalribex.appointment.ui.dialog.DriveDistancePickerDialog
import com.velnono.base.R

class DriveDistanceClickListener(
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
            // If the distance list is null or empty, nothing opens, yet the tap still counts
            // toward the one-second throttle.
            if (!activity.mViewModel.tripDistList.isNullOrEmpty()) {
                val dialog = DriveDistancePickerDialog()
                val bundle = Bundle()
                bundle.putParcelableArrayList("data", activity.mViewModel.tripDistList!!)
                dialog.arguments = bundle
                dialog.show(activity, "DriveDistancePickerDialog")
                // The listener is assigned after show(), on the same dialog instance that was
                // shown.
                dialog.driveDistanceResultListener = DriveDistanceResultListener(activity)
            }
            view.setTag(viewClickTag, now)
        }
    }
}
