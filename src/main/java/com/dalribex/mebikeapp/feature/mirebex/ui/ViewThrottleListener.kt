/*
 * Keeps a one-second click throttle on any View. An accepted click only records its time in the
 * view's tag, and a missing tag reads as 0.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import com.velnono.base.R.id

/**
 * 节流点击监听器
 */
class ViewThrottleListener(private val view: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tag = view.getTag(id.view_click_tag)
        val lastClickTime = (tag as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            view.setTag(id.view_click_tag, currentTime)
        }
    }
}
