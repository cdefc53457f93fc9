/*
 * Opens the breakdown-report screen with the current ride's plant number, bike id, price-rule URL,
 * helmet-lock value and order id from the activity's view model. Repeat clicks within one second
 * are ignored, using a time tag stored on the view.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.view.View
import android.widget.LinearLayout
import com.dalribex.mebikeapp.feature.mirebex.breakdown.BreakdownActivity
import com.velnono.base.R

/**
 * 故障报修点击监听器
 */
class BreakdownClickListener(
    val view: LinearLayout,
    val activity: MireBexActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val tagId = R.id.view_click_tag
        val lastClickTime = view.getTag(tagId) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        
        if (currentTimeMillis - lastClickTime > 1000) {
            // A null helmet-lock value is sent as 0 and a null order id as an empty string.
            BreakdownActivity.BreakdownLauncher.start(
                activity, 
                activity.viewModel().plantNumber,
                activity.viewModel().bikeId,
                activity.viewModel().priceRuleUrl,
                activity.viewModel().helmetLockLiveData.value?.toInt() ?: 0,
                activity.viewModel().orderId ?: ""
            )
            view.setTag(tagId, currentTimeMillis)
        }
    }
}
