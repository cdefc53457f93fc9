/*
 * Presenter for withdrawal; WithdrawalRequestCallback reads host and the activity from it, and
 * host stays null until set.
 */
package ui.wallet;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter;

public final class WithdrawalPresenter extends BasePresenter implements WithdrawalView {

  public ChangeMobilePresenter appealDetailHelper;

  public WithdrawalHost host;

  public WithdrawalPresenter(Activity activity) {
    super(activity);
  }
}
