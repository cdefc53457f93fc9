/*
 * Ends the payment flow through ActivityNavigator when the finish button is tapped, ignoring taps
 * that come within one second of the last accepted one.
 */
package com.dalribex.mebikeapp.feature.pay.finish

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import app.navigation.ActivityNavigator

class ServiceClickListener(
    private val view: TextView,
    private val context: PayFinishActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: an accepted tap at 5000 ms stores 5000. A tap at 5900 gives 900, which is not
        // above 1000, so it is ignored.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        // Ignore repeated clicks within one second
        if (currentTimeMillis - lastClickTime > 1000L) {
            ActivityNavigator.finishPayFlow(context)
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
