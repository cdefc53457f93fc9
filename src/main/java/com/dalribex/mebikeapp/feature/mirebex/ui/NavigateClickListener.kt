/*
 * On a throttled click, moves the map camera to the user's stored position.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.ImageView
import com.velnono.base.R.id

/**
 * 当前位置点击监听器
 */
class NavigateClickListener(
    private val view: ImageView,
    private val activity: MireBexActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tag = view.getTag(id.view_click_tag)
        val lastClickTime = (tag as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            // A latitude of exactly 0.0 is treated as no known position, so the camera stays where
            // it is. The click still counts toward the one-second throttle.
            if (activity.viewModel().userLatitude != 0.0) {
                activity.mapController?.moveCameraTo(activity.viewModel().userLatitude, activity.viewModel().userLongitude)
            }
            view.setTag(id.view_click_tag, currentTime)
        }
    }
}
