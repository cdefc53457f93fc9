/*
 * Handles the server reply to a mibi coin payment sent from the payment page for pay types 5 and
 * 9. Each reply either opens the web page the response names or opens the order detail page for
 * orderNo. It uses the activity held by the shared PayRequester. Its only state is that requester
 * and the order number fixed at construction.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import com.dalribex.mebikeapp.data.response.bike.MibiPaySuccessResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;
import app.navigation.ActivityNavigator;

public final class MibiPayCallback extends CommonUtils
{
    public final PayRequester payHelper;
    public final String orderNo;

    public MibiPayCallback( PayRequester activityHolder, String orderNo)
    {
        payHelper = activityHolder;
        this.orderNo = orderNo;
    }

    @Override
    public final void onEventData(int errorCode, String message, Object data )
    {
        MibiPaySuccessResponse response = (MibiPaySuccessResponse) data;
        // Only error code 121 leads to navigation, and any other code just shows the message. In
        // the 121 case the order detail branch leaves the payment activity open, while onResult
        // finishes it on both branches.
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

    @Override
    public final void onVerbose(int code, String msg) {
        AppUtils.showToast( msg );
    }
}
