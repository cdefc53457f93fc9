/*
 * Splits the order-status reply between two callbacks: baseCallback gets a new BaseResponse
 * holding just the code and message, dataCallback gets the response data, and a null reply reaches
 * both as null. onVerbose and onEvent share one path.
 */
package app.payorder;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.CheckOrderPayStatusResponse;
import com.velnono.network.data.BaseResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;

public final class PayStatusCallback extends CommonUtils {
    public final PayRequestModel model;
    public final CommonUtils baseCallback;
    public final CommonUtils dataCallback;

    /**
     * dataCallback arrives as the app.webpay type but is kept as CommonUtils, so only the
     * CommonUtils handlers are called on it.
     */
    public PayStatusCallback(PayRequestModel model, CommonUtils baseCallback, app.webpay.PayStatusCallback dataCallback) {
        this.model = model;
        this.baseCallback = baseCallback;
        this.dataCallback = dataCallback;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {

        // Code 174 is dropped before both dataCallback and the toast. Every other code reaches
        // dataCallback first and is then toasted.
        if (code == 174) {
            return;
        }

        if (this.dataCallback != null)
            this.dataCallback.onEvent(code, message);

        Activity context = this.model.activity;

        AppUtils.toast(message);
    }

    @Override
    public void onResult(Object message) {
        CheckOrderPayStatusResponse response =
                (CheckOrderPayStatusResponse) message;
        // Each callback is optional and checked on its own; when both are set, baseCallback runs
        // before dataCallback.
        if (this.baseCallback != null) {
            if (response == null) {
                this.baseCallback.onResult(null);
            } else {
                // A fresh BaseResponse copies only code and message, so baseCallback never sees
                // the data payload.
                BaseResponse result = new BaseResponse();
                result.setCode(response.getCode());
                result.setMessage(response.getMessage());
                this.baseCallback.onResult(result);
            }
        }

        if (this.dataCallback != null) {
            if (response == null) {
                this.dataCallback.onResult(null);
            } else {
                this.dataCallback.onResult(response.getData());
            }
        }
    }
}
