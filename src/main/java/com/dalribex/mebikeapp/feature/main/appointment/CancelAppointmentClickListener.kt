/*
 * Asks for confirmation before cancelling from the success page. An accepted tap opens a
 * two-button dialog, and only its top button posts the page's state to REQUEST_CANCEL_APPOINTMENT.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import bus.events.EventChannels
import com.dalribex.mebikeapp.dialog.VerticalButtonDialog
import com.velnono.base.R
import app.navigation.ResourceUtils
import com.mmuu.travel.client.R as AppR

/**
 * 预约成功页面-取消预约按钮的点击监听器
 */
class CancelAppointmentClickListener(
    val view: View,
    val page: AppointmentSuccessPage,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()

        // 一秒内的重复点击不处理
        if (currentTime - lastClickTime > 1000) {
            // A null cancelAppointmentMessage is shown as an empty message; the top button
            // confirms the cancel and the bottom button only closes the dialog.
            val dialog = VerticalButtonDialog.Launcher.show(
                page.activity.supportFragmentManager,
                ResourceUtils.getString(AppR.string.cancel_appointment),
                page.viewModel.cancelAppointmentMessage ?: "",
                ResourceUtils.getString(AppR.string.confirm_cancel),
                ResourceUtils.getString(AppR.string.button_think_again)
            )
            dialog.topButtonListener = {
                dialog.dismiss()
                EventChannels.shared.channel<Any>("REQUEST_CANCEL_APPOINTMENT").post(page.state)
            }
            dialog.bottomButtonListener = {
                dialog.dismiss()
            }
            // The tap time is stored after the dialog opens, so a second tap within a second does
            // not open another dialog.
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }

}
