/*
 * Starts the payment for a card purchase: submitPayment posts a pay request built from the view's
 * pay mode, card id and card title, and its result callback stores the order number and hands the
 * pay data to the view's WeChat or Alipay method by channel id. The request handle is kept in
 * request so the next call can cancel it, and addDisposable ties it to the presenter's lifetime.
 */
package app.jalvevik;

import android.app.Activity;

import http.HttpCall;
import jalvevik.BuyBelleTorView;
import jalvevik.BuyCardClient;
import jalvevik.BuyCardPresenter;
import app.util.CommonUtils;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity;

public final class BuyCardPresenterImpl extends BasePresenter implements BuyCardPresenter {

    public BuyBelleTorView view;
    /**
     * The pay request in flight, or the last one sent; every submitPayment call replaces it.
     */
    public HttpCall request;
    public int selectedCardIndex;
    public BuyCardClient client;

    public int vipType;
    public int cashDepositStatus;

    /**
     * Written only by a pay result; stays null until the first one arrives.
     */
    public String orderNo;

    /**
     * Cancels any pending pay request first, so only the latest request can set orderNo and start
     * a payment.
     */
    public final void submitPayment() {
        cancelDisposable(request);
        // view must be a BuyBelleTorActivity, or the casts throw. Events from this request are
        // dropped without any message.
        addDisposable(request = client.requestPay(0, ((BuyBelleTorActivity) view).payMode, 6, ((BuyBelleTorActivity) view).cardId, ((BuyBelleTorActivity) view).cardTitle, 0, 0L, null, null, null, null, -1, new CommonUtils() {
            @Override public final void onEvent(int code, String message) {
            }


            // orderNo is saved before the channel check. A channel id other than 1 or 2 keeps the
            // order number but starts no payment.
            @Override public final void onResult(Object data) {
                // requestPay has to deliver a PayByOtherResponse.DataBean here, or this cast
                // throws before orderNo is set.
                PayByOtherResponse.DataBean paymentModel = (PayByOtherResponse.DataBean) data;

                // 保存订单 orderNo
                orderNo = paymentModel.getOrderNo();

                // 根据 payChannelId 选择支付方式
                if (paymentModel.getPayChannelId() == 1) {
                    ((BuyBelleTorActivity)view).payWithWechat(paymentModel);
                } else if (paymentModel.getPayChannelId() == 2) {
                    ((BuyBelleTorActivity)view).payWithAlipay(paymentModel);
                }
            }
        }));
    }

    public BuyCardPresenterImpl(Activity a){super(a);
    }
}
