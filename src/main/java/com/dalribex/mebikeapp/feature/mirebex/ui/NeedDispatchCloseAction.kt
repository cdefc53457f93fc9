/*
 * Starts a default bike pre-return, then clears the activity's returnFailureDialog reference.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class NeedDispatchCloseAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().preReturnBike()
        activity.returnFailureDialog = null
    }
}
