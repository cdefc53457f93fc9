/*
 * BuyConditionPresenter calls back through these methods: showPriceInfo for type 1 entries,
 * showRechargeInfo for other types, and showToast for request errors.
 */
package buycondition;

import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.infinite.buycondition.BuyConditionResponse;

/**
 * View side of the VIP purchase condition screen (price or missing coins).
 */
public interface BuyConditionView {

    void setPresenter(BasePresenter2 presenter);

    void showPriceInfo(BuyConditionResponse.DataBean dataBean);

    void showRechargeInfo(BuyConditionResponse.DataBean dataBean);

    void showToast(String msg);

    void dismissLoading();
}
