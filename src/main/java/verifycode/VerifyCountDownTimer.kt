/*
 * A CountDownTimer that ticks once a second and writes the remaining seconds into the fragment's
 * binding. When time runs out, it swaps the countdown text for the two resend options.
 */
package verifycode

import android.os.CountDownTimer
import android.view.View
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.InputVerificationCodeFragment

/**
 * Shows the seconds left before another code may be sent; at the end the resend choices appear.
 */
class VerifyCountDownTimer(
    private val fragment: InputVerificationCodeFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // The binding is null once the fragment's view is gone, and then the tick is skipped, as
        // is onFinish.
        val binding = fragment.binding ?: return
        // Integer division floors: 59 998 ms left shows 59.
        binding.tvSendcodeTime.text = "${millisUntilFinished / 1000}s后重新发送"
    }

    override fun onFinish() {
        val binding = fragment.binding ?: return
        binding.tvSendcodeTime.visibility = View.GONE
        binding.tvSendCodeAgain.visibility = View.VISIBLE
        binding.tvSendVoiceCode.visibility = View.VISIBLE
    }
}
