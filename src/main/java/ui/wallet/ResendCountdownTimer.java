/*
 * Runs a fixed 60-second countdown on the verification activity, writing the seconds left once per
 * second. At the end it clears the text and shows sendAgainTextView and voiceCodeTextView.
 */
package ui.wallet;

import android.os.CountDownTimer;
import android.view.View;

import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity;

public final class ResendCountdownTimer extends CountDownTimer {

  public final VertificateCodeAlipayActivity activity;

  public ResendCountdownTimer(VertificateCodeAlipayActivity activity) {
    super(60000, 1000);
    this.activity = activity;
  }

  @Override public final void onTick(long millisUntilFinished) {
    // Whole seconds only: 59,400 ms left shows as 59s.
    activity.countdownTextView.setText(millisUntilFinished / 1000 + "s");
  }

  @Override public final void onFinish() {
    activity.countdownTextView.setText("");
    activity.sendAgainTextView.setVisibility(View.VISIBLE);
    activity.voiceCodeTextView.setVisibility(View.VISIBLE);
  }
}
