/*
 * Decides the next step once the refund pre-check answers. Failures only toast and no refund
 * follows. With notice data, the refund waits for the dialog's confirm, which
 * ReturnCashConfirmListener turns into presenter.returnCash; without it, returnCash runs straight
 * away.
 */
package refund;

import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashBeforeResponse;
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity;
import com.mmuu.travel.client.R;

import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Reply of "/bike/before/refund/deposit": shows the server's notice (upText / downText) in a
 * two-button dialog whose confirm refunds; without data the refund starts at once.
 */
public class RefundBeforeCallback extends CommonUtils {
    public final ReturnCashPresenter presenter;

    public RefundBeforeCallback(ReturnCashPresenter presenter) {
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
        ReturnCashBeforeResponse response = (ReturnCashBeforeResponse) result;
        if (response == null || response.getData() == null) {
            presenter.returnCash();
            return;
        }
        // The presenter's view must be a ReturnCashActivity: the dialog needs its fragment manager
        // and its string resources.
        ReturnCashActivity activity = (ReturnCashActivity) presenter.view;
        ReturnCashBeforeResponse.DataBean data = response.getData();
        // ReturnCashConfirmListener overrides only onConfirm, so only the right,
        // button_confirm_text button leads to a refund.
        LeftRightButtonTipsDialog.Companion.show(activity.getSupportFragmentManager(), data.getUpText(),
                data.getDownText(), 2, R.mipmap.icon_tips_warning,
                activity.getString(R.string.button_think_again),
                activity.getString(R.string.button_confirm_text)).setListener(new ReturnCashConfirmListener(activity));
    }
}
