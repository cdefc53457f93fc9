/*
 * Works like the main return button, but for the second one. A click disables btnReturnBikeSecond
 * and calls the view model's pre-return step with 1, and repeat clicks within one second are
 * ignored.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.databinding.ActivityMireBexNewBinding
import com.velnono.base.R

/**
 * 第二个还车按钮点击监听器
 */
class SecondReturnBikeClickListener(
    val view: TextView,
    val binding: ActivityMireBexNewBinding,
    val activity: MireBexActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val tagId = R.id.view_click_tag
        val lastClickTime = view.getTag(tagId) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        
        if (currentTimeMillis - lastClickTime > 1000) { // 防抖1秒
            // Only the second button is disabled here; the main button keeps whatever state it
            // has.
            binding.btnReturnBikeSecond.isEnabled = false
            
            activity.viewModel().preReturnBike(1)
            
            view.setTag(tagId, currentTimeMillis)
        }
    }
}
