/*
 * Handles the adopt wallet-payment response: a result navigates onward and opens
 * YesterdayIncomeActivity tagged with AdoptPayActivity's class string, while each event first
 * notifies the wrapped callback with null and then toasts unless the code is 174.
 */
package app.cyvitro.pay;

import android.app.Activity;
import android.content.Intent;

import com.dalribex.mebikeapp.feature.cyvitro.pay.AdoptPayActivity;
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.YesterdayIncomeActivity;
import com.velnono.network.data.BaseResponse;

import app.navigation.ActivityNavigator;
import app.util2.AppUtils;
import app.util.CommonUtils;

public final class AdoptPayWalletCallback extends CommonUtils {
    public final CommonUtils              callback;
    public final AdoptPayContext context;

    /**
     * Only an AdoptPayNoopCallback is accepted, and its handler tolerates the null result sent on
     * events.
     */
    public AdoptPayWalletCallback(AdoptPayContext context, AdoptPayNoopCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onVerbose(int code, String message) {
        // Verbose events take the same path as plain ones, including the null notification.
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        CommonUtils callback = this.callback;

        // The callback gets null on every event, before the code is checked, so it also hears of
        // code 174.
        if (callback != null) {
            callback.onResult(null);
        }

        switch (code) {
            // Code 174 ends quietly; every other code toasts its message.
            case 174:
                return;
            default:
                AppUtils.toast(message);
                return;
        }
    }

    @Override
    public void onResult(Object message) {
        BaseResponse response = (BaseResponse) message;
        // This local is the Activity held by the AdoptPayContext; it hosts both the navigation and
        // the new screen.
        Activity context = this.context.activity;
        ActivityNavigator.navigateAfterAdoptPay(context);

        Intent intent = new Intent();
        intent.setClass(context, YesterdayIncomeActivity.class);
        intent.putExtra("intentType", AdoptPayActivity.class.toString());

        context.startActivity(intent);
    }
}
