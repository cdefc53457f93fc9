/*
 * Cancel action for a confirm dialog: it dismisses the dialog even after state is saved, then
 * posts the success page's state on the cancel channel.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import bus.MessageBus
import com.dalribex.mebikeapp.dialog.VerticalButtonDialog

internal class AppointmentSuccessCancelLambda(
    private val dialog: VerticalButtonDialog,
    private val page: AppointmentSuccessPage
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        MessageBus.Holder.instance.channel<Any>("REQUEST_CANCEL_APPOINTMENT").post(page.state)
    }
}
