/*
 * On a click, opens the store details for the storeId in page.bikeDetails, using the page's
 * context.
 */
package com.dalribex.energy.ui.rent.mirebex.page

import android.view.View
import com.dalribex.energy.ui.rent.mall.store.details.RentStoreDetailsActivity
import com.velnono.base.R as BaseR

/**
 * Opens the bike's store, where battery service cards are sold.
 */
class ChangeBatteryServiceClickListener(private val view: View, private val page: AlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            // Before the bike details are loaded, the click opens nothing but still starts the
            // one-second guard.
            page.bikeDetails?.let { details ->
                RentStoreDetailsActivity.Starter.start(details.storeId, page.context)
            }
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
