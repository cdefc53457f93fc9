/*
 * Opens the order progress screen from the order details screen, ignoring taps within one second
 * of the last accepted one. The timestamp is kept in a tag on the given TextView.
 */
package com.dalribex.appointment.ui.order

import android.view.View
import android.widget.TextView
import com.velnono.base.R

class ProgressDetailsClickListener(
    private val view: TextView,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            // A null or empty preOrderNo skips navigation, but the tap is still stamped and so
            // still starts a new one-second window.
            activity.viewModel.preOrderNo?.takeUnless { it.isNullOrEmpty() }?.let {
                OrderProgressDetailsActivity.Navigator.start(activity, it)
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
