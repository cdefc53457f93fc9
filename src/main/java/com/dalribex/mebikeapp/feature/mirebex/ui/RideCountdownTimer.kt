/*
 * Counts down in one-second ticks. On each tick it writes the view model's formatted remaining
 * time into the middle of a three-entry label array and shows the array on the activity. When the
 * time runs out it reloads the order details.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import android.os.CountDownTimer

/**
 * 倒计时器，每秒刷新提示文字
 */
class RideCountdownTimer(
    val activity: MireBexActivity,
    val labels: Array<String>,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    
    override fun onTick(millisUntilFinished: Long) {
        activity.viewModel()
        // Remaining milliseconds are cut down to whole seconds, so 65,400 ms left formats 65
        // seconds.
        val time = activity.viewModel().formatTime((millisUntilFinished / 1000).toInt())
        // Arrays of any other length are shown without the time.
        if (labels.size == 3) {
            labels[1] = time
        }
        activity.showShortPowerContent(labels)
    }
    
    override fun onFinish() {
        activity.viewModel().getOrderDetails(false)
    }
}
