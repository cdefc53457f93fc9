/*
 * Clears the activity's welleLorDialog reference and does nothing else.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class ShortPowerCloseAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.welleLorDialog = null
    }
}
