/*
 * Opens the bike's price rule web page, titled with the price_rule string, when the text view is
 * clicked. It uses the same one-second guard, with the time kept in the view's tag.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import android.view.View
import android.widget.TextView
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.velnono.base.R as BaseR
import com.mmuu.travel.client.R

class PriceRuleClickListener(
    private val view: TextView,
    private val activity: BikeConfirmUseActivity,
    private val data: BikeDetailsResponse.DataBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val time = System.currentTimeMillis()
        // Example: a click at 1500 ms after one accepted at 1000 ms gives 500, which is not over
        // 1000. Nothing opens and the stored 1000 stays.
        if (time - lastClickTime > 1000) {
            ActivityNavigator.openWebPage(activity, activity.resources.getString(R.string.price_rule), data.priceRuleUrl)
            view.setTag(BaseR.id.view_click_tag, time)
        }
    }
}
