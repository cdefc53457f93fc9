/*
 * Presenter for the verification page. Callbacks read host and appealDetailHelper from it, and
 * both stay null until set.
 */
package ui.wallet;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter;

public final class VerificationPresenter extends BasePresenter implements VerificationView {

  public ChangeMobilePresenter appealDetailHelper;

  public VerificationHost host;

  public VerificationPresenter(Activity activity) {
    super(activity);
  }
}
