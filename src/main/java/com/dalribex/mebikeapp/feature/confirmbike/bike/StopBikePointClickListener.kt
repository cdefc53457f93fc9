/*
 * The time of the last accepted tap is kept as a tag on the constructor's view rather than in a
 * field. So every listener that uses the same view and tag id shares one 1000 ms window.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import android.view.View
import app.navigation.ActivityNavigator
import session.AppSession

/**
 * Opens the stop-bike (return point) map from the confirm-use page, with the session's default
 * location, city and mode. Taps less than 1000 ms after the last accepted one are dropped.
 */
class StopBikePointClickListener(
    private val view: View,
    private val activity: BikeConfirmUseActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewClickTag = com.velnono.base.R.id.view_click_tag
        // A missing tag, or a tag that isn't a Long, reads as 0, so the first tap always passes.
        val lastClickTime = view.getTag(viewClickTag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // Example: after a tap accepted at t=5000, a tap at 5800 gives 800 and is dropped, one at
        // 6001 gives 1001 and goes through. A gap of exactly 1000 is still dropped.
        if (currentTime - lastClickTime > 1000L) {
            ActivityNavigator.toStopBike(
                activity, 3,
                AppSession.defaultLatitude,
                AppSession.defaultLongitude,
                AppSession.cityId,
                AppSession.mode
            )
            // The timestamp is written only for accepted taps, so dropped taps never extend the
            // window.
            view.setTag(viewClickTag, currentTime)
        }
    }
}
