/*
 * On a click, starts RentNearStoreActivity from the page's context, with no extras.
 */
package com.dalribex.energy.ui.rent.mirebex.page

import android.view.View
import android.content.Intent
import com.dalribex.energy.ui.rent.mall.near.RentNearStoreActivity
import com.velnono.base.R as BaseR

/**
 * Opens the stores near the user, where batteries can be swapped.
 */
class ChangeBatterySiteClickListener(private val view: View, private val page: AlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            val intent = Intent(page.context, RentNearStoreActivity::class.java)
            page.context.startActivity(intent)
            // The tag lives on view, so each button keeps its own one-second guard.
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
