/*
 * Retries the order list by hiding the error layout, re-enabling load-more and starting an
 * automatic refresh, with a one-second tap guard kept in the button's tag.
 */
package com.dalribex.appointment.ui.order

import android.view.View
import android.widget.Button
import com.dalribex.appointment.databinding.ActivityOrderListBinding
import com.velnono.base.R

class OrderListRetryClickListener(
    private val view: Button,
    private val activity: OrderListActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewClickTag = R.id.view_click_tag
        val lastClickTime = view.getTag(viewClickTag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            // The error view is hidden before the refresh begins; the binding is cast to
            // ActivityOrderListBinding to reach its refreshLayout.
            activity.binding.layoutError.parentView.visibility = View.GONE
            (activity.binding as ActivityOrderListBinding).refreshLayout.setEnableLoadMore(true)
            (activity.binding as ActivityOrderListBinding).refreshLayout.autoRefresh()
            view.setTag(viewClickTag, currentTimeMillis)
        }
    }

}
