/*
 * Applies a coupon the user picked to the recharge screen: it stores the coupon's id and amount on
 * the activity, shows the coupon row, marks a coupon as selected and redraws the amounts.
 */
package app.wallet.recharge;

import android.view.View;

import com.dalribex.mebikeapp.data.response.center.UserCouponListBean;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity;

import app.util.CommonUtils;

/**
* 优惠券选择
*/
public final class CouponSelectCallback extends CommonUtils {

    public final RechargeCobinPresenter presenter;

    public CouponSelectCallback(RechargeCobinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        // The result is cast to a single coupon bean, as handed on by UserCouponCallback.
        UserCouponListBean.DataBean bean = (UserCouponListBean.DataBean) result;
        int id = bean.getId();
        ((RechargeCobinActivity) presenter.view).couponId = id;
        double amount = bean.getAmount();
        RechargeCobinActivity activity = (RechargeCobinActivity) presenter.view;
        activity.couponLayout.setVisibility(View.VISIBLE);
        activity.couponAmount = amount;
        activity.couponSelected = true;
        activity.refreshAmountDisplay();
    }
}
