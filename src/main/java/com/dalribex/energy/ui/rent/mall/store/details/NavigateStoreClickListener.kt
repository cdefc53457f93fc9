/*
 * Shows SelectMapDialog for the loaded store's latitude and longitude, using the same one-second
 * click throttle as the other store detail listeners.
 */
package com.dalribex.energy.ui.rent.mall.store.details

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import com.velnono.common.project.ui.dialog.SelectMapDialog

class NavigateStoreClickListener(private val view: TextView, private val activity: RentStoreDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (currentTime - lastClickTime > 1000L) {
            (activity.viewModel as RentStoreDetailsViewModel).storeLiveData.value?.run {
                SelectMapDialog.show(
                    activity,
                    activity.supportFragmentManager,
                    latitude,
                    longitude
                )
            }
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
