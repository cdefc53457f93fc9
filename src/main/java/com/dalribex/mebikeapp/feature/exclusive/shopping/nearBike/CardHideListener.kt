/*
 * Sets the activity's card view to GONE, so it also takes no layout space, once the animator it
 * listens to ends.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CardHideListener(
    val activity: NearBikeActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.cardView.visibility = View.GONE
    }
}
