/*
 * Closes the address edit screen when the back button is tapped, keeping the last accepted tap
 * time as a view tag so that taps within one second of it are dropped.
 */
package com.dalribex.energy.ui.mall.address.edit

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import android.widget.ImageView
import com.velnono.base.R

class BackClickListener(
    private val view: ImageView,
    private val activity: ShippingAddressEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // ignore repeated clicks within one second
        val lastClickTime = (this.view.getTag(R.id.view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime <= 1000) return
        activity.finish()
        // The time is stored only after finish(), so a dropped tap does not restart the one-second
        // window.
        this.view.setTag(R.id.view_click_tag, currentTime)
    }
}
