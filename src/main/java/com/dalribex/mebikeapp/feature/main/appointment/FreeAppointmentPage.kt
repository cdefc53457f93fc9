/*
 * Holds the free appointment panel's binding, the current appointmentId and the running countdown.
 * The cancel and whistle listeners read appointmentId, and AppointmentCountDownTimer calls
 * stopCountDown when the session stops counting or the time runs out.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.view.View
import androidx.fragment.app.FragmentActivity
import session.AppSession
import com.dalribex.mebikeapp.databinding.IncludeAppointmentSuccessFreeBinding

class FreeAppointmentPage(
    val binding: IncludeAppointmentSuccessFreeBinding,
    val context: FragmentActivity,
) {

    var appointmentId = 0
    var countDownTimer: AppointmentCountDownTimer? = null

    init {
        binding.tvCancelAppointment.apply {
            setOnClickListener(AppointmentCancelClickListener(this, this@FreeAppointmentPage))
        }
        binding.tvWhistleFindBike.apply {
            setOnClickListener(WhistleFindBikeClickListener(this, this@FreeAppointmentPage))
        }
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    /**
     * Cancels and drops the timer, then clears the shared AppSession flag that the timer checks on
     * each tick.
     */
    fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        AppSession.isCountingDown = false
    }
}
