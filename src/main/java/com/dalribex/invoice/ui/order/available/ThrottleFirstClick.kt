package com.dalribex.invoice.ui.order.available

import android.view.View
import com.velnono.base.R

/**
 * Runs action on a click, ignoring clicks within a second of the last accepted one (the time is
 * kept in a tag on the view).
 */
fun View.throttleFirstClick(action: () -> Unit) {
    setOnClickListener {
        val lastClickTime = getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1_000L) {
            action()
            setTag(R.id.view_click_tag, currentTime)
        }
    }
}
