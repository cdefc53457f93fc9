package com.dalribex.mebikeapp.feature.login;

/**
 * Confirm handler for VercodeDialog that requests a new verify code from the login screen.
 */
public final class LoginVercodeCallback implements VercodeDialog.VercodeConfirmListener {

  public final LoginNewActivity activity;

  public LoginVercodeCallback(LoginNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResendCode() {
    // Set before the call, so type 2 is already in place when sendCode runs.
    activity.codeType = 2;
    activity.loginPresenter.sendCode();
  }
}
