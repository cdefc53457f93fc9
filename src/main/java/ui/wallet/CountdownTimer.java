/*
 * Counts down on the verification activity, writing the whole seconds left into countdownTextView.
 * When it ends, it clears that text and shows sendAgainTextView and voiceCodeTextView.
 */
package ui.wallet;

import android.os.CountDownTimer;
import android.view.View;

import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity;

public final class CountdownTimer extends CountDownTimer {

  public final VertificateCodeAlipayActivity activity;

  public CountdownTimer(VertificateCodeAlipayActivity activity, long countDownSeconds) {
    // The given total becomes the timer's duration, with a tick every 1000 ms.
    super(countDownSeconds, 1000);
    this.activity = activity;
  }

  @Override public final void onTick(long millisUntilFinished) {
    // Integer division drops the remainder: 4,700 ms left shows as 4s.
    activity.countdownTextView.setText(millisUntilFinished / 1000 + "s");
  }

  @Override public final void onFinish() {
    activity.countdownTextView.setText("");
    activity.sendAgainTextView.setVisibility(View.VISIBLE);
    activity.voiceCodeTextView.setVisibility(View.VISIBLE);
  }
}
