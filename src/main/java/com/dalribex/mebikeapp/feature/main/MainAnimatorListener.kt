/*
 * Chains refresh animations: when an animation using this listener ends, it starts the fragment's
 * refreshSetB set, unless that set is null or already running.
 */
package com.dalribex.mebikeapp.feature.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MainAnimatorListener(val fragment: MainFragment): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (fragment.refreshSetB != null) {
            if (!fragment.refreshSetB!!.isRunning()) {
                fragment.refreshSetB?.start()
            }
        }
    }
}
