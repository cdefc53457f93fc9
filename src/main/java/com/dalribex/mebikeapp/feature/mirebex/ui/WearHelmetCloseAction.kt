/*
 * Clears the activity's wearHelmetDialog reference and does nothing else.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class WearHelmetCloseAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.wearHelmetDialog = null
    }
}
