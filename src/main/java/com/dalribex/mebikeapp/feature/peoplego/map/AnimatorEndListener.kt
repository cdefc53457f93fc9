/*
 * Chains animations: when the animator it listens to ends, it starts the activity's
 * refreshBottomAnimator, unless that is null or already running, so it never restarts mid-run.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画结束后启动下一段动画
 */
class AnimatorEndListener(@JvmField val activity: CheckNearBikeActivity) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (activity.refreshBottomAnimator != null && !activity.refreshBottomAnimator!!.isRunning) {
            activity.refreshBottomAnimator?.start()
        }
    }
}
