/*
 * Click handler that pauses continuous scanning and opens the manual plate input dialog. Repeat
 * clicks within one second are ignored.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import android.view.View
import com.dalribex.mebikeapp.feature.main.ActionRunnable
import app.callback.InputDialog

internal class ManualInputClickListener(
    private val view: View,
    private val activity: ScanActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastClickTime = view.getTag(com.velnono.base.R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // 检查时间间隔是否大于 1 秒（1000 毫秒）
        if (currentTime - lastClickTime > 1000L) {
            with(activity) {
                // 暂停扫描
                scanView?.pauseContinuouslyScan()
                // The runnable is posted to the scan line view, so ActionRunnable runs later on
                // the UI thread instead of inside this click.
                binding.imgScanLine.post(ActionRunnable(5, activity))
                //启用手动输入单车编号弹窗
                InputDialog(activity).apply {
                    show()
                    // The callback is set right after show, before the user can submit. Submit and
                    // cancel then go to ManualInputListener.
                    callback = ManualInputListener(activity)
                }
            }
            // 更新上次点击时间戳
            view.setTag(com.velnono.base.R.id.view_click_tag, currentTime)
        }
    }
}
