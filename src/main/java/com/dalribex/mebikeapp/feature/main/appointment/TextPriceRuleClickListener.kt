/*
 * Opens the price-rule web page from the bike info page's text link, with the same one-second
 * debounce and price_rule title as the image listener.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import android.widget.TextView
import app.navigation.ResourceUtils
import com.mmuu.travel.client.R
import app.navigation.ActivityNavigator

class TextPriceRuleClickListener(
    private val view: TextView, private val page: BikeInfoPage
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = view.getTag(com.velnono.base.R.id.view_click_tag) as? Long ?: 0L
        // ignore repeated clicks within one second
        if (now - lastClickTime > 1000) {
            // 预约价格规则
            val url = page.priceRuleUrl
            // A null or empty priceRuleUrl opens nothing, yet the accepted tap still refreshes the
            // stored tap time below.
            if (!url.isNullOrEmpty()) {
                ActivityNavigator.openWebPage(
                    page.context, ResourceUtils.getString(R.string.price_rule), page.priceRuleUrl
                )
            }
            view.setTag(com.velnono.base.R.id.view_click_tag, now)
        }
    }

}
