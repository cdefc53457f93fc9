/*
 * Opens the shipping-address list in selection mode through the activity's resultLauncher. The
 * chosen address therefore comes back later as an activity result, not here. Repeat clicks within
 * one second are ignored.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalribex.energy.ui.mall.address.list.ShippingAddressListActivity
import com.velnono.base.R

class MelsaRexSelectAddressClickListener(private val view: TextView, private val activity: MelsaRexConfirmOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            val shippingAddressListIntent = Intent(activity, ShippingAddressListActivity::class.java)
            // SELECT_ADDRESS set to true marks this launch as a selection. The reply reaches
            // whatever callback resultLauncher was registered with, not this listener.
            shippingAddressListIntent.putExtra("SELECT_ADDRESS", true)
            // resultLauncher must already be registered on the activity before this click, or
            // launch cannot deliver a result.
            activity.resultLauncher.launch(shippingAddressListIntent)
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
