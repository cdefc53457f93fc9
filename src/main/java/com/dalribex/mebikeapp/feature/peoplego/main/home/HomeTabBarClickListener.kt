/*
 * Handles taps on the home tab bar's second tab, acting on at most one tap per second. An accepted
 * tap shows the tab bar image for a two-tab or three-tab layout, then selects tab index 1.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home

import android.view.View
import android.widget.TextView
import com.velnono.base.R.id.view_click_tag
import com.mmuu.travel.client.R

/**
 * 首页tabBar标签
 **/
class HomeTabBarClickListener(val view: TextView, val fragment: PeopleGoHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing or non-Long tag reads as 0, so the first tap always passes.
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            if (fragment.tabList.size == 2) {
                fragment.binding!!.ivTabBar.setImageResource(R.mipmap.people_go_main_tar_bar_right_two)
            } else {
                fragment.binding!!.ivTabBar.setImageResource(R.mipmap.people_go_main_tar_bar_center_three)
            }
            fragment.selectTab(1)
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
