/*
 * Runnable that either starts an endless scan line sweep or moves the line back to the top,
 * depending on mode.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

internal class ScanLineAnimator(
    private val scanActivity: ScanActivity,
    private val mode: Int,
) : Runnable {

    override fun run() {
        with(scanActivity) {
            when (mode) {
                0 -> {
                    val bgHeight = binding.relBackgroundBorder.height
                    // A height of 0 means the border has not been measured yet, and in that case
                    // no animator starts. For example, with a 600 px border and a 20 px line, the
                    // line moves from 0 to 580 in 2 s and then back.
                    if (bgHeight > 0) {
                        ObjectAnimator.ofFloat(binding.imgScanLine, "translationY", 0f, bgHeight - binding.imgScanLine.height.toFloat())
                            .apply {
                                duration = 2000L
                                repeatCount = ObjectAnimator.INFINITE
                                repeatMode = ObjectAnimator.REVERSE
                                interpolator = LinearInterpolator()
                                start()
                                // The animator is kept on the activity. The reset branch below
                                // only moves the line and does not touch this animator.
                                scanLineAnimator = this
                            }
                    }
                }

                else -> {
                    // 重置动画位置
                    binding.imgScanLine.translationY = 0f
                }
            }
        }
    }
}
