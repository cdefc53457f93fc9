/*
 * Asks the user for an SMS code to replace the identity mobile number. When all digits are
 * entered, the code and CertificateActivity.idCard are posted, with ChangePhoneCallback handling
 * the reply. A CodeCountDownTimer continues the 60-second wait counted from
 * ScreenUtils.lastSendTime. The timer clears codeCountDownTimer when it ends, and only then does
 * tapping tvCountTime request a new code through SendCodeCallback, which starts a fresh timer.
 * cancel stops any running timer.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import com.dalribex.mebikeapp.databinding.DialogCertificateChangePhoneBinding
import com.velnono.base.R
import com.velnono.base.dialog.BaseDialog
import com.velnono.network.data.BaseResponse
import screen.ScreenUtils
import app.util2.AppUtils
import app.net.ApiRequest

class CertificateChangePhoneDialog(context: Context) :
    BaseDialog(context, R.style.BaseDialog) {

    var phoneCode: String? = null
    var countDownMillis: Long = 0
    /**
     * Non-null only while a countdown runs. The resend tap checks this field.
     */
    var codeCountDownTimer: CountDownTimer? = null
    val binding: DialogCertificateChangePhoneBinding =
        DialogCertificateChangePhoneBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    override fun getLayoutId(): Int {
        // The layout comes from the binding set in init, so no resource id is returned here.
        return 0
    }

    override fun cancel() {
        super.cancel()
        codeCountDownTimer?.cancel()
        codeCountDownTimer = null
    }

    override fun initView() {
        binding.tvMobile.text =
            Html.fromHtml("<font color='#999999'>验证码已发送: </font><font color='#f9b218'>" + ScreenUtils.MOBILE + "</font>")
        val cancelButton = binding.cancelButton
        cancelButton.setOnClickListener { onClick(it) }

        val tvCountTime = binding.tvCountTime
        tvCountTime.setOnClickListener { onClick(it) }

        binding.verificationInputView.setInputFinished { code ->
            run {
                phoneCode = code
                //校验验证码
                val map = HashMap<String, Any>()
                map["code"] = phoneCode!!
                map["idCard"] = CertificateActivity.idCard
                ApiRequest.postWithDialog(
                    ownerActivity, "/bike/user/replaceIdentMobile",

                    map,

                    true,
                    ChangePhoneCallback(this),
                    BaseResponse::class.java
                )
            }
        }

        binding.verificationInputView.requestFocus()

        // Continues the wait from the last send. For example, a send 20 s ago gives 60000 − 20000
        // = 40000 ms, so the display starts near 40s. If more than 60 s have passed, the value is
        // zero or less and the timer finishes almost at once, showing the resend text.
        val millis = 60 * 1000 - (System.currentTimeMillis() - ScreenUtils.lastSendTime)
        countDownMillis = millis
        val timer = CodeCountDownTimer(this, millis)
        codeCountDownTimer = timer

        timer.start()


        if (handler != null) {
            // After 100 ms on the main looper, it focuses the code input again and opens the
            // keyboard.
            handler.postDelayed({
                binding.verificationInputView.requestFocus()
                AppUtils.toggleKeyboard(context, binding.verificationInputView, true)
            }, 100)
        }
    }

    fun onClick(v: View) {
        when (v) {
            binding.cancelButton -> {
                AppUtils.toggleKeyboard(context, binding.verificationInputView, false)
                dismiss()
            }
            // The tap only sends a code when no countdown is running. During a countdown it is
            // ignored.
            binding.tvCountTime -> if (codeCountDownTimer == null) {
                val map = HashMap<String, Any>()
                map["mobile"] = ScreenUtils.MOBILE
                ApiRequest.postWithDialog(
                    ownerActivity, "/bike/login/send/message",

                    map,

                    true,
                    SendCodeCallback(this),
                    BaseResponse::class.java
                )

            }
        }

    }

    val handler = Handler(Looper.getMainLooper())

}
