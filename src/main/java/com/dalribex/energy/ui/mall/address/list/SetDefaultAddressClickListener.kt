package com.dalribex.energy.ui.mall.address.list

import android.view.View
import android.widget.TextView
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.velnono.base.R

class SetDefaultAddressClickListener(private val position: Int, private val view: TextView, private val address: SearchAddressPoiEntity, private val adapter: ShippingAddressListAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val thisClickTime = System.currentTimeMillis()
        if (thisClickTime - lastClickTime > 1000) {
            // Only a non-default address fires the callback. The flag is set to 1 locally first,
            // so later taps are ignored; a failed request sets it back to 0.
            if (address.defaultFlag == 0) {
                address.defaultFlag = 1
                adapter.onSetDefaultClick?.invoke(address, position)
            }
            // The time is stored even when the address was already default.
            view.setTag(R.id.view_click_tag, thisClickTime)
        }
    }
}
