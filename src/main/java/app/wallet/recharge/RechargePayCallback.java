/*
 * Starts the third-party payment for a created recharge order. It records the order number on the
 * presenter. Channel 1 hands the reply's signing fields to the WeChat Pay helper, and channel 2
 * hands the order string to the Alipay helper. An error event re-enables okView on the activity.
 */
package app.wallet.recharge;

import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity;

import alipay.AlipayHelper;
import app.util.CommonUtils;
import wechatpay.WechatPayHelper;

/**
 * 充值订单
 */
public final class RechargePayCallback extends CommonUtils {

    public final RechargeCobinPresenter presenter;

    public RechargePayCallback(RechargeCobinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(int state, String msg) {
        ((RechargeCobinActivity) presenter.view).okView.setEnabled(true);
    }

    @Override
    public final void onResult(Object result) {
        PayByOtherResponse.DataBean bean = (PayByOtherResponse.DataBean) result;
        String orderNo = bean.getOrderNo();
        // Stored before paying so that RechargeSuccessCallback can later reset it; any other
        // channel id leaves only this number set.
        presenter.orderNo = orderNo;
        if (bean.getPayChannelId() == 1) {
            RechargeCobinActivity activity = (RechargeCobinActivity) presenter.view;
            WechatPayHelper.pay(activity, bean.getAppid(), bean.getPartnerid(), bean.getPrepayid(), bean.getWxpackage(),
                    bean.getNoncestr(), bean.getTimestamp(), bean.getSign());
        } else if (bean.getPayChannelId() == 2) {
            String alipay = bean.getOrderInfo();
            RechargeCobinActivity activity = (RechargeCobinActivity) presenter.view;
            new AlipayHelper(activity).pay(activity, alipay);
        } else {
            bean.getPayChannelId();
        }
    }
}
