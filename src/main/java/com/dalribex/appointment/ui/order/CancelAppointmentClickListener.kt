/*
 * Guards the cancel-appointment action against repeat taps and asks the user to confirm before
 * anything is cancelled. A tap more than one second after the last accepted one opens a two-button
 * dialog. Its confirm button hands off to CancelCallback.
 */
package com.dalribex.appointment.ui.order

import android.view.View
import android.widget.TextView
import com.dalribex.appointment.R
import com.velnono.base.R as BaseR
import com.velnono.common.R as CommonR
import com.velnono.common.dialog.DoubleButtonTipsDialog

class CancelAppointmentClickListener(
    private val view: TextView,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The last accepted tap time is kept in a tag on the given TextView, not on the clicked
        // view v. A missing or non-Long tag counts as 0, so the first tap always passes.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            val builder = DoubleButtonTipsDialog.TipsDialogBuilder(activity.supportFragmentManager)
            builder.content = activity.getString(R.string.cancel_appointment_confirm_tips)
            builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON
            builder.cancelText = activity.getString(CommonR.string.think_again)
            builder.confirmTextColorRes = CommonR.color.text_second_color
            builder.confirmText = activity.getString(R.string.cancel_confirm)
            builder.listener = CancelCallback(activity)
            builder.show()
            // The time is stamped only for accepted taps, so rejected taps inside the window do
            // not extend it.
            view.setTag(BaseR.id.view_click_tag, currentTimeMillis)
        }
    }
}
