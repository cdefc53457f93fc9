/*
 * Opens the scan page through ARouter with no extras, dropping taps that arrive within one second
 * of the last accepted one.
 */
package com.dalribex.appointment.ui.order

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 扫码视图点击处理
 */
internal class ScanCodeClickListener(private val view: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewClickTag = R.id.view_click_tag
        // A missing tag reads as 0, so the first tap always passes the 1000 ms check.
        val lastClickTime = view.getTag(viewClickTag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            // 跳转扫码页面
            try {
                ARouter.getInstance()
                ARouter.getInstance().build("/app/scan")
                    .with(null)
                    .navigation()
            } catch (e: Exception) {
            }

            // Recorded even when navigation throws.
            view.setTag(viewClickTag, currentTimeMillis)
        }

    }
}
