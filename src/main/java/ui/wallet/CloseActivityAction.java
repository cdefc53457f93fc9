/*
 * Dialog action that finishes the verification activity; VerificationRequestCallback attaches it
 * to the status-2 dialog it shows for type -2.
 */
package ui.wallet;

import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity;

import listener.DialogActionListener;

public final class CloseActivityAction extends DialogActionListener {

  public final VertificateCodeAlipayActivity activity;

  public CloseActivityAction(VertificateCodeAlipayActivity activity) {
    this.activity = activity;
  }

  @Override public final void onAction() {
    activity.finish();
  }
}
