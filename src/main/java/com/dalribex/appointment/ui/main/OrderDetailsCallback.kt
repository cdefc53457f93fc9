/*
 * Dialog action listener that opens the order details screen for the given orderId when the dialog
 * is confirmed; it overrides only onConfirm.
 */
package com.dalribex.appointment.ui.main

import listener.DialogActionListener
import com.dalribex.appointment.ui.order.OrderDetailsActivity

class OrderDetailsCallback(
    val activity: AreaAppointmentMainActivity,
    val orderId: String
) : DialogActionListener() {

    override fun onConfirm() {
        OrderDetailsActivity.OrderDetailsNavigator.start(activity, orderId)
    }
}
