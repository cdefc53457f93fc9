/*
 * Takes a pay-order data bean, records its order number on the AdoptPayPage, and launches WeChat
 * Pay or Alipay from the page's view cast to its activity.
 */
package app.cyvitro.pay;

import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.cyvitro.pay.AdoptPayActivity;

import alipay.AlipayHelper;
import wechatpay.WechatPayHelper;
import app.util.CommonUtils;

public final class AdoptPayChannelCallback extends CommonUtils {
    public final AdoptPayPage presenter;

    public AdoptPayChannelCallback(AdoptPayPage context) {
        this.presenter = context;
    }

    @Override
    public void onResult(Object message) {
        PayByOtherResponse.DataBean data = (PayByOtherResponse.DataBean) message;

        // Recorded before the cast, so the order number stays set even if the cast fails; an
        // unknown channel id also leaves it set with no payment started.
        this.presenter.orderNo = data.getOrderNo();

        // presenter.view must be an AdoptPayActivity, or this cast throws ClassCastException.
        AdoptPayActivity activity = (AdoptPayActivity) this.presenter.view;
        // pay channel 1 is WeChat Pay, 2 is Alipay
        if (data.getPayChannelId() == 1) {
            WechatPayHelper.pay(activity, data.getAppid(), data.getPartnerid(), data.getPrepayid(),
                    data.getWxpackage(), data.getNoncestr(), data.getTimestamp(), data.getSign());
        } else if (data.getPayChannelId() == 2) {
            new AlipayHelper(activity).pay(activity, data.getOrderInfo());
        }
    }
}
