/*
 * Moves a back one step with goBack() while canGoBack() allows it, and finishes the activity once
 * a is null or has nothing to go back to.
 */
package ui.onekeylogin;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

public final class PrivacyBackClickListener implements View.OnClickListener {

  public final CTCCPrivacyProtocolActivity activity;

  public PrivacyBackClickListener(CTCCPrivacyProtocolActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    if (activity.a != null && activity.a.canGoBack()) {
      activity.a.goBack();
    } else {
      activity.finish();
    }
  }
}
