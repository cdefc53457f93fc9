/*
 * Requests the VIP purchase condition and shows each returned entry as price or recharge info. On
 * refresh it creates a payment order and starts the pay SDK that matches the order's channel. The
 * view, repository and order number are public fields set from outside. refresh casts the view to
 * BuyConditionActivity to read its payMode and stores orderNo for the later order check, which
 * PayResultCallback clears.
 */
package buycondition;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.infinite.buycondition.BuyConditionResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.belletor.condition.BuyConditionActivity;

import java.util.List;

import alipay.AlipayHelper;
import app.net.ApiRequest;
import app.util.CommonUtils;
import purchase.PayRepository;
import wechatpay.WechatPayHelper;

/**
 * Loads the VIP purchase condition and pays the VIP with the method the view holds (1 WeChat
 * Pay, 2 Alipay); the paid order is checked when the screen comes back.
 */
public class BuyConditionPresenter extends BasePresenter implements BuyConditionPresenterContract {

    /**
     * Must be set before loadData or refresh runs; the callbacks call it without a null check.
     */
    public BuyConditionView view;
    public PayRepository repository;
    /**
     * Non-null from a successful pay request until the order check clears it.
     */
    public String orderNo;

    public BuyConditionPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Type 1 entries carry the price, any other type the coins still missing.
     */
    @Override
    public void loadData() {
        addDisposable(ApiRequest.postRequest(activity, "/bike/unlimitedCard/buy/condition", null, true, new CommonUtils() {
            @Override
            public void onVerbose(int code, String message) {
                // Verbose failures are routed to onEvent, so both kinds show the message as a
                // toast.
                onEvent(code, message);
            }

            @Override
            public void onEvent(int code, String message) {
                view.showToast(message);
            }

            @Override
            public void onResult(Object data) {
                BuyConditionResponse response = (BuyConditionResponse) data;
                // A null body or a null data list ends quietly, with nothing shown.
                List<BuyConditionResponse.DataBean> list = response == null ? null : response.getData();
                if (list == null) {
                    return;
                }
                for (BuyConditionResponse.DataBean bean : list) {
                    if (bean.getType() == 1) {
                        view.showPriceInfo(bean);
                    } else {
                        view.showRechargeInfo(bean);
                    }
                }
            }
        }, BuyConditionResponse.class));
    }

    @Override
    public void refresh() {
        if (repository == null) {
            return;
        }
        final int payMode = ((BuyConditionActivity) view).payMode;
        // payMode is the only argument taken from the screen; the other arguments are fixed.
        addDisposable(repository.requestPay(0, payMode, 6, 0, null, 0, 0L, null, null, null, null, -1, new CommonUtils() {
            @Override
            public void onEvent(int code, String message) {
                view.showToast(message);
            }

            @Override
            public void onResult(Object data) {
                PayByOtherResponse.DataBean payData = (PayByOtherResponse.DataBean) data;
                orderNo = payData.getOrderNo();
                // Channel 1 passes the WeChat fields to WechatPayHelper and channel 2 passes the
                // order string to AlipayHelper; any other channel keeps orderNo but starts no
                // payment.
                if (payData.getPayChannelId() == 1) {
                    WechatPayHelper.pay(activity, payData.getAppid(), payData.getPartnerid(), payData.getPrepayid(),
                            payData.getWxpackage(), payData.getNoncestr(), payData.getTimestamp(), payData.getSign());
                } else if (payData.getPayChannelId() == 2) {
                    new AlipayHelper(activity).pay(activity, payData.getOrderInfo());
                }
            }
        }));
    }
}
