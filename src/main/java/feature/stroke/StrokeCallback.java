/*
 * Adapts the trip-list reply for a delegate CommonUtils. Both failure paths reach
 * delegate.onEvent, and a success passes the response's getData() value onward. A null delegate
 * drops every outcome.
 */
package feature.stroke;

import app.util.CommonUtils;

import com.dalribex.mebikeapp.data.response.center.StrokeResponse;

public final class StrokeCallback extends CommonUtils {
    public final CommonUtils delegate;

    public StrokeCallback(CommonUtils delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onVerbose(int status, String message) {
        // onVerbose also goes to the delegate's onEvent, so this class never calls the delegate's
        // own onVerbose.
        if (delegate != null) delegate.onEvent(status, message);
    }

    @Override
    public final void onEvent(int status, String message) {
        if (delegate != null) delegate.onEvent(status, message);
    }

    @Override
    public final void onResult(Object response) {
        StrokeResponse result = (StrokeResponse) response;
        if (delegate != null) delegate.onResult(result.getData());
    }
}
