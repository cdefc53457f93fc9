/*
 * Loads the coin recharge rules and shows them on the recharge screen. loadCoinRules posts to the
 * rule endpoint. RechargeCoinCallback toasts errors and, when the reply has data, passes it to the
 * inner handler. That handler fills the activity's rule list, preselects the first rule, stores
 * the coupon count and explanation URL, applies any default coupon and tracks the first rule. view
 * and activityHolder must be set before the call, because both are read when it is built or
 * answered.
 */
package app.wallet.recharge;

import android.app.Activity;
import android.view.View;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import app.net.ApiRequest;
import app.util2.AppUtils;
import app.util.CommonUtils;

/**
 * 充值caibin
 */

public final class RechargeCobinPresenter extends BasePresenter {
    public RechargeView view;
    public RechargeActivityHolder activityHolder;

    public String coinExplainUrl;
    public int couponCount;
    /**
     * Number of the order being paid; RechargePayCallback sets it and RechargeSuccessCallback
     * resets it to an empty string.
     */
    public String orderNo;

    public RechargeCobinPresenter(Activity activity) {
        super(activity);
    }

    public final void loadCoinRules() {
        // The request body is null and the reply is parsed as RechargeCobinResponse.
        addDisposable(ApiRequest.postWithDialog(activityHolder.activity, "/bike/get/mCoin/rule", null, true,
                new RechargeCoinCallback(activityHolder, new CommonUtils() {

                    @Override
                    public final void onVerbose(int code, String message) {
                        onEvent(-1, message);
                    }

                    @Override
                    public final void onEvent(int state, String msg) {
                        AppUtils.showToast(msg);
                    }

                    @Override
                    public final void onResult(Object result) {
                        RechargeCobinResponse.DataBean bean = (RechargeCobinResponse.DataBean) result;
                        List miCoinRule = bean.getMiCoinRule();
                        RechargeCobinActivity rechargeActivity = (RechargeCobinActivity) view;
                        // The list work runs only for a non-empty rule list; the coupon count and
                        // URL below are updated either way.
                        if (!CommonUtils.isEmpty(miCoinRule)) {
                            // 默认选中第一项
                            for (int i = 0; i < miCoinRule.size(); i++) {
                                if (i == 0) {
                                    ((RechargeCobinResponse.DataBean.MiCoinRuleBean) miCoinRule.get(i)).setClicked(true);
                                } else {
                                    ((RechargeCobinResponse.DataBean.MiCoinRuleBean) miCoinRule.get(i)).setClicked(false);
                                }
                            }
                            ArrayList ruleList = rechargeActivity.rechargeRules;
                            ruleList.clear();
                            ruleList.addAll(miCoinRule);
                            rechargeActivity.adapter.notifyDataSetChanged();
                            // The shown amount, payAmount and giveCount all start from the first
                            // rule to match the preselection; for example, a first rule with pay
                            // count 30 shows "30" and sets payAmount to "30".
                            rechargeActivity.yuanNumView.setText(""
                                    + ((RechargeCobinResponse.DataBean.MiCoinRuleBean) miCoinRule.get(0)).getPayCount());
                            rechargeActivity.payAmount = "" + ((RechargeCobinResponse.DataBean.MiCoinRuleBean) miCoinRule.get(0)).getPayCount();
                            rechargeActivity.giveCount = ((RechargeCobinResponse.DataBean.MiCoinRuleBean) miCoinRule.get(0)).getGiveCount();
                            rechargeActivity.refreshAmountDisplay();
                        }
                        couponCount = bean.getCouponCount();
                        coinExplainUrl = bean.getCoinExplainUrl();
                        String markTitle = bean.getMarkTitle();
                        String markContent = bean.getMarkContent();
                        rechargeActivity.couponCount = bean.getCouponCount();
                        // Redrawn after couponCount changes so the display shows the new count.
                        rechargeActivity.refreshAmountDisplay();
                        // A default coupon in the reply is applied as if picked; without one, the
                        // earlier coupon id and amount on the activity stay as they were.
                        if (bean.getDefaultRechargeCoupon() != null) {
                            rechargeActivity.couponId = bean.getDefaultRechargeCoupon().getId();
                            double amount = bean.getDefaultRechargeCoupon().getAmount();
                            rechargeActivity.couponLayout.setVisibility(View.VISIBLE);
                            rechargeActivity.couponAmount = amount;
                            rechargeActivity.couponSelected = true;
                            rechargeActivity.refreshAmountDisplay();
                        }
                        // Only the first rule's pay count, give count and pay description are
                        // tracked.
                        if (bean.getMiCoinRule() != null && !bean.getMiCoinRule().isEmpty()) {
                            EventTracker.trackRechargeRule(("" + bean.getMiCoinRule().get(0).getPayCount()),
                                    ("" + bean.getMiCoinRule().get(0).getGiveCount()),
                                    (bean.getMiCoinRule().get(0).getPayDesc()));
                        }
                    }
                }), RechargeCobinResponse.class));
    }
}
