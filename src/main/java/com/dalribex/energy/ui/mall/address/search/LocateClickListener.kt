/*
 * Handles taps on the locate button. If the last tap was more than a second ago, it copies
 * AppUtils.location into the activity's latitude and longitude and asks the activity's mapHelper
 * to move there.
 */
package com.dalribex.energy.ui.mall.address.search

import android.view.View
import android.widget.ImageView
import com.velnono.base.R
import app.util2.AppUtils

class LocateClickListener(
    private val view: ImageView,
    private val activity: SearchAddressActivity
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        //防止重复点击
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastClickTime) > 1000L) {
            val locate = AppUtils.location
            if (locate != null) {
                activity.latitude = locate.latitude
                activity.longitude = locate.longitude
                activity.mapHelper?.moveToLocation(locate)
            }
            // The tap time is stored even when no location is available, so a retry within a
            // second is ignored.
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
