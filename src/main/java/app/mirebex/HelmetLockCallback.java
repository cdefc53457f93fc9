/*
 * Passes the helmetLock value of a helmet-lock response on to the wrapped callback. A missing
 * response or missing data drops the result with no call, and this class adds no error handling of
 * its own.
 */
package app.mirebex;

import com.dalribex.mebikeapp.data.response.bike.HelmetLockResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;

public final class HelmetLockCallback extends app.util.CommonUtils {

    public final CommonUtils callback;

    public HelmetLockCallback(CommonUtils callback) {
        this.callback = callback;
    }



    @Override
    public void onResult(Object result) {
        HelmetLockResponse response = (HelmetLockResponse) result;
        if (response == null || response.getData() == null) {
            return;
        }

        Integer helmetLock = response.getData().getHelmetLock();
        callback.onResult(helmetLock);
        // The value is forwarded before this check, so the callback also receives 0. The server
        // message is shown only when the value is 0.
        if (response.getData().getHelmetLock() == 0) {
            AppUtils.showMessage(response.getMessage());
        }
    }
}
