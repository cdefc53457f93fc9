/*
 * Handles the buy-card info reply. On a data bean it passes the bean to the wrapped callback;
 * otherwise it shows the server message, and verbose and event notices are shown as messages too.
 */
package app.jalvevik;

import jalvevik.BuyCardClient;

import app.util2.AppUtils;
import app.util.CommonUtils;
import com.dalribex.mebikeapp.data.response.infinite.BuyBelleTorInfoResponse;

public final class BuyCardInfoForwardCallback extends CommonUtils {

    public final BuyCardClient page;
    public final CommonUtils callback;

    public BuyCardInfoForwardCallback(BuyCardClient view, BuyCardInfoLoadCallback callback) {
        page = view;
        this.callback = callback;
    }

    @Override public final void onVerbose(int code, String info) {
        onEvent(code, info);
    }

    @Override public final void onEvent(int code, String message) {
            AppUtils.showMessage(message);
    }

    @Override public final void onResult(Object res) {
        BuyBelleTorInfoResponse resp = (BuyBelleTorInfoResponse) res;

        // With no data bean, the wrapped callback is never called.
        if (resp.getData() == null) {
            AppUtils.showMessage(resp.getMessage());
        } else {
            if (callback != null) {
                callback.onResult(resp.getData());
            }
        }
    }
}
