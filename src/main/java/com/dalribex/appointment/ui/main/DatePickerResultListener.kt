package com.dalribex.appointment.ui.main

import com.dalribex.appointment.ui.dialog.AreaAppointmentDatePickerDialog

/**
 * Puts the date and time picked in the date dialog into the form.
 */
class DatePickerResultListener(val activity: AreaAppointmentMainActivity) : AreaAppointmentDatePickerDialog.DatePickerResultListener {

    override fun onDatePicked(day: String, time: String, dateText: String) {
        activity.onUseCarDateSelected("$day $time", dateText)
    }
}
