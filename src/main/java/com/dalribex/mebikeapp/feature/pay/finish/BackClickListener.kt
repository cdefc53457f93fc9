/*
 * Closes the payment-finished activity when the back button is tapped, storing the accepted tap's
 * time in that button's tag to throttle later taps.
 */
package com.dalribex.mebikeapp.feature.pay.finish

import android.view.View
import com.velnono.base.R

class BackClickListener(
    private val view: View,
    private val activity: PayFinishActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // A missing or non-Long tag reads as 0, so the first tap always passes the check.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        // Ignore repeated clicks within one second
        if (currentTimeMillis - lastClickTime > 1000L) {
            activity.finish()
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
