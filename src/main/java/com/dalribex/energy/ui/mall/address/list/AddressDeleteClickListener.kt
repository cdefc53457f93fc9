/*
 * Handles the delete tap on an address row, giving the address and its position to the adapter's
 * delete callback and ignoring taps that come within one second of the last accepted one.
 */
package com.dalribex.energy.ui.mall.address.list

import android.view.View
import android.widget.TextView
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.velnono.base.R

class AddressDeleteClickListener(
    private val position: Int,
    private val view: TextView,
    private val address: SearchAddressPoiEntity,
    private val adapter: ShippingAddressListAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no tag yet the value reads as 0, so the first tap always passes.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val thisClickTime = System.currentTimeMillis()
        if (thisClickTime - lastClickTime > 1000) {
            adapter.onDeleteClick?.invoke(address, position)
            view.setTag(R.id.view_click_tag, thisClickTime)
        }
    }
}
