/*
 * Opens MoreServiceActivity from the share fragment, acting on at most one tap per second.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceActivity
import com.velnono.base.R.id.view_click_tag
import compat.ColorCompat

/**
 * 更多服务
 **/
class ShareMoreServiceClickListener(val view: TextView, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            // requireContext throws for a detached fragment; runCatching swallows that along with
            // any start failure.
            runCatching {
                val context = fragment.requireContext()
                val intent = Intent(context, MoreServiceActivity::class.java)
                // Outside an Activity the start needs a new task, hence the flag.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ColorCompat.ActivityStarter.startActivity(context, intent, null)
            }
            // The time is stamped whether or not the start succeeded, so a failed tap still blocks
            // taps for the next second.
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
