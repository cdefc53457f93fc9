/*
 * Opens the phone dialer with the loaded store's mobile number, dropping any click that comes
 * within a second of the last accepted one by keeping a timestamp tag on the bound text view.
 */
package com.dalribex.energy.ui.rent.mall.store.details

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.velnono.base.R

class CallStoreClickListener(private val view: TextView, private val activity: RentStoreDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // A missing tag reads as 0, so the first click always passes.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (currentTime - lastClickTime > 1000L) {
            (activity.viewModel as RentStoreDetailsViewModel).storeLiveData.value?.run {
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$userMobile")))
            }
            // The tag is written even when no store is loaded, so the one-second window still
            // starts.
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
