/*
 * Dialog action used after a successful verification. It asks AppManager to finish
 * MyWalletActivity, opens the wallet again and then finishes the verification activity.
 */
package ui.wallet;

import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity;
import com.velnono.base.util.AppManager;

import listener.DialogActionListener;
import app.navigation.ActivityNavigator;

public final class ExitToWalletAction extends DialogActionListener {

  public final VertificateCodeAlipayActivity activity;

  public ExitToWalletAction(VertificateCodeAlipayActivity activity) {
    this.activity = activity;
  }

  @Override public final void onAction() {
    AppManager appManager2 = AppManager.getInstance();
    AppManager.getInstance().finishActivity("MyWalletActivity");
    ActivityNavigator.navigateToWallet(activity);
    activity.finish();
  }
}
