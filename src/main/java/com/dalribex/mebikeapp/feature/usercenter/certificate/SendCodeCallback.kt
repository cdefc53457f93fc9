/*
 * Handles the reply to a code resend. Failures are shown as messages. On success it resets the
 * wait to 60 s and starts a new CodeCountDownTimer. Storing the timer blocks further resend taps
 * until it finishes.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate

import androidx.core.content.ContextCompat
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R
import app.util2.AppUtils
import app.util.CommonUtils
import screen.ScreenUtils

class SendCodeCallback(private val activityController: CertificateChangePhoneDialog) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any?) {//发送成功执行倒计时
        activityController.countDownMillis = 60 * 1000L
        // Saves the send time so the next time the dialog opens, initView can continue the
        // countdown from it.
        ScreenUtils.lastSendTime = System.currentTimeMillis()
        activityController.binding.tvCountTime.text = "60s"
        activityController.binding.tvCountTime.setTextColor(ContextCompat.getColor(activityController.context, R.color.text_third_color))
        val timer = CodeCountDownTimer(activityController, activityController.countDownMillis)
        activityController.codeCountDownTimer = timer
        timer.start()
    }
}
