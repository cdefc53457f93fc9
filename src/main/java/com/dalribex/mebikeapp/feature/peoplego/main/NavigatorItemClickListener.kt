/*
 * Switches the home pager straight to the stored position, with smooth scrolling off so no pages
 * in between slide past.
 */
package com.dalribex.mebikeapp.feature.peoplego.main

import android.view.View

/**
 * A tap on a bottom menu item shows its page.
 */
class NavigatorItemClickListener(
    private val menuType: Int,
    private val position: Int,
    private val activity: PeopleGoMainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.vpHome.setCurrentItem(position, false)
    }
}
