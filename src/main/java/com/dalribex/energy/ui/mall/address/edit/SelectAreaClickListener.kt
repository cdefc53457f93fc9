/*
 * Opens SearchAddressActivity to pick an area, passing the current editingAddress as the "data"
 * extra. It launches through the activity's addressPickerLauncher, so the result reaches that
 * launcher's registered callback. Taps within one second of the last accepted one are ignored.
 */
package com.dalribex.energy.ui.mall.address.edit

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalribex.energy.ui.mall.address.search.SearchAddressActivity
import com.velnono.base.R

class SelectAreaClickListener(
    private val view: TextView,
    private val activity: ShippingAddressEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // ignore repeated clicks within one second
        val lastClickTime = (this.view.getTag(R.id.view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime <= 1000) return
        val intent = android.content.Intent(activity, SearchAddressActivity::class.java)
        intent.putExtra("data", activity.editingAddress)
        activity.addressPickerLauncher.launch(intent)
        this.view.setTag(R.id.view_click_tag, currentTime)
    }
}
