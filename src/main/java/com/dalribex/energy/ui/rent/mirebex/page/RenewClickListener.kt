/*
 * Opens ConfirmRenewActivity for the page's current order number. Taps are debounced by a
 * timestamp kept as a Long tag on the bound view, not on the view passed to onClick.
 */
package com.dalribex.energy.ui.rent.mirebex.page

import android.view.View
import com.dalribex.energy.ui.renew.confirm.ConfirmRenewActivity
import com.velnono.base.R as BaseR

/**
 * Opens the renewal of the current rental order.
 */
class RenewClickListener(private val view: View, private val page: AlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            page.bikeDetails?.orderNo?.let { orderNo ->
                // intentType 0 renews a rental order.
                ConfirmRenewActivity.Launcher.launch(0, orderNo, page.context)
            }
            // The time is stored even when no order number was found, so a repeat tap within the
            // second is still dropped.
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
