/*
 * Generic view contract: shows a pay-order data bean for WeChat or Alipay and reports the chosen
 * pay channel as an int.
 */
package app.payorder;

import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.base.BaseView;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

public interface PayByOtherView<T> extends BaseView<T> {

    void showWechatPay(PayByOtherResponse.DataBean data);

    void showAlipayPay(PayByOtherResponse.DataBean data);

    int getPayChannel();
}
