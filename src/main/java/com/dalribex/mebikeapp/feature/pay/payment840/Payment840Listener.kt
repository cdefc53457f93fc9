/*
 * Resizes the payment pager on each frame of a height animation, chosen by kind, with 0 being the
 * only kind handled.
 */
package com.dalribex.mebikeapp.feature.pay.payment840

import android.animation.ValueAnimator

/**
 * Update listener of the payment page's pager-height animation (Payment840Activity.heightAnimator):
 * kind 0 sets the pager's height to the animated Int value and re-applies its layout params.
 */
class Payment840Listener(private val activity: Payment840Activity, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val pager = activity.binding.vpPayment
                val layoutParams = pager.layoutParams
                // The animator must produce Int values, as ValueAnimator.ofInt does; a Float value
                // would fail this cast.
                layoutParams.height = animation.animatedValue as Int
                // Assigning the params back makes the view request a new layout; changing the
                // height field alone would not.
                pager.layoutParams = layoutParams
            }
        }
    }
}
