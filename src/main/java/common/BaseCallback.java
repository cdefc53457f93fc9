/*
 * Adapts the four result callbacks of CommonUtils to named ones: onResult to onSuccess,
 * onEventData to onFailure, onEvent to onError and onVerbose to onNetworkError. Only onSuccess
 * must be implemented; the others do nothing by default.
 */
package common;

import app.util.CommonUtils;

/**
 * A request callback in success/failure terms: onSuccess gets the reply of a 200, onFailure and
 * then onError the code and message of any other reply, onNetworkError a request that got no reply.
 */
public abstract class BaseCallback extends CommonUtils {

    public abstract void onSuccess(Object response);

    public void onFailure(int responseCode, String errorMsg) {
    }

    public void onError(int responseCode, String errorMsg) {
    }

    public void onNetworkError() {
    }

    @Override
    public void onResult(Object result) {
        onSuccess(result);
    }

    @Override
    public void onEventData(int code, String message, Object data) {
        onFailure(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        onError(code, message);
    }

    @Override
    public void onVerbose(int code, String message) {
        // The code and message are dropped, because onNetworkError takes no arguments.
        onNetworkError();
    }
}
