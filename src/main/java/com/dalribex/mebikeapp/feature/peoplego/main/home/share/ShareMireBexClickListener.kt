/*
 * Starts MireBexFunctionActivity from the share fragment, accepting at most one tap per second.
 * Any failure inside runCatching, such as a detached fragment, is dropped.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dalribex.mebikeapp.feature.usercenter.other.MireBexFunctionActivity
import com.velnono.base.R.id.view_click_tag
import compat.ColorCompat

class ShareMireBexClickListener(val view: ImageView, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            runCatching {
                val context = fragment.requireContext()
                val intent = Intent(context, MireBexFunctionActivity::class.java)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added only then.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ColorCompat.ActivityStarter.startActivity(context, intent, null)
            }
            // The time is recorded even when the start failed, so a retry still waits out the same
            // second.
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
