/*
 * Debounces clicks per view by keeping the last accepted time in its view_click_tag tag; after a
 * tap accepted at 5000 ms, taps up to 6000 are dropped and 6001 passes.
 */
package com.velnono.base.ext

import android.view.View
import com.velnono.base.R

private const val SINGLE_CLICK_INTERVAL = 1000L

/** A click listener that ignores taps within one second of the last accepted one. */
fun View.setSingleClickListener(onClick: (View) -> Unit) {
    setOnClickListener {
        val lastClickTime = getTag(R.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > SINGLE_CLICK_INTERVAL) {
            setTag(R.id.view_click_tag, now)
            onClick(it)
        }
    }
}
