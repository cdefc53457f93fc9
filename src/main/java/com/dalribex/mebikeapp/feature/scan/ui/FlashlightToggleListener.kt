/*
 * Click handler that toggles the scanner flashlight and updates its label and icon to match. It
 * uses the same one-second repeat guard, keyed on a view tag, as the other scan buttons.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import android.view.View
import com.mmuu.travel.client.R

internal class FlashlightToggleListener(
    private val view: View,
    private val activity: ScanActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 获取上次点击时间
        val lastClickTime = view.getTag(com.velnono.base.R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // 检查时间间隔是否大于 1 秒（1000 毫秒）
        if (currentTime - lastClickTime > 1000L) {
            with(activity) {
                // 切换手电筒状态
                scanView?.switchLight()
                // The status is read after the switch, so the label follows the resulting state.
                // When scanView is null the status is not true, so the "turn on" text and icon are
                // shown. The label names the next action: while the light is on, it offers to turn
                // it off.
                if (scanView?.getLightStatus() == true) {
                    binding.tvTurnOnFlashlight.text = getString(R.string.turn_off_flashlight)
                    binding.captureFlash.setImageResource(R.mipmap.shoudian_xx)
                } else {
                    binding.tvTurnOnFlashlight.text = getString(R.string.turn_on_flashlight)
                    binding.captureFlash.setImageResource(R.mipmap.on_shoudian_xx)
                }
            }
            // 更新上次点击时间戳
            view.setTag(com.velnono.base.R.id.view_click_tag, currentTime)
        }

    }

}
