/*
 * Builds and sends the pre-pay request for an order, then hands the reply to PrePayCallback, which
 * launches the payment SDK. Callers must set payMethod and activity first: payMethod goes into the
 * request, and activity is used for the request dialog and later navigation.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.velnono.common.map.LocationConfig;

import java.util.HashMap;

import app.camera.capture.CaptureFileHelper;
import screen.ScreenUtils;
import app.net.ApiRequest;
import app.util2.AppUtils;
import callback.ActivityCallbacks;

public final class PayRequester implements ActivityCallbacks
{
    public int payMethod;
    public Activity activity;
    /** Set by requestPay, so the payment page reloads its pay state on resume only after a pre-pay. */
    public boolean prePayRequested;

    /**
     * 下单
     */
    public final void requestPay(int priceId, int productId, String orderNo )
    {
        prePayRequested = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put( "orderNo", orderNo );
        params.put("paymentType", "1");
        params.put("payMethod", payMethod);
        // productId is sent only together with priceId, and only when priceId is positive. With
        // priceId 0 and productId 5, neither key is added.
        if(priceId > 0){
            CaptureFileHelper.putTwoEntries(priceId, params, "priceId", productId, "productId");
        }
        LocationConfig locationConfig = ScreenUtils.locationConfig;
        // The city code is optional and is skipped when no location config exists or its code is
        // empty.
        if (locationConfig != null && !TextUtils.isEmpty( locationConfig.cityCode ))
        {
            params.put( "cityCode", ScreenUtils.locationConfig.cityCode );
        }
        if (!TextUtils.isEmpty( ScreenUtils.adCode ))
        {
            params.put("adCode", ScreenUtils.adCode);
        }
        ApiRequest.postWithDialog(activity, "/bike/pre/pay", params, true,
                new PrePayCallback( this, orderNo ), PayByOtherResponse.class);
    }

    @Override
    public final void showError (String message) {
        AppUtils.showToast( message );
    }

    @Override
    public final void onDismiss () {
    }
}
