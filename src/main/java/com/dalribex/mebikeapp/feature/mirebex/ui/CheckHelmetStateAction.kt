/*
 * Asks the view model to pre-return the bike with the helmet-state check flag set.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class CheckHelmetStateAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().preReturnBike(isCheckHelmetState = true)
    }
}
