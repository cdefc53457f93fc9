/*
 * Counts down a caller-chosen time in one-second steps on the login activity, showing the seconds
 * left. When it ends, it clears the text and isCodeSent and shows the send-again control.
 */
package app.login;

import android.os.CountDownTimer;
import android.view.View;

import com.dalribex.mebikeapp.feature.login.LoginNewActivity;

public final class VerifyCodeTimer extends CountDownTimer {
    public final LoginNewActivity activity;

    public VerifyCodeTimer(LoginNewActivity activity, long totalMillis) {
        super(totalMillis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.isCodeSent = false;
        activity.countdownTextView.setText("");
        activity.sendAgainTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 1500 ms left shows as 1s.
        activity.countdownTextView.setText((millisUntilFinished / 1000L) + "s");
    }
}
