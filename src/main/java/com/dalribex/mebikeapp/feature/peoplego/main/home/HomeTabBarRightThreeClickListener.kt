/*
 * Handles taps on the third home tab, acting on at most one tap per second. An accepted tap shows
 * the right-hand three-tab bar image and selects tab index 2.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home

import android.view.View
import android.widget.TextView
import com.velnono.base.R.id.view_click_tag
import com.mmuu.travel.client.R

/**
 * 首页tabBar三分标签
 **/
class HomeTabBarRightThreeClickListener(val view: TextView, val fragment: PeopleGoHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            fragment.binding!!.ivTabBar.setImageResource(R.mipmap.people_go_main_tar_bar_right_three)
            fragment.selectTab(2)
            // Only accepted taps update the stored time, so the one-second window counts from the
            // last tap that ran.
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
