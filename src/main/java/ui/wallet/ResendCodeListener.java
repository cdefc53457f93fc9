/*
 * Answers a resend request from VercodeDialog. It switches the verification activity to code type
 * 2 and sends a new code through the presenter's helper, and SendCodeCallback handles the reply.
 */
package ui.wallet;

import com.dalribex.mebikeapp.feature.login.VercodeDialog;
import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity;

public final class ResendCodeListener implements VercodeDialog.VercodeConfirmListener {

  public final VertificateCodeAlipayActivity activity;

  public ResendCodeListener(VertificateCodeAlipayActivity activity) {
     this.activity = activity;
  }

  @Override public final void onResendCode() {
     // Set before the request because the code type is read back from the presenter's host.
     activity.codeType = 2;
    VerificationPresenter verificationPresenter = (VerificationPresenter) activity.presenter;
    int codeType = ((VertificateCodeAlipayActivity) verificationPresenter.host).codeType;
    SendCodeCallback sendCodeCallback = new SendCodeCallback(verificationPresenter);
    verificationPresenter.addDisposable(verificationPresenter.appealDetailHelper.sendVerifyCode(codeType, sendCodeCallback));
  }
}
