/*
 * Opens CheckNearBikeActivity for the vehicle type held in the fragment's view model, acting on at
 * most one tap per second. That type is whichever one the type listeners last set.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import com.dalribex.mebikeapp.feature.peoplego.map.CheckNearBikeActivity
import com.velnono.base.R.id.view_click_tag

/**
 * 查看附近车辆
 **/
class ShareCheckNearBikeClickListener(val view: View, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            // requireActivity throws for a detached fragment; runCatching swallows that, and the
            // tap is still timestamped.
            runCatching {
                val activity = fragment.requireActivity()
                CheckNearBikeActivity.Launcher.start(
                    fragment.viewModel.bikeType,
                    activity
                )
            }
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
