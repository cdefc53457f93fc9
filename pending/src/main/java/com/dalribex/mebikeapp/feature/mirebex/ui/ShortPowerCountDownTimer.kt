package com.dalribex.mebikeapp.feature.mirebex.ui

import android.os.CountDownTimer

/**
 * Counts down the short power supply. On each tick the middle part of a three-part title gets the
 * remaining time as mm:ss; when the time is up the hint is hidden.
 */
class ShortPowerCountDownTimer(
    val activity: MireBexActivity,
    val contents: Array<String>,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        if (contents.size == 3) {
            contents[1] = activity.viewModel().formatTime((millisUntilFinished / 1000L).toInt())
        }
        activity.showShortPowerContent(contents)
    }

    override fun onFinish() {
        activity.showShortPowerContent(null)
    }
}
