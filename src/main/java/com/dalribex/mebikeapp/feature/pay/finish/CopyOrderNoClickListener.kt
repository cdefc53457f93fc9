/*
 * Opens the order-question screen for the given order number when the text is tapped, throttled by
 * the time last stored in that view's tag.
 */
package com.dalribex.mebikeapp.feature.pay.finish

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import app.navigation.ActivityNavigator

class CopyOrderNoClickListener(
    private val view: TextView,
    private val orderNo: String,
    private val context: PayFinishActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        // Ignore repeated clicks within one second
        if (currentTimeMillis - lastClickTime > 1000L) {
            // An empty order number, which the activity passes when the intent has no orderNo
            // extra, skips navigation, but the tap time is still recorded.
            if (orderNo.isNotEmpty()) {
                ActivityNavigator.openOrderQuestion(context, orderNo)
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
