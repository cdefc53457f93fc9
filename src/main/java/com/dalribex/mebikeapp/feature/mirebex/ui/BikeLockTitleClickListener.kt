/*
 * Forwards clicks on the bike-lock title to the activity, passing the title's current text, under
 * the same one-second throttle.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.FrameLayout
import com.dalribex.mebikeapp.databinding.ActivityMireBexNewBinding
import com.velnono.base.R.id

/**
 * 车锁标题点击监听器
 */
class BikeLockTitleClickListener(
    private val view: FrameLayout,
    private val binding: ActivityMireBexNewBinding,
    private val activity: MireBexActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The last accepted click time is kept as a Long tag on the view. A missing or non-Long
        // tag reads as 0, so the first click passes.
        val tag = view.getTag(id.view_click_tag)
        val lastClickTime = (tag as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            val text = binding.tvBikeLockTitle.text
            activity.handleBikeLockClick(text)
            view.setTag(id.view_click_tag, currentTime)
        }
    }
}
