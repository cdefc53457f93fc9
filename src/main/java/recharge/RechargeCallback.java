/*
 * Turns the recharge outcome into one delayed call on the screen: failures report unsuccessful,
 * any result reports success, and both go through finish, which waits out the rest of the
 * presenter's minimum display time.
 */
package recharge;

import android.os.Handler;
import android.os.Looper;

import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinCardResponse;

/**
 * Result of the card recharge request: the screen is told once at least the presenter's
 * timeoutMillis have passed since the request started.
 */
public final class RechargeCallback extends CommonUtils {

    public final RechargePresenter presenter;

    public RechargeCallback(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        finish(message, false);
    }

    @Override
    public void onResult(Object result) {
        RechargeCobinCardResponse response = (RechargeCobinCardResponse) result;
        // A null response still counts as successful, with a null message and null data.
        finish(response == null ? null : response.getMessage(), true, response == null ? null : response.getData());
    }

    private void finish(final String message, final boolean rechargeSuccessful) {
        finish(message, rechargeSuccessful, null);
    }

    private void finish(final String message, final boolean rechargeSuccessful,
                        final RechargeCobinCardResponse.DataBean result) {
        long elapsed = System.currentTimeMillis() - presenter.requestStartTime;
        // Example: timeoutMillis 1500 and 400 ms elapsed gives a 1100 ms delay; 2000 ms elapsed
        // clamps to 0 and posts at once.
        long remaining = Math.max(0L, presenter.timeoutMillis - elapsed);
        // Posting on the main looper delivers onRechargeFinished on the UI thread; host is read
        // only when the task runs, so a host cleared in the meantime is skipped.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter.host != null) {
                    presenter.host.onRechargeFinished(message, rechargeSuccessful, result);
                }
            }
        }, remaining);
    }
}
