/*
 * Forwards clicks on the second bike-lock button to the activity, passing the button's current
 * text. Clicks within one second of the last accepted click are dropped.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.databinding.ActivityMireBexNewBinding
import com.velnono.base.R.id

/**
 * 车锁二级按钮点击监听器
 */
class BikeLockSecondClickListener(
    private val view: TextView,
    private val binding: ActivityMireBexNewBinding,
    private val activity: MireBexActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tag = view.getTag(id.view_click_tag)
        val lastClickTime = (tag as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        // The click time is stored only after handling. Example: with a click accepted at 5000 ms,
        // a click at 5800 is dropped and one at 6001 passes.
        if (currentTime - lastClickTime > 1000) {
            val text = binding.btnBikeLockSecond.text
            activity.handleBikeLockClick(text)
            view.setTag(id.view_click_tag, currentTime)
        }
    }
}
