/*
 * Wraps a bike-details request for the near-bike screen. Errors are shown as a message, except
 * code 2023, and are forwarded to the callback. A response with data passes only that data on, and
 * one without data is turned into an error event.
 */
package app.bike.area;

import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeHost;
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeListener;
import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;

public final class BikeDetailsCallback extends app.util.CommonUtils {

    public final ActivityHelper presenter;

    public final CommonUtils callback;

    public BikeDetailsCallback(NearBikeHost presenter, NearBikeListener.Callback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        // Code 2023 is kept quiet on screen but still reaches the callback. Every other code is
        // both shown and forwarded.
        if (code != 2023) {
            AppUtils.showMessage(message);
        }
        if (callback != null) {
            callback.onEvent(code, message);
        }
    }

    @Override
    public void onResult(Object result) {
        BikeDetailsResponse response = (BikeDetailsResponse) result;
        // With no data, onEvent receives code -1 and the result_error string. The user sees that
        // text, and the callback gets onEvent instead of onResult.
        if (response.getData() == null) {
            onEvent(-1, ResourceUtils.getString(R.string.result_error));
        } else if (callback != null) {
            callback.onResult(response.getData());
        }
    }
}
