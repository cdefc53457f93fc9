/*
 * Starts a permission request from a debounced click and passes it a CameraStartupCallback built
 * on the same activity.
 */
package com.dalribex.mebikeapp.feature.mirebex.camera

import android.view.View
import com.velnono.base.R
import com.velnono.common.utils.PermissionStaticHelper

class CameraReturnPermissionListener(private val view: View, private val activity: CameraReturnActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 防止重复点击
        val lastClickTime: Long = view.getTag(R.id.view_click_tag) as? Long ?: 0
        val currentTime = System.currentTimeMillis()
        // Only a click more than 1000 ms after the last accepted one runs; the time is stored on
        // view, not on v.
        if (currentTime - lastClickTime > 1000) {

            PermissionStaticHelper.requestPermission(activity, CameraStartupCallback(activity))

            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
