/*
 * Switches the store details screen to delivery: it swaps the take-type tab image, sets the view
 * model's take type to 1 and then starts the refresh layout's auto refresh, so the new take type
 * is already set when the refresh begins.
 */
package com.dalribex.energy.ui.rent.mall.store.details

import android.view.View
import com.dalribex.energy.R.mipmap
import com.dalribex.energy.databinding.ActivityRentStoreDetailsBinding
import com.velnono.base.R

class DeliveryTabClickListener(private val view: View, private val activity: RentStoreDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The timestamp lives on the listener's own view, not on the clicked v; for example, last
        // 4500 and a click at 5000 give 500, so that click is dropped.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (currentTime - lastClickTime > 1000L) {
            activity.binding.ivTakeTypeTab.setImageResource(mipmap.tab_send_bike_to_family)
            // 1: deliver the bike to the customer
            (activity.viewModel as RentStoreDetailsViewModel).takeType = 1
            (activity.binding!! as ActivityRentStoreDetailsBinding).refreshLayout.autoRefresh()
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
