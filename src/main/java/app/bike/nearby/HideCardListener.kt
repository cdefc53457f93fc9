/*
 * Hides the activity's card once its animation ends, so the card stays visible while it animates
 * out.
 */
package app.bike.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.dalribex.mebikeapp.feature.exclusive.nearBike.NearBikeActivity

class HideCardListener(@JvmField val activity: NearBikeActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {

        val activity = activity
        activity.mBinding.cardView.visibility = View.GONE
    }
}
