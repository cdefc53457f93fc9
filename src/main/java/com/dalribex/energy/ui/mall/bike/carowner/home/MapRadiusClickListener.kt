/*
 * Click handler that starts CarOwnerBikeMapActivity with the page's latitude and longitude as
 * extras, at most once per second for this view.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import android.content.Intent
import android.view.View
import com.dalribex.energy.ui.mall.bike.carowner.map.CarOwnerBikeMapActivity
import com.velnono.base.R as BaseR

/**
 * Opens the bike's map at its last location.
 */
class MapRadiusClickListener(private val view: View, private val page: CarOwnerAlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            // The coordinates are read when the click happens, so the map gets whatever the page
            // last stored; the map activity must read them under the same keys, latitude and
            // longitude.
            page.context.startActivity(
                Intent(page.context, CarOwnerBikeMapActivity::class.java)
                    .putExtra("latitude", page.latitude)
                    .putExtra("longitude", page.longitude)
            )
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
