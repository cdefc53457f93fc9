/*
 * Handles the reply to a mibi coin payment made with pay type 3 and routes to the response's web
 * page or the order detail page, as MibiPayCallback does. It differs in two ways: every navigation
 * after error code 121 also finishes the payment activity, and verbose messages are not shown.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import com.dalribex.mebikeapp.data.response.bike.MibiPaySuccessResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;
import app.navigation.ActivityNavigator;

public final class MibiPayFinishCallback extends CommonUtils
{
    public final PayRequester payHelper;
    public final String orderNo;

    public MibiPayFinishCallback( PayRequester activityHolder, String orderNo)
    {
        payHelper = activityHolder;
        this.orderNo = orderNo;
    }

    @Override
    public final void onEventData(int errorCode, String message, Object data )
    {
        // The cast throws ClassCastException if data is neither null nor a MibiPaySuccessResponse.
        // A null response falls through to the order detail page.
        MibiPaySuccessResponse response = (MibiPaySuccessResponse) data;
        if (errorCode == 121)
        {
            AppUtils.showToast( message );
            if (response != null && response.getData() != null && response.getData().getHerfType() == 2)
            {
                ActivityNavigator.openWebPage( payHelper.activity, response.getData().getHerUrl());
                payHelper.activity.finish();
            } else
            {
                ActivityNavigator.openOrderDetail(payHelper.activity, orderNo);
                payHelper.activity.finish();
            }
        }else
        {
            AppUtils.showToast( message );
        }
    }

    @Override
    public final void onResult(Object result ) {
        MibiPaySuccessResponse response = (MibiPaySuccessResponse) result;
        if (response != null && response.getData() != null && response.getData().getHerfType() == 2)
        {
            ActivityNavigator.openWebPage( payHelper.activity, response.getData().getHerUrl());
            payHelper.activity.finish();
        } else
        {
            ActivityNavigator.openOrderDetail(payHelper.activity, orderNo);
            payHelper.activity.finish();
        }
    }

    /**
     * Verbose messages for this request are dropped, where MibiPayCallback shows them as a toast.
     */
    @Override
    public final void onVerbose(int code, String msg) {
    }
}
