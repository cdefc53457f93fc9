/*
 * Routes to /app/scan through ARouter with intentType 8 and request code 1. Clicks under one
 * second after the last accepted one are ignored.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.velnono.base.R

class MelsaRexScanClickListener(private val view: LinearLayout, private val activity: MelsaRexConfirmOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            // The first apply fills the bundle. The second runs with that same bundle as this,
            // which with() attaches to the route.
            Bundle().apply {
                putInt("intentType", 8)
            }.apply {
                try {
                    // Any exception from building or navigating is swallowed, so a failed route
                    // shows nothing, yet the click time is still recorded.
                    ARouter.getInstance().build("/app/scan").with(this).navigation(activity, 1)
                } catch (e: Exception) {
                    // 忽略跳转失败
                }
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
