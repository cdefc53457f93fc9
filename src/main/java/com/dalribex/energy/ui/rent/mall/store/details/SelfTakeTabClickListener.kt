/*
 * Switches the store details screen to store pickup: it swaps the tab image, sets take type 0 in
 * the view model, then auto-refreshes the refresh layout, so the refresh starts after the take
 * type has changed.
 */
package com.dalribex.energy.ui.rent.mall.store.details

import android.view.View
import com.dalribex.energy.R.mipmap
import com.dalribex.energy.databinding.ActivityRentStoreDetailsBinding
import com.velnono.base.R

class SelfTakeTabClickListener(private val view: View, private val activity: RentStoreDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Dropped clicks leave the tag unchanged; after a click accepted at 4500, one at 5000 is
        // dropped, while one at 5600 passes because 1100 is more than 1000.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (currentTime - lastClickTime > 1000L) {
            activity.binding.ivTakeTypeTab.setImageResource(mipmap.tab_go_store_take_bike)
            // 0: pick up the bike at the store
            (activity.viewModel as RentStoreDetailsViewModel).takeType = 0
            (activity.binding!! as ActivityRentStoreDetailsBinding).refreshLayout.autoRefresh()
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
