/*
 * Retries the bike pre-return with helmetType set to 1.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class HelmetNoBackRetryAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().preReturnBike(helmetType = 1)
    }
}
