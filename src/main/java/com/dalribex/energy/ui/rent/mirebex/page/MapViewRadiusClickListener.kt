package com.dalribex.energy.ui.rent.mirebex.page

import android.view.View
import com.velnono.base.R as BaseR

/**
 * Moves the map back to the rental bike.
 */
class MapViewRadiusClickListener(private val view: View, private val page: AlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            page.operateAreaMap?.moveToBike()
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
