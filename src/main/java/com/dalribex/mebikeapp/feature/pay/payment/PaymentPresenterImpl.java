/*
 * Drives PaymentActivity from a single details request. loadPayInfo posts the order number and an
 * optional priceId. The answer either sends a paid order to the finish page or fills in the total,
 * the pages of pay types and their tab navigator. Toggling the card, returning from WeChat
 * pay-score, reloading the coin balance and resuming after a pre-pay all end in loadPayInfo, so
 * the page is always rebuilt from a fresh answer. The presenter writes straight into the
 * activity's public fields and views.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.ActivityPresenter;
import app.navigation.IntentNavigator;
import app.net.ApiRequest;
import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Presenter of the payment page: loads the order's pay details (/bike/get/cost/detail/new/coupon/checked)
 * and shows the amount and one PayMethodFragment page per pay type. priceId/productId are the
 * chosen card, sent with the details request and with the payment.
 */
public final class PaymentPresenterImpl extends BasePresenter implements PaymentPresenter {

    /**
     * Card price id, sent with the details request only when above 0; unticking the card resets it
     * to 0.
     */
    public int priceId;
    public int productId;
    public int cardId;
    /**
     * Starts false; selectCard flips it, and the check image follows it.
     */
    public boolean cardChecked;
    /**
     * The page whose public fields and views this presenter fills in directly.
     */
    public PaymentActivity view;
    /** Requester of the page (ActivityPresenter(activity, 1)), used for the WeChat pay-score parameters. */
    public ActivityPresenter contextAction;
    /** Set when WeChat pay-score was opened, so the next resume reloads the details. */
    public boolean pendingWechatResult;

    public PaymentPresenterImpl(PaymentActivity activity) {
        super(activity);
        this.view = activity;
    }

    @Override
    public int getPriceId() {
        return priceId;
    }

    @Override
    public int getProductId() {
        return productId;
    }

    @Override
    public void loadPayInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", view.orderNo);
        // priceId 0 or below means no card is chosen, so the key is left out rather than sent as
        // 0.
        if (priceId > 0) {
            params.put("priceId", priceId);
        }
        addDisposable(ApiRequest.postWithDialog(view, "/bike/get/cost/detail/new/coupon/checked", params, true,
                new CommonUtils() {
                    @Override
                    public void onResult(Object result) {
                        OrderPayDetailsResponse response = (OrderPayDetailsResponse) result;
                        // A null response or null data is ignored, and the page keeps what it was
                        // showing.
                        if (response != null && response.getData() != null) {
                            // A paid order (orderPayStatus 1, as PaymentViewModel reads it) leaves
                            // for the finish page.
                            if (response.getData().getOrderPayStatus() == 1) {
                                IntentNavigator.openPaymentFinish(view, view.orderNo);
                                view.finish();
                                // Returning here skips showPayInfo, so a page that is finishing is
                                // not rebuilt.
                                return;
                            }
                            showPayInfo(response.getData());
                        }
                    }

                    @Override
                    public void onEvent(int code, String message) {
                        AppUtils.showToast(message);
                    }
                }, OrderPayDetailsResponse.class));
    }

    /** Shows the total and rebuilds the pay-type pages and tabs. */
    void showPayInfo(OrderPayDetailsResponse.DataBean data) {
        // A missing unit becomes "" so the total does not read like "12.5null" through string
        // concatenation.
        String unit = data.getUnit() == null ? "" : data.getUnit();
        view.allMoneyTextView.setText(data.getOrderTotalAmount() + unit);
        List<OrderPayDetailsResponse.DataBean.PayListBean> payList = data.getPayList();
        // A null list becomes empty, which gives a pager with no pages and no tabs.
        if (payList == null) {
            payList = new ArrayList<>();
        }
        view.payList = payList;
        // Old pages are dropped so that each answer builds exactly one page per pay type: three
        // types give three pages.
        view.payMethodFragments.clear();
        for (OrderPayDetailsResponse.DataBean.PayListBean bean : payList) {
            PayMethodFragment fragment = new PayMethodFragment();
            Bundle args = new Bundle();
            // PayMethodFragment reads the bean back under the same "data" key in onViewCreated.
            args.putSerializable("data", bean);
            fragment.setArguments(args);
            view.payMethodFragments.add(fragment);
        }
        // The adapter gets a fixed copy of the pages, so later changes to payMethodFragments leave
        // its count alone.
        final List<Fragment> pages = new ArrayList<>();
        for (Object page : view.payMethodFragments) {
            pages.add((Fragment) page);
        }
        FragmentManager manager = view.getSupportFragmentManager();
        // Each answer installs a new adapter, which replaces the previous pages; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
        view.payMethodViewPager.setAdapter(new FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(view);
        // Adjust mode spreads the tabs evenly across the navigator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new PaymentTabAdapter(view));
        view.tabLayout.setNavigator(navigator);
        // Forwards the pager's scrolling and page changes to the tab indicator.
        ViewPagerHelper.bind(view.tabLayout, view.payMethodViewPager);
        // Called last, once the pages and tabs exist.
        view.onDataLoaded();
    }

    @Override
    public void selectWechatPay() {
        // Set before the request so that checkPayStatus reloads the details when the user comes
        // back from WeChat.
        pendingWechatResult = true;
        contextAction.fetchServiceParams(0, new CommonUtils() {
            @Override
            public void onResult(Object result) {
                // A result that is not the expected params bean, including null, opens nothing,
                // while the pending flag stays set.
                if (result instanceof GetWechatPayServiceParams.DataBean) {
                    GetWechatPayServiceParams.DataBean data = (GetWechatPayServiceParams.DataBean) result;
                    AppUtils.startWechatPay(data.getAppId(), PaymentPresenterImpl.this, data.getBusinessType(),
                            data.getQuery(), data.getExtInfo());
                }
            }
        });
    }

    /** Ticks or unticks the offered card and reloads the details with it. */
    @Override
    public void selectCard() {
        // Unticking clears priceId and productId so the reload goes out without a card; ticking
        // keeps whatever ids are set, which may still be 0.
        cardChecked = !cardChecked;
        if (!cardChecked) {
            priceId = 0;
            productId = 0;
        }
        // The check image's selected state mirrors cardChecked.
        view.checkCardImage.setSelected(cardChecked);
        loadPayInfo();
    }

    @Override
    public void checkPayStatus() {
        // Reloads once per WeChat visit: the flag is cleared first, so later resumes do nothing
        // until selectWechatPay sets it again.
        if (pendingWechatResult) {
            pendingWechatResult = false;
            loadPayInfo();
        }
    }

    @Override
    public void loadMibiBalance() {
        // Reuses the full details reload.
        loadPayInfo();
    }

    /**
     * After a pre-pay (payHelper.requestPay), the pay state is loaded again on each resume, so a
     * payment made in WeChat or Alipay is seen. The first resume does not load it a second time.
     */
    @Override
    public void refreshOrderState() {
        // With a null payHelper, or no pre-pay requested yet, nothing is reloaded.
        if (view.payHelper != null && view.payHelper.prePayRequested) {
            loadPayInfo();
        }
    }
}
