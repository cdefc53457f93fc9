/*
 * Sends the latitude and longitude of the store at position to the adapter's onStoreClick
 * callback, at most once per second for each view.
 */
package com.dalribex.energy.ui.mall.bike.product.store

import android.view.View
import android.widget.TextView
import com.velnono.base.R

class BikeStoreItemClickListener(val view: TextView, val adapter: BikeMallSelectStoreAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewId = R.id.view_click_tag
        val lastClickTime = (view.getTag(viewId) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            adapter.onStoreClick?.invoke(adapter.stores[position].latitude, adapter.stores[position].longitude)

            // The time is stored only after an accepted tap, so the next second is measured from
            // that tap.
            view.setTag(viewId, currentTime)
        }
    }
}
