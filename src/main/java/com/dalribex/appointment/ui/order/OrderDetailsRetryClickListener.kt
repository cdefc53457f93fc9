/*
 * Reloads order details on tap, skipping taps within one second of the previous reload; the time
 * is stored in the view's tag only when a reload actually starts.
 */
package com.dalribex.appointment.ui.order

import android.view.View
import android.widget.TextView
import com.velnono.base.R

class OrderDetailsRetryClickListener(
    private val view: TextView,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewClickTag = R.id.view_click_tag
        val lastClickTime = view.getTag(viewClickTag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            activity.viewModel.loadOrderDetails()
            view.setTag(viewClickTag, currentTimeMillis)
        }
    }

}
