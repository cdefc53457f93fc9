/*
 * Makes the tapped distance the only checked entry in the adapter's list, redraws the list and
 * passes that entry to onDistanceClick. Repeat taps within one second are dropped.
 */
package com.dalribex.energy.ui.mall.bike.product.store

import android.view.View
import android.widget.CheckedTextView
import com.velnono.base.R

class BikeDistanceFilterClickListener(val view: CheckedTextView, val distanceAdapter: DistanceAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewId = R.id.view_click_tag
        val lastClickTime = (view.getTag(viewId) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            distanceAdapter.distances?.forEach {
                it.checked = false
            }
            // position must lie inside distances, or get throws. With a null list nothing is
            // checked or reported, but the tap time is still stored.
            distanceAdapter.distances?.get(position)?.checked = true
            distanceAdapter.notifyDataSetChanged()
            distanceAdapter.distances?.get(position)?.let { distanceAdapter.onDistanceClick?.invoke(it) }

            view.setTag(viewId, currentTime)
        }
    }
}
