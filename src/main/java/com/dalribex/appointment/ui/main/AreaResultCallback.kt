/*
 * Takes the result of the screen that picks an area. On success it copies the chosen area name and
 * ids into the main activity's view model and shows the name in the take-car area row. A cancelled
 * result, or one with no Intent, changes nothing.
 */
package com.dalribex.appointment.ui.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dalribex.appointment.R

class AreaResultCallback(
    val activity: AreaAppointmentMainActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val name = data.getStringExtra("areaName")
                // If an id extra is missing it reads as 0L instead of failing, so the view model
                // then holds 0 for that id.
                val id = data.getLongExtra("areaId", 0L)
                val operateId = data.getLongExtra("operateAreaId", 0L)

                with(activity.mViewModel) {
                    // A missing name is stored as the empty string, which ConfirmClickListener
                    // treats as no area chosen.
                    areaName = name ?: ""
                    areaId = id
                    operateAreaId = operateId
                }

                // This expects the activity's binding to be set when the result arrives, because
                // `!!` throws if it is null.
                activity.binding!!.tvTakeCarAreaTitle.text = activity.getString(R.string.take_car_area)
                activity.binding!!.tvTakeCarArea.text = name ?: ""
            }
        }
    }
}
