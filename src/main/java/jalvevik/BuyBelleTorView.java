/*
 * The presenter is attached first. After that, it reports messages and refreshes, and passes the
 * PayByOtherResponse data to the WeChat or Alipay payment method.
 */
package jalvevik;

import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

/**
 * View side of choosing and buying a card (belletor/buycard/BuyBelleTorActivity).
 */
public interface BuyBelleTorView {

    void attachPresenter(BasePresenter2 presenter);

    void showToast(String toast);

    void onRefresh();

    void payWithWechat(PayByOtherResponse.DataBean payData);

    void payWithAlipay(PayByOtherResponse.DataBean payData);
}
