/*
 * Makes the tapped city the only checked entry in the adapter's list, redraws every row and passes
 * that city to onCityClick. Taps that come within a second of the last accepted one are ignored.
 */
package com.dalribex.energy.ui.mall.bike.product.store

import android.view.View
import android.widget.CheckedTextView
import com.velnono.base.R

class BikeCityFilterClickListener(val view: CheckedTextView, val cityAdapter: CityAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewId = R.id.view_click_tag
        val lastClickTime = (view.getTag(viewId) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        // A missing tag reads as 0, so the first tap passes. A tap exactly 1000 ms after the last
        // accepted one is still dropped, because the check is strictly greater.
        if (currentTime - lastClickTime > 1000) {
            cityAdapter.cities?.forEach {
                it.checked = false
            }
            cityAdapter.cities?.get(position)?.checked = true
            cityAdapter.notifyDataSetChanged()
            cityAdapter.cities?.get(position)?.let { cityAdapter.onCityClick?.invoke(it) }

            view.setTag(viewId, currentTime)
        }
    }
}
