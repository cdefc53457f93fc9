/*
 * Shows any error message on screen. On a result, it reports the Integer 200 to the wrapped
 * callback.
 */
package app.mirebex;

import com.velnono.network.data.BaseResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;

public final class BaseResponseCallback extends app.util.CommonUtils {
    public final CommonUtils callback;

    public BaseResponseCallback(CommonUtils callback) {
        this.callback = callback;
    }

    @Override
    public void onVerbose(int code, String message) {
        // The errors from onVerbose and onEvent only show a message; the wrapped callback hears
        // nothing about them.
        AppUtils.showMessage(message);
    }

    @Override
    public void onEvent(int code, String message) {
        AppUtils.showMessage(message);
    }

    @Override
    public void onResult(Object result) {
        BaseResponse response = (BaseResponse) result;
        Integer code = 200;
        callback.onResult(code);
    }
}
