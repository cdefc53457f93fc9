/*
 * Turns the outcome of the verification request into a tips dialog or a toast on the host
 * activity. A result shows a status-1 dialog whose action, ExitToWalletAction, reopens the wallet.
 * An event of type -2 shows a status-2 dialog with the message and CloseActivityAction, and any
 * other type only shows a toast. Verbose notices take the event path.
 */
package ui.wallet;

import android.os.Bundle;

import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity;
import com.velnono.network.data.BaseResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;

public final class VerificationRequestCallback extends CommonUtils {

  public final VerificationPresenter presenter;

  public VerificationRequestCallback(VerificationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onEvent(int type, String message) {
    // -2: show the message in a dialog that closes the page
    if (type == -2) {
      VertificateCodeAlipayActivity activity = (VertificateCodeAlipayActivity) presenter.host;
      CommonTipsDialog dialog = new CommonTipsDialog();
      Bundle bundle = new Bundle();
      bundle.putInt("status", 2);
      bundle.putString("content", message);
      dialog.setArguments(bundle);
      // Both dialogs use the tag "succeed", whatever their status.
      dialog.show(activity.getSupportFragmentManager(), "succeed");
      dialog.listener = new CloseActivityAction(activity);
    } else {
      AppUtils.showToast(message);
    }
  }

  @Override
  public final void onResult(Object result) {
    BaseResponse response = (BaseResponse) result;
    VertificateCodeAlipayActivity activity = (VertificateCodeAlipayActivity) presenter.host;
    CommonTipsDialog dialog = new CommonTipsDialog();
    Bundle bundle = new Bundle();
    bundle.putInt("status", 1);
    // The success dialog carries only the status and no content entry.
    dialog.setArguments(bundle);
    dialog.show(activity.getSupportFragmentManager(), "succeed");
    dialog.listener = new ExitToWalletAction(activity);
  }

  @Override
  public final void onVerbose(int type, String message) {
    onEvent(type, message);
  }
}
