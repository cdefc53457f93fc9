/*
 * Opens MoreServiceActivity from the map screen's more-service button, ignoring taps within 1000
 * ms of the last accepted one.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.view.View
import android.widget.ImageView
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceActivity
import com.velnono.base.R

/**
 * 更多服务按钮点击事件
 */
class MoreServiceClickListener(
    view: ImageView,
    @JvmField val activity: CheckNearBikeActivity
) : View.OnClickListener {
    @JvmField
    val view: View = view

    override fun onClick(v: View?) {
        // The last accepted time is kept as a Long tag under view_click_tag; a missing or non-Long
        // tag counts as 0, so the first tap passes.
        val tag = view.getTag(R.id.view_click_tag)
        val lastClickTime = if (tag is Long) tag else 0L
        val currentTime = System.currentTimeMillis()
        // 间隔大于1秒才允许再次点击
        if (currentTime - lastClickTime > 1000) {
            MoreServiceActivity.Launcher.start(activity)
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
