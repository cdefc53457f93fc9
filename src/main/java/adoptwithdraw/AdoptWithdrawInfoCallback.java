/*
 * Fills the withdrawal screen from the info reply. The presenter's view is cast to
 * AdoptWithdrawActivity, and the amount, minimum and can-withdraw flag are copied into its public
 * fields. The amount view is shown only for the default type, which also takes the whole balance
 * as its input amount. The screen then recomputes its button and tips from those fields. Errors
 * only show a toast.
 */
package adoptwithdraw;

import android.view.View;

import com.dalribex.mebikeapp.data.response.cyvitro.AdoptWithdrawTestResponse;
import com.dalribex.mebikeapp.feature.cyvitro.withdraw.AdoptWithdrawActivity;

import app.navigation.ResourceUtils;
import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Withdrawal info (adopt or join): the withdrawable amount, the minimum for typed amounts and
 * whether withdrawing is open now; the screen's button and tips are refreshed from them.
 */
public class AdoptWithdrawInfoCallback extends CommonUtils {
    public final AdoptWithdrawPresenter presenter;

    public AdoptWithdrawInfoCallback(AdoptWithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void onResult(Object result) {
        AdoptWithdrawTestResponse response = (AdoptWithdrawTestResponse) result;
        // A missing response or missing data returns at once, leaving every field and view of the
        // screen unchanged and showing no message.
        if (response == null || response.getData() == null) {
            return;
        }
        AdoptWithdrawTestResponse.DataBean data = response.getData();
        // The presenter's view must be an AdoptWithdrawActivity; any other view throws
        // ClassCastException before anything is written.
        AdoptWithdrawActivity activity = (AdoptWithdrawActivity) presenter.view;
        activity.maxAmount = data.getAmount();
        activity.minAmount = data.getMinWithdrawalAmount();
        activity.withdrawStatus = data.getCanWithdraw();
        activity.numberTextView.setText(ResourceUtils.formatMoney(data.getAmount()));
        activity.numberTextView.setVisibility(activity.type == AdoptWithdrawActivity.DEFAULT_TYPE ? View.VISIBLE : View.GONE);
        if (activity.type == AdoptWithdrawActivity.DEFAULT_TYPE) {
            // The fixed amount is the whole balance.
            activity.inputAmount = data.getAmount();
        }
        activity.errorDescTextView.setText("最低提现金额为" + data.getMinWithdrawalAmount() + "元");
        // These two calls come last because the button and tips read maxAmount, minAmount,
        // withdrawStatus and inputAmount, which are all set above.
        activity.updateButtonState();
        activity.updateTipsText();
    }
}
