/*
 * Opens the alternate action page through ActivityNavigator from the share fragment's context.
 * Taps within one second of the last accepted tap are dropped.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import android.widget.FrameLayout
import app.navigation.ActivityNavigator
import com.velnono.base.R.id.view_click_tag

class ShareAltActionClickListener(val view: FrameLayout, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            ActivityNavigator.openAltAction(fragment.context)
            // Stamping comes after the navigation call, so if that call throws, the time is not
            // recorded.
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
