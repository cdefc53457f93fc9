/*
 * Click handler that closes the scan activity and ignores repeated clicks that come within one
 * second.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import android.view.View

internal class BackClickListener(
    private val view: View,
    private val activity: ScanActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 获取上次点击时间
        val lastClickTime = view.getTag(com.velnono.base.R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // 检查时间间隔是否大于 1 秒（1000 毫秒）
        if (currentTime - lastClickTime > 1000L) {
            // 处理点击事件逻辑
            activity.finish()
            // 更新上次点击时间戳
            view.setTag(com.velnono.base.R.id.view_click_tag, currentTime)
        }
    }

}
