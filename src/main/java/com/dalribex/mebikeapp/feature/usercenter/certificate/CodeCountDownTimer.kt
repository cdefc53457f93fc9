/*
 * Counts down once per second in the dialog's tvCountTime. At the end it shows the resend text in
 * color_FF3939 and clears the dialog's codeCountDownTimer, which lets the next resend tap through.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.mmuu.travel.client.R

class CodeCountDownTimer(
    private val dialog: CertificateChangePhoneDialog,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 39500 ms shows as "39s".
        dialog.binding.tvCountTime.text = (millisUntilFinished / 1000).toString() + "s"
    }

    override fun onFinish() {
        dialog.binding.tvCountTime.text = "重新发送"
        dialog.binding.tvCountTime.setTextColor(ContextCompat.getColor(dialog.context, R.color.color_FF3939))
        dialog.codeCountDownTimer = null
    }
}
