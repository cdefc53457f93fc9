/*
 * Receives a pay-order data bean, records its order number on the shared BelleTorPage, then starts
 * WeChat Pay or Alipay with the bean's fields, using the page's view as the activity.
 */
package app.belletor.pay;

import belletor.BuyBelleTorView;

import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.belletor.buy.BuyBelleTorActivity;

import alipay.AlipayHelper;
import wechatpay.WechatPayHelper;
import app.util.CommonUtils;

public final class BelleTorPayCallback extends CommonUtils {
    public final BelleTorPage
            context;

    public BelleTorPayCallback(BelleTorPage context) {
        this.context = context;
    }

    @Override
    public void onResult(Object message) {
        // The message must be a PayByOtherResponse.DataBean, the kind of object requestPay's
        // handler passes on; anything else throws ClassCastException.
        PayByOtherResponse.DataBean data = (PayByOtherResponse.DataBean) message;

        // Stored before the channel check, so the order number is kept even when the channel is
        // neither 1 nor 2 and no payment starts.
        this.context.orderNo = data.getOrderNo();

        // pay channel 1 is WeChat Pay, 2 is Alipay
        if (data.getPayChannelId() == 1) {
            // presenter must be a BuyBelleTorActivity, or the cast throws.
            BuyBelleTorView presenter = this.context.view;
            BuyBelleTorActivity activity = (BuyBelleTorActivity) presenter;
            WechatPayHelper.pay(activity, data.getAppid(), data.getPartnerid(), data.getPrepayid(),
                    data.getWxpackage(), data.getNoncestr(), data.getTimestamp(), data.getSign());
        } else if (data.getPayChannelId() == 2) {
            BuyBelleTorView presenter = this.context.view;
            BuyBelleTorActivity activity = (BuyBelleTorActivity) presenter;
            new AlipayHelper(activity).pay(activity, data.getOrderInfo());
        }
    }
}
