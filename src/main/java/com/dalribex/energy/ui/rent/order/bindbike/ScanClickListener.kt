/*
 * Opens the scan screen at the "/app/scan" route, passing intentType 7 in a bundle. Taps within
 * one second of the last accepted one are ignored, using the same time-tag check as the submit
 * button, kept on the wrapped layout.
 */
package com.dalribex.energy.ui.rent.order.bindbike

import android.view.View
import android.widget.LinearLayout
import app.dispatch.BundleUtils
import com.velnono.base.R
import app.arouter.ARouterManager

class ScanClickListener(private val view: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getTag(R.id.view_click_tag).let { if (it is Long) it else 0L }
        if (currentTime - lastClickTime > 1000L) {
            val bundle = BundleUtils.createBundle("intentType", 7)
            // Any exception from routing is swallowed, and the click time is still stamped
            // afterwards.
            try {
                ARouterManager.getInstance().build("/app/scan")
                    .with(bundle)
                    .navigation()
            } catch (e: Exception) {
                // A failed navigation is ignored
            }
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
