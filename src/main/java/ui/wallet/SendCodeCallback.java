/*
 * Reacts to the outcome of a send-code request for the verification activity. A result records the
 * current time as the last send time and starts the activity's countdown with the response
 * message. Events take that same path for type 427 and otherwise only show a toast, and verbose
 * notices are treated as events.
 */
package ui.wallet;

import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity;
import com.velnono.network.data.BaseResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;

public final class SendCodeCallback extends CommonUtils {

  public final VerificationPresenter presenter;

  public SendCodeCallback(VerificationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onEvent(int type, String message) {
    // 427 is handled like a sent code: the countdown starts with the server's message
    if (type != 427) {
      // For example, type 500 with a message only shows the toast; no time is saved and no
      // countdown starts.
      AppUtils.showToast(message);
    } else {
      AppUtils.saveLastSendTime(System.currentTimeMillis());
      ((VertificateCodeAlipayActivity) presenter.host).startCountDown(message);
    }
  }

  @Override
  public final void onResult(Object result) {
    BaseResponse response = (BaseResponse) result;
    AppUtils.saveLastSendTime(System.currentTimeMillis());
    VerificationHost host = presenter.host;
    String message = response.getMessage();
    ((VertificateCodeAlipayActivity) host).startCountDown(message);
  }

  @Override
  public final void onVerbose(int type, String message) {
    onEvent(type, message);
  }
}
