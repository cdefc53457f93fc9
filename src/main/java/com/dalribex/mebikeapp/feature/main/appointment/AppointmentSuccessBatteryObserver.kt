/*
 * Applies a refreshed order entity to the success page's views: the battery icon, mileage, plate,
 * cost, coloured price text, duration and cancel hint.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import com.dalribex.mebikeapp.data.entity.AppointmentOrderRefreshEntity
import com.velnono.base.util.ColorTextUtils
import com.mmuu.travel.client.R

internal class AppointmentSuccessBatteryObserver(
    private val page: AppointmentSuccessPage
) : Function1<AppointmentOrderRefreshEntity, Unit> {
    override fun invoke(entity: AppointmentOrderRefreshEntity) {
        val layout = page.binding
        // Levels 0, 1 and 2 each get their own icon, and any other value, including a negative
        // one, shows the level-3 icon.
        val batterySrc = when (entity.batteryLevelNums) {
            0 -> R.mipmap.confirm_use_bike_battery_0
            1 -> R.mipmap.confirm_use_bike_battery_1
            2 -> R.mipmap.confirm_use_bike_battery_2
            else -> R.mipmap.confirm_use_bike_battery_3
        }
        layout.ivBattery.setImageResource(batterySrc)
        layout.tvDriveDistance.text = entity.extensionMileageStr
        layout.tvPlateNo.text = page.activity.getString(R.string.plate_no, entity.plateNo)
        layout.tvCost.text = entity.baseOrderAmount
        entity.orderTimeCancalContentInfo?.let { info ->
            val color = info.color
            val content = info.content
            val value = info.value
            // The coloured price text is set only when content is non-empty, otherwise the old
            // text stays, and a null or empty value is passed as an empty string.
            if (content?.isNotEmpty() == true) {
                ColorTextUtils.setColorText(layout.tvPriceIntroduce, content, color, false,
                    value?.takeIf { it.isNotEmpty() } ?: "")
            }
        }
        layout.tvDuration.text = entity.orderTime.toString()
        layout.tvAppointmentCancelIntroduce.text = entity.generalReservationTimeStr
    }
}
