/*
 * When the animation this listener is attached to ends, it starts the activity's
 * refreshAnimatorSet unless that set is already running. If the set is null, nothing happens.
 */
package com.dalribex.energy.ui.mall.address.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SearchAnimatorEndListener(private val activity: SearchAddressActivity) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        //如果执行的刷新的逻辑动画未执行，则继续刷新动画
        if (activity.refreshAnimatorSet?.isRunning != true) {
            activity.refreshAnimatorSet?.start()
        }
    }
}
