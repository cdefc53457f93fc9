/*
 * Starts a default bike pre-return through the activity's view model.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class ReturnBikeFailureAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().preReturnBike()
    }
}
