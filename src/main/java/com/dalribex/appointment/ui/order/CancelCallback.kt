/*
 * Confirm handler for the cancel dialog that starts cancellation through the activity's view
 * model.
 */
package com.dalribex.appointment.ui.order

import listener.DialogActionListener

class CancelCallback(private val activity: OrderDetailsActivity) : DialogActionListener() {
    override fun onAction() {
        activity.viewModel.cancelAppointment()
    }
}
