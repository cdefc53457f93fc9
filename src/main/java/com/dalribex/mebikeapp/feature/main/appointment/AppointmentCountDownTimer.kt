/*
 * Counts down once per second, showing the remaining time as mm:ss on the free appointment page,
 * and posts the appointmentId to REQUEST_CANCEL_APPOINTMENT_NO_CASE when it runs out.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.os.CountDownTimer
import session.AppSession
import appstate.AppStatus
import bus.events.EventChannels

class AppointmentCountDownTimer(millisInFuture: Long, val page: FreeAppointmentPage) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // If countdown is disabled or the session has stopped counting, the page cancels this
        // timer and no text is drawn.
        if (AppStatus.countDownDisabled) {
            page.stopCountDown()
            return
        }
        if (!AppSession.isCountingDown) {
            page.stopCountDown()
            return
        }
        page.binding.tvCountDownTimeText.text = page.run {
            // Example: 125999 ms gives 125 s, which is 2 min 5 s and the text 02:05.
            val allSeconds = millisUntilFinished / 1000
            val minutes = allSeconds / 60
            val seconds = allSeconds % 60
            "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
        }
    }

    override fun onFinish() {
        page.stopCountDown()
        EventChannels.shared.channel<Any>("REQUEST_CANCEL_APPOINTMENT_NO_CASE").post(page.appointmentId)
    }
}
