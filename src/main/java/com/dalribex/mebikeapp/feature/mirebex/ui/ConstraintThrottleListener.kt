/*
 * Keeps a one-second click throttle on a ConstraintLayout. An accepted click only records its time
 * in the layout's tag.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.R.id

/**
 * 通用ConstraintLayout节流监听器
 */
class ConstraintThrottleListener(
    private val layout: ConstraintLayout
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tag = layout.getTag(id.view_click_tag)
        val lastClickTime = (tag as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        // Only the timestamp changes here, so a click through this listener has no other visible
        // effect.
        if (currentTime - lastClickTime > 1000) {
            layout.setTag(id.view_click_tag, currentTime)
        }
    }
}
