/*
 * Starts MyDriveActivity on a tap, at most once per second for this view.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import android.view.View
import android.content.Intent
import com.dalribex.energy.ui.mall.bike.carowner.drive.MyDriveActivity
import com.velnono.base.R as BaseR

/**
 * Opens the owner's riding statistics.
 */
class BgDriveInfoClickListener(private val view: View, private val page: CarOwnerAlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        // The time is kept on the view's tag, so the interval counts per view; a first click
        // compares with 0 and always passes, and a second click 600 ms later is dropped.
        if (now - lastClickTime > 1000) {
            page.context.startActivity(Intent(page.context, MyDriveActivity::class.java))
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
