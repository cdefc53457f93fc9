/*
 * Handles a tap on an address row's body, passing the address to the adapter's item callback with
 * false, which tells it apart from the select listener's true.
 */
package com.dalribex.energy.ui.mall.address.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.velnono.base.R

class AddressEditClickListener(
    private val view: ConstraintLayout,
    private val adapter: ShippingAddressListAdapter,
    private val address: SearchAddressPoiEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val thisClickTime = System.currentTimeMillis()
        // The time is stored only on an accepted tap, so taps at t, t+800 and t+1001 give two
        // callbacks.
        if (thisClickTime - lastClickTime > 1000) {
            adapter.onItemClick?.invoke(address, false)
            view.setTag(R.id.view_click_tag, thisClickTime)
        }
    }
}
