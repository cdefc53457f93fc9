/*
 * Sends the fragment's selected orders for submission at most once per second, and keeps the time
 * of the last accepted click as a tag on tagView.
 */
package com.dalribex.invoice.ui.order.available

import android.view.View
import android.widget.TextView
import com.velnono.base.R

class ThrottledClickListener(
    private val tagView: TextView,
    private val fragment: AvailableOrderFragment,
) : View.OnClickListener {

    // Ignores clicks that come within one second of the last accepted one
    override fun onClick(view: View) {
        // With no tag yet, the time counts as 0, so the first click always passes.
        val lastClickTime = tagView.getTag(R.id.view_click_tag) as? Long ?: 0L

        val currentTime = System.currentTimeMillis()
        // With a last click at 10 000 ms, a click at 10 800 ms is ignored and one at 11 001 ms
        // submits.
        if (currentTime - lastClickTime > 1_000L) {
            fragment.submitSelectedOrders(fragment)
            tagView.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
