/*
 * Handles a tap on an address row's image, passing the address to the adapter's item callback with
 * true and dropping taps within one second of the last accepted one.
 */
package com.dalribex.energy.ui.mall.address.list

import android.view.View
import android.widget.ImageView
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.velnono.base.R

class AddressSelectClickListener(private val view: ImageView, private val adapter: ShippingAddressListAdapter, private val address: SearchAddressPoiEntity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val thisClickTime = System.currentTimeMillis()
        if (thisClickTime - lastClickTime > 1000) {
            adapter.onItemClick?.invoke(address, true)
            // The time is kept on this view, so each row's image is timed on its own.
            view.setTag(R.id.view_click_tag, thisClickTime)
        }
    }
}
