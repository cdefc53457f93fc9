/*
 * Shows the screen where the user types a verification code while adding a relative account. It
 * runs inside AddRelativeAccountActivity: it casts its host to that class and reads and writes the
 * host's timeOver and editType. initData binds the views, reads the phone argument, opens the
 * keyboard and works out how much of the 60-second window is left from timeOver. It then picks the
 * SMS or voice tip by editType and starts the countdown. VerifyCodePresenter gets this fragment as
 * its VerifyCodeView, and the resend taps ask it for a new code. binding is set in initData and
 * cleared in onDestroyView, so every binding!! call only works between the two.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.callback.ClickDispatcher
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.databinding.FragmentInputVerificationCodeBinding
import com.dalribex.mebikeapp.feature.login.VercodeDialog
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity
import com.mmuu.travel.client.R
import app.callbacks.CallbackRouter
import screen.ScreenUtils
import app.navigation.AndroidUtils
import verifycode.VerifyCodePresenter
import verifycode.VerifyCodeView
import verifycode.VerifyCountDownTimer
import com.dalribex.mebikeapp.listener.PhoneStepListener

class InputVerificationCodeFragment : BaseFragment(), VerifyCodeView, View.OnClickListener {

    /**
     * Only one timer is held; startCountDown cancels the old one before replacing it, and
     * onDestroyView cancels it too.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds the next countdown runs for; set from the host's timeOver in initData and to a
     * full 60000 in resetCountDown.
     */
    private var remainingMillis = 0L

    /**
     * Created on the first voice-code tap and reused after that.
     */
    private var captchaDialog: VercodeDialog? = null

    var presenter: VerifyCodePresenter? = null

    @JvmField
    var stepListener: PhoneStepListener? = null

    var binding: FragmentInputVerificationCodeBinding? = null

    /**
     * Filled from the "phone" argument in initData; getString can leave it null, which getPhone
     * treats as empty.
     */
    @JvmField
    var phone: String? = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_input_verification_code
    }

    /**
     * Opens the relative list and finishes the host, so back does not return here; does nothing
     * when the fragment is detached.
     */
    override fun navigateToRelativeList() {
        activity?.let {
            it.startActivity(Intent(it, RelativeListActivity::class.java))
            it.finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = FragmentInputVerificationCodeBinding.bind(rootView.findViewById(R.id.parentView))

        // 初始化Presenter
        presenter = VerifyCodePresenter(activity!!, this)

        // 设置导航栏返回按钮显示
        binding!!.backButtonIv.visibility= View.VISIBLE

        // 设置视图状态
        binding!!.tvSendCodeAgain.setOnClickListener(this)
        binding!!.tvSendVoiceCode.setOnClickListener(this)
        binding!!.backButtonIv.setOnClickListener(this)

        // 从参数中获取手机号
        arguments?.let {
            phone = it.getString("phone")
        }

        // 初始化验证码输入框
        binding!!.vercodevLoginnew.etFocus
        binding!!.vercodevLoginnew.showKeyboard()
        binding!!.vercodevLoginnew.setOnVerCodeFinishListener(CallbackRouter(16, this))

        // 倒计时控制
        val currentTime = System.currentTimeMillis()
        // timeOver is when the last code was sent, so adding 60000 gives the end of the window;
        // sent 15000 ms ago gives 60000 - 15000 = 45000 ms left, and after more than 60 s the
        // result is zero or negative.
        remainingMillis = ((activity as AddRelativeAccountActivity).timeOver+60 * 1000)-currentTime


        // Both resend options start hidden each time the view is built.
        binding!!.tvSendCodeAgain.visibility = View.GONE

        binding!!.tvSendVoiceCode.visibility = View.GONE

        // 设置提示文本
        try {
            var phonetext = "验证码已发送至手机：" + ScreenUtils.MOBILE
            val spanString = SpannableString(phonetext)

            var voiceText = "语音验证码已发送："+ScreenUtils.MOBILE + "，请注意查收"

            val voiceSpan = SpannableString(voiceText)

            // editType 1 is what the SMS resend sets; any other value, such as the 2 set by the
            // voice flow, shows the voice tip.
            if ((activity as AddRelativeAccountActivity).editType == 1) {
                val redColor: Int = Color.parseColor("#F9B218")
                // Offset 10 is the length of the fixed prefix before MOBILE in phonetext, so only
                // the number is coloured; with an 11-digit number the span covers 10 to 21.
                spanString.setSpan(
                    ForegroundColorSpan(redColor),
                    10,
                    10 + ScreenUtils.MOBILE.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding!!.tvLoginnewTips.text = spanString
                binding!!.loginCodeTypeTextView.text = "请输入验证码"

            } else {
                val redColor: Int = Color.parseColor("#F9B218")
                // The voice prefix is 9 characters, one fewer than the SMS prefix, which is why
                // this span starts at 9.
                voiceSpan.setSpan(
                    ForegroundColorSpan(redColor),
                    9,
                   9 + ScreenUtils.MOBILE.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding!!.tvLoginnewTips.text = voiceSpan
                binding!!.loginCodeTypeTextView.text = "语音验证码"
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        startCountDown()
    }

    /**
     * Needs binding to be set. The earlier timer is cancelled and dropped before one for
     * remainingMillis is built, so an old countdown does not keep running beside the new one.
     */
    fun startCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        binding!!.tvSendcodeTime.visibility = View.VISIBLE
        countDownTimer = VerifyCountDownTimer(this@InputVerificationCodeFragment,remainingMillis).also {
            it.cancel()
        }
        countDownTimer?.start()
    }


    fun setStepListener(listener: PhoneStepListener?) {
        stepListener = listener
    }

    /**
     * Maps null to "" and strips spaces, so "123 4567" becomes "1234567".
     */
    override fun getPhone(): String {
        return (phone ?: "").replace(" ", "")
    }

    override fun getSubtitle(): String? = "";

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backButtonIv -> {
                val myActivity = activity as AddRelativeAccountActivity
                // With an empty back stack the tap does nothing.
                if (myActivity.supportFragmentManager.backStackEntryCount > 0) {
                    myActivity.supportFragmentManager.popBackStack()
                }
            }

            R.id.tvSendCodeAgain -> {
                val myActivity = activity as AddRelativeAccountActivity
                // Stored on the host, where initData reads it to choose the tip; note the request
                // uses ScreenUtils.MOBILE, not the phone field.
                myActivity.editType = 1
                presenter?.sendVerifyCode(1, ScreenUtils.MOBILE)
            }
            //发送语音验证码前弹出图片验证码弹窗
            R.id.tvSendVoiceCode -> {
                // A second tap while the dialog is open returns without showing it twice.
                if (captchaDialog == null) {
                    captchaDialog = VercodeDialog(activity!!)
                }
                if (captchaDialog!!.isShowing) {
                    return
                }
                // The listener is assigned again on every tap, replacing the previous one.
                captchaDialog?.show()
                // The picture check passed: the code is sent by voice call (type 2).
                captchaDialog?.listener = VercodeDialog.VercodeConfirmListener {
                    (activity as AddRelativeAccountActivity).editType = 2
                    presenter?.sendVerifyCode(2, ScreenUtils.MOBILE)
                }
            }
        }
    }

    /**
     * The timer is cancelled before binding is cleared; after this, resetCountDown or
     * startCountDown would throw on binding!!.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        binding!!.vercodevLoginnew.release()
        binding = null
    }

    override fun onCodeSent(phone: String) {
    }

    override fun onCodeError(error: String) {
    }

    /**
     * Restarts a full 60 s window and stores now as the host's timeOver, so a later initData
     * measures from this send; built again 20 s later, it gets 40000 ms.
     */
    override fun resetCountDown() {
        remainingMillis = 60 * 1000L
        binding!!.tvSendCodeAgain.visibility = View.GONE
        binding!!.vercodevLoginnew.etFocus
        binding!!.vercodevLoginnew.showKeyboard()
        val time = System.currentTimeMillis()
        (activity as AddRelativeAccountActivity).timeOver = time
        startCountDown()
    }

}
