/*
 * Opens the date picker dialog with the view model's day list and date description when the view
 * is tapped. It accepts at most one tap per second. The dialog's choice is handled by a
 * DatePickerResultListener bound to the same activity.
 */
package com.dalribex.appointment.ui.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.dalribex.appointment.ui.dialog.AreaAppointmentDatePickerDialog
import com.velnono.base.R

class DatePickerClickListener(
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
            // If the day list is null or empty, the tap shows nothing but still resets the
            // throttle timestamp.
            if (!activity.mViewModel.dayList.isNullOrEmpty()) {
                val dialog = AreaAppointmentDatePickerDialog()
                val bundle = Bundle()
                // The `!!` cannot throw here, because the isNullOrEmpty check above has already
                // ruled out null.
                bundle.putParcelableArrayList("data", activity.mViewModel.dayList!!)
                bundle.putString("desc", activity.mViewModel.dateDesc)
                dialog.arguments = bundle
                dialog.show(activity, "DatePickerDialog")
                // The result listener is attached to this same dialog instance after show() is
                // called.
                dialog.datePickerResultListener = DatePickerResultListener(activity)
            }
            view.setTag(viewClickTag, now)
        }
    }
}
