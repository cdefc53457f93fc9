/*
 * Reloads the order details with true passed, then clears the activity's returnFailureDialog
 * reference.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class NeedDispatchRetryAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().getOrderDetails(true)
        activity.returnFailureDialog = null
    }
}
