/*
 * Advances a three-step guide on throttled clicks, keeping the current step in activity.lastCode.
 * Clicks within one second of the last accepted click are dropped.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.TextView
import com.velnono.base.R.id
import com.mmuu.travel.client.R
import compat.ColorCompat

/**
 * 节流式引导点击监听器
 */
class GuideClickListener(
    private val guideView: TextView,
    private val activity: MireBexActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tag = guideView.getTag(id.view_click_tag)
        val lastClickTime = (tag as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            // Step 0 moves to 1 and shows the second image with the color_737373 background. Step
            // 1 moves to 2 and shows the third image with new button text. Any other value calls
            // finishGuide.
            when (activity.lastCode) {
                0 -> {
                    // 第一步
                    activity.lastCode += 1
                    activity.binding.guideImageView.setImageResource(com.mmuu.travel.client.R.drawable.use_bike_guide_2)
                    activity.binding.guideLayout.setBackgroundColor(ColorCompat.getColor(activity, com.mmuu.travel.client.R.color.color_737373))
                }
                1 -> {
                    // 第二步
                    activity.lastCode += 1
                    activity.binding.guideImageView.setImageResource(com.mmuu.travel.client.R.drawable.use_bike_guide_3)
                    activity.binding.nextButton.text = activity.getString(R.string.i_know_button)
                }
                else -> {
                    activity.finishGuide()
                }
            }
            // The time is stored after the step runs, so a fast double tap advances only one step.
            guideView.setTag(id.view_click_tag, currentTime)
        }
    }
}
