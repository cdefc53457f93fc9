/*
 * On a click, opens RentOperateAreaActivity for the bike in page.bikeDetails, starting it from the
 * page's context.
 */
package com.dalribex.energy.ui.rent.mirebex.page

import android.view.View
import com.dalribex.energy.ui.rent.operate.RentOperateAreaActivity
import com.velnono.base.R as BaseR

/**
 * Opens the map of the area the rental bike may be used in.
 */
class MapViewRadiusClickListener(private val view: View, private val page: AlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            // Before the bike details load, the activity is still started, with bike id 0.
            RentOperateAreaActivity.Launcher.start(page.bikeDetails?.bikeId ?: 0, page.context)
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
