/*
 * Asks for location permission on tap, with a 1-second debounce, and hands the outcome to
 * LocationPermissionCallback, which decides which screen opens.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.view.View
import android.widget.ImageView
import com.velnono.base.R
import com.velnono.common.utils.PermissionStaticHelper

/**
 * 请求权限，授权后进入对应页面
 */
class LocationPermissionClickListener(
    view: ImageView,
    @JvmField val activity: CheckNearBikeActivity
) : View.OnClickListener {
    /**
     * The debounce tag lives on this view rather than on the clicked v, so the 1-second window
     * belongs to the view passed in.
     */
    @JvmField
    val view: View = view

    override fun onClick(v: View?) {
        val tag = view.getTag(R.id.view_click_tag)
        val lastClickTime = if (tag is Long) tag else 0L
        val currentTime = System.currentTimeMillis()
        // 间隔大于1秒才允许再次点击
        if (currentTime - lastClickTime > 1000) {
            PermissionStaticHelper.requestPermission(
                activity,
                LocationPermissionCallback(activity)
            )
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
