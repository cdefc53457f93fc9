package com.dalribex.appointment.ui.main

import com.dalribex.appointment.data.entity.TripDistanceData
import com.dalribex.appointment.ui.dialog.DriveDistancePickerDialog

/**
 * Puts the trip distance picked in the distance dialog into the form.
 */
class DriveDistanceResultListener(val activity: AreaAppointmentMainActivity) : DriveDistancePickerDialog.DriveDistanceResultListener {

    override fun onDriveDistancePicked(data: TripDistanceData) {
        activity.onDriveDistanceSelected(data.distance, data.desc)
    }
}
