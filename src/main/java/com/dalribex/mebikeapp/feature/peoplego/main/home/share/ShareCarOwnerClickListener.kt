/*
 * On an accepted tap, at most one per second, sends a user with no token to the login route and
 * otherwise starts CarOwnerHomeActivity. Everything inside runCatching is swallowed, so a detached
 * fragment or a failed start does nothing, and the tap time is still recorded.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.util2.AppUtils
import com.dalribex.energy.ui.mall.bike.carowner.home.CarOwnerHomeActivity
import com.velnono.base.R.id.view_click_tag
import compat.ColorCompat
import app.arouter.ARouterManager

class ShareCarOwnerClickListener(val view: ImageView, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            runCatching {
                val context = fragment.requireContext()
                if (AppUtils.token.isNullOrEmpty()) {
                    try {
                        // Login routing failures are dropped here, so they never reach the outer
                        // runCatching.
                        ARouterManager.getInstance().build("/app/login").with(null).navigation()
                    } catch (e: Exception) {
                    }
                } else {
                    val intent = Intent(context, CarOwnerHomeActivity::class.java)
                    // A non-Activity context cannot start an activity in its own task, so NEW_TASK
                    // is added in that case.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ColorCompat.ActivityStarter.startActivity(context, intent, null)
                }
            }
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
