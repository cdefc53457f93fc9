/*
 * Opens the customer-service page when the layout is clicked, ignoring clicks that come within one
 * second of the last accepted one.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.LinearLayout
import com.velnono.base.R
import app.navigation.IntentNavigator

class ServiceClickListener(
    val view: LinearLayout,
    val activity: MireBexActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val tagId = R.id.view_click_tag
        val lastClickTime = view.getTag(tagId) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        
        if (currentTimeMillis - lastClickTime > 1000) { // 防抖1秒
            IntentNavigator.openCustomerService(activity)
            // The time is stored only after the page is opened, so ignored clicks don't reset the
            // wait.
            view.setTag(tagId, currentTimeMillis)
        }
    }
}
