/*
 * Opens the action page through ActivityNavigator with the share fragment's context. Taps within
 * one second of the last accepted one are ignored.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import android.widget.ImageView
import app.navigation.ActivityNavigator
import com.velnono.base.R.id.view_click_tag

class ShareActionClickListener(val view: ImageView, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The timestamp lives in a tag on this listener's view, so each view keeps its own.
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            ActivityNavigator.openAction(fragment.context)
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
