/*
 * Opens the appeal page through ARouter with the current order number, ignoring taps that come
 * within one second of the last accepted one.
 */
package com.dalribex.appointment.ui.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velnono.base.R
import com.alibaba.android.arouter.launcher.ARouter

internal class AppealClickListener(
    private val view: TextView,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewClickTag = R.id.view_click_tag
        // The last accepted tap time lives in the view's tag; with no tag it reads as 0, so the
        // first tap always passes the 1000 ms check.
        val lastClickTime = view.getTag(viewClickTag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            val bundle = Bundle()
            bundle.putString("orderNo", activity.viewModel.preOrderNo)
            bundle.putInt("intentType", 1)

            // 跳转申诉页面
            try {
                ARouter.getInstance()
                ARouter.getInstance().build("/app/appeal")
                    .with(bundle)
                    .navigation()
            } catch (e: Exception) {
            }
            // Stored after the try block, so the one-second window starts even when navigation
            // throws.
            view.setTag(viewClickTag, currentTimeMillis)
        }

    }

}
