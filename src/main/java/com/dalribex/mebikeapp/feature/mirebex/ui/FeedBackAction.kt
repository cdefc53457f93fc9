/*
 * When invoked, opens the feedback screen from the given activity through ActivityNavigator.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import app.navigation.ActivityNavigator

class FeedBackAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        ActivityNavigator.openFeedback(activity)
    }
}
