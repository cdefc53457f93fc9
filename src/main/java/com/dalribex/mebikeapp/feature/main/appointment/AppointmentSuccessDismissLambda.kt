/*
 * Dialog action that only dismisses the dialog, even after state is saved.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import com.dalribex.mebikeapp.dialog.VerticalButtonDialog

internal class AppointmentSuccessDismissLambda(
    private val dialog: VerticalButtonDialog
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
