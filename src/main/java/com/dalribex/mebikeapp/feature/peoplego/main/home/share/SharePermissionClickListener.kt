/*
 * Requests permissions through PermissionStaticHelper with a SharePermissionCallback bound to this
 * fragment. It acts on at most one tap per second, measured by a timestamp tag on the container
 * view.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import android.widget.FrameLayout
import com.velnono.base.R.id.view_click_tag
import com.velnono.common.utils.PermissionStaticHelper

/**
 * 权限跳转
 **/
class SharePermissionClickListener(val view: FrameLayout, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            PermissionStaticHelper.requestPermission(
                fragment.requireActivity(),
                SharePermissionCallback(fragment)
            )
            // The time is recorded only after the request call returns, so the one-second lockout
            // starts from the request.
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
