/*
 * Adds a return point panel to the given ConstraintLayout and slides it vertically. show makes it
 * visible, measures its height once and animates it down from above to topOffset. hide animates it
 * away and sets it to GONE afterwards, and setPointInfo fills its address and distance bindings.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.databinding.LayoutReturnPointPageBinding
import com.mmuu.travel.client.R
import app.navigation.AnimatorUtils
import app.navigation.DensityUtils
import app.navigation.StatusBarUtils

class ReturnPointPage(activity: FragmentActivity, layout: ConstraintLayout) {

    val binding: LayoutReturnPointPageBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.layout_return_point_page, layout, false, null
        )
    var rootHeight = 0f
    /**
     * Example: 54 dp at density 2 is 108 px, and a 48 px status bar adds to that, so the panel
     * rests at 156 px.
     */
    val topOffset =
        (DensityUtils.dp2px(activity, 54f) +
                StatusBarUtils.getStatusBarHeight(activity)).toFloat()
    var offscreenOffset = 0f

    init {
        layout.addView(binding.root)
        // An empty click listener makes the panel clickable, so taps on it do not reach the views
        // beneath.
        binding.root.setOnClickListener { }
    }

    val isShowing: Boolean get() = binding.root.visibility == View.VISIBLE

    fun setPointInfo(distance: Long, pointAddress: String) {
        // 数据绑定变量：地址与距离文字
        binding.setVariable(13, pointAddress)
        binding.setVariable(14, "距离${distance}米")
    }

    fun hide() {
        if (binding.root.visibility == View.GONE) return
        // The view becomes GONE only in the end listener, so isShowing stays true while the panel
        // slides out.
        AnimatorUtils.translationY(binding.root, 100, topOffset, -rootHeight)
            .also {
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.root.visibility = View.GONE
                        super.onAnimationEnd(animation)
                    }
                })
            }
    }

    fun show() {
        if (binding.root.visibility == View.VISIBLE) return
        binding.root.visibility = View.VISIBLE
        // The height is measured only on the first show and reused, so later layout changes do not
        // alter the slide distance.
        if (rootHeight == 0f) {
            rootHeight = DensityUtils.measureHeight(binding.root).toFloat()
        }
        if (offscreenOffset == 0f) {
            offscreenOffset = topOffset + rootHeight
        }
        // Example: a height of 200 and a topOffset of 156 make the panel travel 356 px in 100 ms
        // at constant speed.
        ObjectAnimator.ofFloat(binding.root, "translationY", -rootHeight, topOffset).apply {
            duration = 100
            interpolator = LinearInterpolator()
        }.start()
    }
}
