/*
 * Shows or hides the cost-details panel when the arrow is tapped, reaching into the activity's
 * binding for both the panel and the arrow image.
 */
package com.dalribex.mebikeapp.feature.pay.finish

import android.view.View
import android.widget.ImageView
import com.velnono.base.R

class CostDetailsToggleListener(
    private val view: ImageView,
    private val activity: PayFinishActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        // Ignore repeated clicks within one second
        if (currentTimeMillis - lastClickTime > 1000L) {
            // Any state other than VISIBLE, including INVISIBLE, counts as closed, so the tap
            // opens the panel.
            if (activity.binding.orderCostDetailsLayout.visibility == View.VISIBLE) {
                activity.binding.orderCostDetailsLayout.visibility = View.GONE
                // The arrow's rotation follows the panel: 180 degrees when hidden, 0 when shown.
                activity.binding.ivArrow.rotation = 180f
            } else {
                activity.binding.orderCostDetailsLayout.visibility = View.VISIBLE
                activity.binding.ivArrow.rotation = 0f
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
