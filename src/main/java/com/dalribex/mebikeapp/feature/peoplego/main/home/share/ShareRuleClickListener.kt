/*
 * Shows the price rule page, acting on at most one tap per second. If no rule URL is cached yet,
 * it asks the view model to reload instead of navigating, but only once a location with
 * coordinates exists. Otherwise it opens the URL in a web page titled with the price_rule string.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import android.widget.TextView
import app.util2.AppUtils
import app.navigation.ActivityNavigator
import com.velnono.base.R.id.view_click_tag
import com.mmuu.travel.client.R
import screen.ScreenUtils

class ShareRuleClickListener(val view: TextView, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            runCatching {
                if (AppUtils.priceRuleUrl.isNullOrEmpty()) {
                    //如果为空, 需要刷新
                    if (ScreenUtils.locationConfig?.latLng != null) {
                        fragment.viewModel.refreshData()
                    }
                } else {
                    //跳转
                    ActivityNavigator.openWebPage(
                        fragment.requireActivity(),
                        fragment.getString(R.string.price_rule),
                        AppUtils.priceRuleUrl
                    )
                }
            }
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
