/*
 * Click handler on the no-purchase car owner page that runs the page's onGoShopping callback, at
 * most once per second for this view.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import android.view.View
import com.velnono.base.R as BaseR

/**
 * Opens the bike mall.
 */
class GoShoppingClickListener(private val view: View, private val page: CarOwnerNoBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            page.onGoShopping?.invoke()
            // The time is kept on the view's tag, so the one-second window belongs to the view
            // rather than to this listener.
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
