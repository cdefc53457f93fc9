/*
 * Shows or hides the activity's submit button from window layout changes. It treats the keyboard
 * as open when the gap below the visible frame exceeds 15% of the root height. Each layout pass
 * with the keyboard down restarts the 200 ms delayed show.
 */
package com.dalribex.invoice.ui.apply

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 键盘弹起的布局变化
 */
class KeyboardLayoutListener(private val rootView: View, private val activity: InvoiceApplyActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.rootView.height
        // Example: a root height of 2000 px with a frame bottom of 1200 gives 800 > 300, so the
        // keyboard is treated as open.
        val heightDiff = screenHeight - r.bottom // 键盘高度

        when {
            // 键盘弹起
            heightDiff > screenHeight * 0.15 -> {
                // 取消待执行的延迟显示
                activity.hideRunnable?.let { activity.handler.removeCallbacks(it) }
                activity.binding.btnSubmit.visibility = View.GONE
            }
            // 键盘收起
            else -> {
                activity.hideRunnable?.let { activity.handler.removeCallbacks(it) }
                activity.hideRunnable = Runnable { activity.binding.btnSubmit.visibility = View.VISIBLE }
                activity.handler.postDelayed(activity.hideRunnable!!, 200L) // 延迟 200 ms显示
            }
        }
    }
}
