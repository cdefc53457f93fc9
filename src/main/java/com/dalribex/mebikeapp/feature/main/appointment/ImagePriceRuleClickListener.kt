/*
 * Opens the price-rule web page, titled with the price_rule string, when the bike info image is
 * tapped, and ignores repeat taps within one second.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import android.widget.ImageView
import app.navigation.ResourceUtils
import com.mmuu.travel.client.R
import app.navigation.ActivityNavigator

class ImagePriceRuleClickListener(
    private val view: ImageView, private val page: BikeInfoPage
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val lastClickTime = view.getTag(com.velnono.base.R.id.view_click_tag) as? Long ?: 0L
        // ignore repeated clicks within one second
        if (now - lastClickTime > 1000) {
            // 预约价格规则
            val url = page.priceRuleUrl
            // With a null or empty URL nothing opens, but the tap time is still stored, so further
            // taps within the next second are ignored as well.
            if (!url.isNullOrEmpty()) {
                ActivityNavigator.openWebPage(
                    page.context, ResourceUtils.getString(R.string.price_rule), page.priceRuleUrl
                )
            }
            view.setTag(com.velnono.base.R.id.view_click_tag, now)
        }
    }

}
