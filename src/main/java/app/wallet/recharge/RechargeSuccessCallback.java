/*
 * After a recharge is confirmed, shows a success toast, clears the coupon selection and reloads
 * the coin rules through the activity's presenter. It also empties the shared order number.
 */
package app.wallet.recharge;

import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity;
import com.velnono.network.data.BaseResponse;
import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;

/**
 * 充值成功
 */
public final class RechargeSuccessCallback extends CommonUtils {

    public final RechargeCobinPresenter presenter;

    public RechargeSuccessCallback(RechargeCobinPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onResult(Object result) {
        BaseResponse response = (BaseResponse) result;
        if (response != null) {
            RechargeCobinActivity activity = (RechargeCobinActivity) presenter.view;
            AppUtils.showToast(ResourceUtils.getString(R.string.string_cobin) + "充值成功");
            // Resetting couponSelected before the reload lets a default coupon in the new rule
            // reply set it again.
            activity.couponSelected = false;
            activity.presenter.loadCoinRules();
            presenter.orderNo = "";
        }
    }
}
