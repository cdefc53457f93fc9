/*
 * Handles the reply to a withdrawal request. A result saves the current time as the last send time
 * and opens the withdrawal result page with the host's name and account. An event of type 427
 * takes that same path, any other type only shows a toast, and verbose notices are treated as
 * events.
 */
package ui.wallet;

import android.app.Activity;

import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.WithdrawalActivity;
import com.velnono.network.data.BaseResponse;

import app.navigation.ActivityNavigator;
import app.util2.AppUtils;
import app.util.CommonUtils;

public final class WithdrawalRequestCallback extends CommonUtils {

  public final WithdrawalPresenter presenter;

  public WithdrawalRequestCallback(WithdrawalPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onEvent(int type, String message) {
    // 427 is handled like a success: go on to the next withdrawal step
    if (type != 427) {
      AppUtils.showToast(message);
    } else {
      AppUtils.saveLastSendTime(System.currentTimeMillis());
      // The presenter's activity is the navigation context. The name and account come from host
      // cast to WithdrawalActivity, and the cast throws if host is another type.
      Activity activity = presenter.activity;
      WithdrawalActivity host = (WithdrawalActivity) presenter.host;
      ActivityNavigator.navigateToWithdrawalResult(activity, host.name, host.account);
    }
  }

  @Override
  public final void onResult(Object result) {
    BaseResponse response = (BaseResponse) result;
    AppUtils.saveLastSendTime(System.currentTimeMillis());
    Activity activity = presenter.activity;
    WithdrawalActivity host = (WithdrawalActivity) presenter.host;
    ActivityNavigator.navigateToWithdrawalResult(activity, host.name, host.account);
  }

  @Override
  public final void onVerbose(int type, String message) {
    onEvent(type, message);
  }
}
