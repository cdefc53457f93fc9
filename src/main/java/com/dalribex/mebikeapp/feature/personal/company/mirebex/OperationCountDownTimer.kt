/*
 * Maps the elapsed time of a countdown onto the dialog's progress bar, one step a second, and
 * fills the bar when the countdown ends.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.os.CountDownTimer

/**
 * Advances the dialog's progress bar once a second while an operation runs; the bar's max is the
 * operation's duration in seconds.
 */
class OperationCountDownTimer(
    private val millisInFuture: Long,
    private val dialog: BluetoothConectOrOperationDialog
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates: with 10000 ms in total and 8400 ms left, 1600 ms have passed
        // and the bar shows 1.
        val elapsedSeconds = ((millisInFuture - millisUntilFinished) / 1000L).toInt()
        // The bar starts at 1, so it never moves backwards on the first tick.
        dialog.binding?.statusProgressBar?.progress = maxOf(1, elapsedSeconds)
    }

    override fun onFinish() {
        dialog.binding?.statusProgressBar?.progress = dialog.duration
    }
}
