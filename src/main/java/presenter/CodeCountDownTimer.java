/*
 * A one-second CountDownTimer tied to one InputVerificationCodeFragment that writes straight into
 * the fragment's fields and views. The caller chooses the duration and must call start(), and
 * since the callbacks touch views, the timer runs on the main thread.
 */
package presenter;

import android.os.CountDownTimer;
import android.view.View;

import com.dalribex.mebikeapp.feature.usercenter.changephone.InputVerificationCodeFragment;

/**
 * The resend countdown of the change-phone verification page: ticks the seconds into timerText
 * (kept in remainingMillis so a reopened page resumes), and at the end swaps it for the resend
 * link.
 */
public class CodeCountDownTimer extends CountDownTimer {
    public final InputVerificationCodeFragment fragment;

    public CodeCountDownTimer(InputVerificationCodeFragment fragment, long millisInFuture) {
        // Ticks every 1000 ms; millisInFuture can be a page's saved remainingMillis so that the
        // countdown resumes.
        super(millisInFuture, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.remainingMillis = millisUntilFinished;
        // Integer division truncates, so 59500 ms left shows "59s".
        fragment.timerText.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        // Reset to 0 so that a reopened page finds no countdown left to resume.
        fragment.remainingMillis = 0;
        fragment.timerText.setVisibility(View.GONE);
        fragment.resendText.setVisibility(View.VISIBLE);
    }
}
