/*
 * Runs a 60-second countdown on the login activity, showing the remaining seconds each second.
 * When it ends, it clears the text and isCodeSent and shows the send-again control.
 */
package app.login;

import android.os.CountDownTimer;
import android.view.View;

import com.dalribex.mebikeapp.feature.login.LoginNewActivity;

public final class ResendCodeTimer extends CountDownTimer {
    public final LoginNewActivity activity;

    public ResendCodeTimer(LoginNewActivity activity) {
        super(60000L, 1000L);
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
        // Integer division floors the value, so 59999 ms left shows as 59s.
        activity.countdownTextView.setText((millisUntilFinished / 1000L) + "s");
    }
}
