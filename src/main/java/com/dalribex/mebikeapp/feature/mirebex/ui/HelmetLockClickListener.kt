/*
 * Sends the open-helmet-lock box instruction through the activity's view model when the frame is
 * clicked, at most once per second.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.FrameLayout
import com.velnono.base.R
import com.velnono.common.data.BoxInstructEnum

/**
 * 开头盔锁点击监听器
 */
class HelmetLockClickListener(
    val view: FrameLayout,
    val activity: MireBexActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val tag = R.id.view_click_tag
        val time = view.getTag(tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        
        // Only an accepted click updates the tag, so ignored clicks don't push the wait further
        // out.
        if (currentTimeMillis - time > 1000) { 
            activity.viewModel().sendBoxInstruct(BoxInstructEnum.OPEN_HELMET_LOCK)
            view.setTag(tag, currentTimeMillis)
        }
    }
}
