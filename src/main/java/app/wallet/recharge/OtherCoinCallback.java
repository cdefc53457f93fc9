/*
 * Handles the reply for a custom recharge amount. It writes the returned amount, price text, total
 * coins and bonus onto the last rule in the activity's list and sets its back flag. It then
 * refreshes the list and the amount display. A coupon in the reply is applied the same way a
 * picked one is. Error events show their message as a toast, and verbose events are ignored.
 */
package app.wallet.recharge;

import android.app.Activity;
import android.view.View;

import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeOtherCobinResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util.CommonUtils;
import collection.ListHelper;

/**
 * 其它充值金额的回调
 */
public final class OtherCoinCallback extends CommonUtils {

    public final RechargeCobinPresenter presenter;

    public OtherCoinCallback(RechargeCobinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVerbose(int code, String message) {
        // 此处不做处理
    }

    @Override
    public final void onEvent(int state, String msg) {
        Activity mActivity = presenter.activity;
        AppUtils.showToast(msg);
    }

    @Override
    public final void onResult(Object result) {
        RechargeOtherCobinResponse response = (RechargeOtherCobinResponse) result;
        // A null response or null data leaves the rule list and amounts untouched.
        if (response != null && response.getData() != null) {
            RechargeOtherCobinResponse.DataBean data = response.getData();
            RechargeCobinActivity activity = (RechargeCobinActivity) presenter.view;
            // The list must not be empty, since every write below targets its final entry, and
            // get(size() - 1) on an empty list throws.
            ArrayList ruleList = activity.rechargeRules;
            // 最后一项为其它金额
            ((RechargeCobinResponse.DataBean.MiCoinRuleBean) ListHelper.getFromEnd(ruleList, 1)).setPayCount(data.getAmount());
            ((RechargeCobinResponse.DataBean.MiCoinRuleBean) ruleList.get(ruleList.size() - 1)).setPriceDesc(data.getPriceDesc());
            ((RechargeCobinResponse.DataBean.MiCoinRuleBean) ruleList.get(ruleList.size() - 1)).setTotalCoin(data.getTotalCoin());
            ((RechargeCobinResponse.DataBean.MiCoinRuleBean) ruleList.get(ruleList.size() - 1)).setBack(true);
            ((RechargeCobinResponse.DataBean.MiCoinRuleBean) ruleList.get(ruleList.size() - 1)).setGiveCount(data.getGiveCount());
            // The activity's current pay amount and bonus now follow the custom amount instead of
            // the earlier preset.
            activity.payAmount = "" + data.getAmount();
            activity.giveCount = data.getGiveCount();
            activity.adapter.notifyDataSetChanged();
            activity.refreshAmountDisplay();
            // The reply's coupon replaces any coupon chosen before, setting the same activity
            // fields that CouponSelectCallback sets.
            if (response.getData().getRechargeCoupon() != null) {
                int id = response.getData().getRechargeCoupon().getId();
                RechargeCobinActivity couponActivity = (RechargeCobinActivity) presenter.view;
                couponActivity.couponId = id;
                double amount = response.getData().getRechargeCoupon().getAmount();
                couponActivity.couponLayout.setVisibility(View.VISIBLE);
                couponActivity.couponAmount = amount;
                couponActivity.couponSelected = true;
                couponActivity.refreshAmountDisplay();
            }
        }
    }
}
