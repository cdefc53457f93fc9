/*
 * Ends the refund flow after the refund request: both failure routes share onEvent, and a non-null
 * result moves on to the success page.
 */
package refund;

import com.dalribex.mebikeapp.feature.usercenter.wallet.ReturnCashSuccessActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity;
import com.velnono.network.data.BaseResponse;

import android.content.Intent;

import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Result of the refund request: success opens the refund result page with the refunded amount
 * and the server's message, and closes the refund screen; code 188 closes it silently; any other failure shows the server message.
 */
public class ReturnCashResultCallback extends CommonUtils {
    public final ReturnCashPresenter presenter;

    public ReturnCashResultCallback(ReturnCashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        // Code 188 finishes the screen without a toast; every other code only toasts and leaves
        // the screen open.
        if (code == 188) {
            presenter.activity.finish();
            return;
        }
        AppUtils.showToast(message);
    }

    @Override
    public void onResult(Object result) {
        // A null result leaves the screen as it is, with no new page and no toast.
        if (result == null) {
            return;
        }
        Intent intent = new Intent(presenter.activity, ReturnCashSuccessActivity.class);
        // Needs the presenter's view to be the ReturnCashActivity, whose amount field is passed
        // on; the result must be a BaseResponse for its message.
        intent.putExtra("amount", ((ReturnCashActivity) presenter.view).amount);
        intent.putExtra("desc", ((BaseResponse) result).getMessage());
        presenter.activity.startActivity(intent);
        presenter.activity.finish();
    }
}
