/*
 * Starts a pre-return flagged as a need-dispatch dialog request, then clears returnFailureDialog.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class NeedDispatchLockAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().preReturnBike(isNeedDispatchDialogRequest = true)
        activity.returnFailureDialog = null
    }
}
