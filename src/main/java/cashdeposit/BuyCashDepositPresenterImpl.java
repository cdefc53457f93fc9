/*
 * Creates the deposit payment order and hands its data to the view's WeChat Pay or Alipay path.
 * The public fields hold screen state that GuaranteeQueryCallback and RechargeCallback read and
 * write. The view must be a BuyCashDepositActivity, because toPay reads its payType.
 */
package cashdeposit;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyCashDepositActivity;

import app.util.CommonUtils;

/**
 * State of the cash deposit screen: the selected pay item, the coin balance, the recharge type
 * and the order being paid.
 */
public class BuyCashDepositPresenterImpl extends BasePresenter implements BuyCashDepositPresenter {

    public BuyCashDepositView view;
    public BuyCashDepositRepository repository;
    /**
     * Index into the screen's pay item list; GuaranteeQueryCallback resets it to 0 when a reload
     * leaves it out of range.
     */
    public int selectedIndex;
    public int mibiCount;
    public int rechargeType;
    public int cardId;
    public String inviteCode;
    /**
     * Set when a pay order is created; RechargeCallback clears it once the order check answers.
     */
    public String orderNo;

    public BuyCashDepositPresenterImpl(Activity activity) {
        super(activity);
    }

    /**
     * 1 WeChat Pay, 2 Alipay, as the purchase dialog reported it to the activity.
     */
    @Override
    public void toPay() {
        if (repository == null) {
            return;
        }
        int payType = ((BuyCashDepositActivity) view).payType;
        // cardId and inviteCode go with the order; the other arguments are fixed.
        addDisposable(repository.requestPay(0, payType, 7, cardId, inviteCode, 0, 0L, null, null, null, null, -1,
                new CommonUtils() {
                    @Override
                    public void onEvent(int code, String message) {
                        view.showToast(message);
                    }

                    @Override
                    public void onResult(Object data) {
                        PayByOtherResponse.DataBean payData = (PayByOtherResponse.DataBean) data;
                        orderNo = payData.getOrderNo();
                        if (payData.getPayChannelId() == 1) {
                            // For any other channel id, orderNo is stored but no payment starts.
                            view.payByWechat(payData);
                        } else if (payData.getPayChannelId() == 2) {
                            view.payByAlipay(payData);
                        }
                    }
                }));
    }
}
