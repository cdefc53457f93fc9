/*
 * BuyCashDepositPresenterImpl calls payByWechat or payByAlipay according to the order's pay
 * channel; RechargeCallback and the presenter use showToast for errors and the paid confirmation.
 */
package cashdeposit;

import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

/**
 * View side of paying or withdrawing the cash deposit.
 */
public interface BuyCashDepositView {

    void setPresenter(BasePresenter2 presenter);

    void payByWechat(PayByOtherResponse.DataBean body);

    void payByAlipay(PayByOtherResponse.DataBean body);

    void showToast(String msg);

    void dismissLoading();
}
