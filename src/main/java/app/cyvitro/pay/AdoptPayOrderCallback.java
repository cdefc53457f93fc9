/*
 * Handles the adopt pay-order response: data is forwarded to the wrapped channel callback, missing
 * data is toasted as a JSON error, and events either move on to YesterdayIncomeActivity for code
 * 173 or toast their message.
 */
package app.cyvitro.pay;

import android.content.Intent;

import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.cyvitro.pay.AdoptPayActivity;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.YesterdayIncomeActivity;
import com.mmuu.travel.client.R;

import app.navigation.ActivityNavigator;
import app.util2.AppUtils;
import app.util.CommonUtils;

public final class AdoptPayOrderCallback extends CommonUtils {
    /**
     * Typed CommonUtils, but the constructor only accepts an AdoptPayChannelCallback; null is
     * allowed and simply skips the forward.
     */
    public final CommonUtils      callback;
    public final AdoptPayContext context;

    public AdoptPayOrderCallback(AdoptPayContext context, AdoptPayChannelCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        switch (code) {
            // Code 173 navigates onward, then opens YesterdayIncomeActivity with AdoptPayActivity's
            // class string as intentType. Any other code toasts the message.
            case 173:
                ActivityNavigator.navigateAfterAdoptPay(context.activity);
                Intent intent = new Intent();
                intent.setClass(context.activity, YesterdayIncomeActivity.class);
                // Class.toString gives the word class followed by the fully qualified name, so
                // that whole string is the extra's value.
                intent.putExtra("intentType", AdoptPayActivity.class.toString());
                context.activity.startActivity(intent);
                return;
            default:
                AppUtils.toast(message);
                return;
        }
    }

    @Override
    public void onResult(Object message) {
        // The message must be non-null here; a null response throws on getData before the data
        // check is reached.
        PayByOtherResponse response = (PayByOtherResponse) message;
        if (response.getData() == null) {
            AppUtils.toastRes(R.string.json_error);
            return;
        }

        if (callback != null)
            callback.onResult(response.getData());
    }
}
