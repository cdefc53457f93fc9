/*
 * When invoked, calls the activity's initGuide to start the guide.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class WarningGuideAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.initGuide()
    }
}
