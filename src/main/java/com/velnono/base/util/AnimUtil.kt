/*
 * Builds animator sets ready to start; the duration set on each AnimatorSet is applied to every
 * animator it plays.
 */
package com.velnono.base.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object AnimUtil {

    /** The centre pin jumps up and back while its shadow line shrinks and grows. */
    @JvmStatic
    fun createCenterJumpAnimator(centerView: View, bottomView: View): AnimatorSet {
        // Moves up by the dp2px value of 15 and back within 500 ms, while the shadow narrows to
        // half its width and returns.
        val jump = ObjectAnimator.ofFloat(centerView, View.TRANSLATION_Y, 0f, -DensityUtil.dp2px(centerView.context, 15f).toFloat(), 0f)
        val shadow = ObjectAnimator.ofFloat(bottomView, View.SCALE_X, 1f, 0.5f, 1f)
        return AnimatorSet().apply {
            playTogether(jump, shadow)
            duration = 500
        }
    }

    /** One full turn of the view, repeated until the set is ended. */
    @JvmStatic
    fun createRefreshAnimator(view: View): AnimatorSet {
        val rotate = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            // Repeats without end, 1000 ms per turn.
            repeatCount = ObjectAnimator.INFINITE
        }
        return AnimatorSet().apply {
            play(rotate)
            duration = 1000
        }
    }
}
