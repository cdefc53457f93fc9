/*
 * Closes the search activity on a back click, dropping clicks within one second of the last
 * accepted one; the button's view tag stores that timestamp.
 */
package com.dalribex.energy.ui.mall.address.search

import android.view.View

import com.velnono.base.R

class BackClickListener(
    private val button: View,
    private val activity: SearchAddressActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no tag yet the time is 0, so the first click passes; a click at 5600 after one
        // accepted at 5000 is dropped, and one at 6100 is accepted.
        val last = button.getTag(R.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - last > 1000L) {
            activity.finish()
            button.setTag(R.id.view_click_tag, now)
        }
    }
}
