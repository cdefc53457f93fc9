/*
 * Handles the reply to the pre-pay request sent by PayRequester and hands a successful one to a
 * payment SDK. onResult reads the pay channel id from the response data. It starts WeChat Pay with
 * the signed order fields or Alipay with the order info string. onEventData shows the message and
 * may route to a web page or the order detail page.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import com.dalribex.mebikeapp.data.dataenum.PayMethodChannelEnum;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

import app.util2.AppUtils;
import app.util.CommonUtils;
import app.navigation.ActivityNavigator;
import alipay.AlipayHelper;
import wechatpay.WechatPayHelper;

public final class PrePayCallback extends CommonUtils
{
    public final PayRequester payHelper;
    public final String orderNo;

    public PrePayCallback(PayRequester activityHolder, String orderNo)
    {
        payHelper = activityHolder;
        this.orderNo = orderNo;
    }

    @Override
    public final void onEventData( int errorCode, String message, Object data )
    {
        PayByOtherResponse response = (PayByOtherResponse) data;
        AppUtils.showToast(  message );
        // Only codes 121 and 113 navigate, and other codes end after the toast. Response type 2
        // opens the returned web page and finishes the activity, while other responses open the
        // order detail and keep this activity.
        if (errorCode == 121 || errorCode==113)
        {
            if (response != null && response.getData() != null && response.getData().getHerfType() == 2)
            {
                ActivityNavigator.openWebPage( payHelper.activity, response.getData().getHerUrl());
                payHelper.activity.finish();
            } else
            {
                ActivityNavigator.openOrderDetail(payHelper.activity, orderNo);
            }
        }
    }

    @Override
    public final void onResult( Object result )
    {
        PayByOtherResponse response = (PayByOtherResponse) result;
        PayByOtherResponse.DataBean data = response.getData();

        // Without data there is nothing to pay, so the server message is shown and no SDK starts.
        if (data == null)
        {
            AppUtils.showToast( response.getMessage() );
            return;
        }

        int channelId = data.getPayChannelId();

        switch (channelId)
        {
            case 1:
            case 38:
                WechatPayHelper.pay(payHelper.activity, data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getWxpackage(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                break;
            case 2:
            case 40:
                new AlipayHelper(payHelper).pay(payHelper.activity, data.getOrderInfo());
                break;
            default:
                PayMethodChannelEnum unionPay = PayMethodChannelEnum.PAY_METHOD_UNIPAY;
                break;
        }
    }

    @Override
    public final void onVerbose(int code, String msg)
    {
        AppUtils.showToast( msg );
    }
}
