/*
 * Wraps another callback for the rule request. A reply with data passes only its data object to
 * the delegate. A reply without data, or an error, becomes an event that toasts the message and is
 * then forwarded to the delegate.
 */
package app.wallet.recharge;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;

/**
* 充值
*/
public final class RechargeCoinCallback extends CommonUtils {

    public final RechargeActivityHolder context;
    public final CommonUtils delegate;

    public RechargeCoinCallback(RechargeActivityHolder context, CommonUtils delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final void onVerbose(int code, String message) {
        onEvent(-1, message);
    }

    @Override
    public final void onEvent(int state, String msg) {
        Activity mActivity = context.activity;
        AppUtils.showToast(msg);

        if (delegate != null) {
            delegate.onEvent(state, msg);
        }
    }

    @Override
    public final void onResult(Object result) {
        RechargeCobinResponse response = (RechargeCobinResponse) result;
        if (response.getData() == null) {
            // Missing data is reported with state -1 and the app's generic result-error text, so
            // the delegate sees it as an event and never as a result.
            onEvent(-1, ResourceUtils.getString(R.string.result_error));
        } else {
            if (delegate != null) {
                delegate.onResult(response.getData());
            }
        }
    }
}
