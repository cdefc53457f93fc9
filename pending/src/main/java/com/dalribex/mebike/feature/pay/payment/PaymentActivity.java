/*
 * Shows the amount, carbon, distance and time of an order and lets the user choose a payment
 * method and pay. The order number is read from the launching intent, and the presenter made in
 * onInitView is started on every onResume. The presenter answers through the show* callbacks. The
 * first non-empty payment list builds one PaymentFragment page per entry, plus a tab strip when
 * there is more than one page. Later lists only rebind the existing pages. The pay button reads
 * the method and channel from the page on screen and hands the order to PaymentHandler.
 */
package com.dalribex.mebike.feature.pay.payment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.order.OrderPayDetailsResponse;
import com.dalribex.mebike.feature.adapter.CardPagerAdapter;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class PaymentActivity extends BaseActivity implements PaymentContract.View {
    private TextView moneyTextView, carbonTextView, distanceTextView, useTimeTextView;
    private MagicIndicator magicIndicator;
    private ViewPager payMethodViewPager;
    private ImageView payMethodLine;
    private PaymentContract.Presenter presenter;
    private TextView payButton;//支付
    private PaymentHandler paymentHandler;
    private String orderNo;
    private LinearLayout paymentLayout;
    /**
     * Holds the pages, in the order of the first non-empty payment list; the pager adapter and the
     * pay button both index into it by the pager's current item.
     */
    private List<Fragment> payFragments = new ArrayList<>();
    private double totalMoney;
    /**
     * Holds the last non-empty list from the presenter; the tab navigator reads titles and its
     * count from it, so it must be set before that navigator is built.
     */
    private List<OrderPayDetailsResponse.DataBean.PayListBean> payList;

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast assumes the presenter handed in is a PaymentContract.Presenter; attachPresenter
        // also registers it with the base class as the page callback.
        attachPresenter((PaymentContract.Presenter) presenter);
    }

    @Override
    protected void onInitView(Bundle bundle) {

        if (getIntent() != null) {
            // orderNo stays null if the extra is absent; it is later the toolbar value, the order
            // page argument and the key for every payment call.
            orderNo = getIntent().getStringExtra("orderNo");
        }
        setToolbarBackgroundColor(R.color.white_color);
        moneyTextView = findViewById(R.id.allMoneyTextView);
        carbonTextView = findViewById(R.id.carbonTextView);
        useTimeTextView = findViewById(R.id.useTimeTextView);
        distanceTextView = findViewById(com.mmuu.travel.client.R.id.distanceTextView);
        paymentLayout = findViewById(R.id.paymentLayout);
        payButton = findViewById(R.id.payButton);
        magicIndicator = findViewById(com.mmuu.travel.client.R.id.tabLayout);
        payMethodViewPager = findViewById(R.id.payMethodViewPager);
        payMethodLine = findViewById(R.id.payMethodLine);
        paymentHandler = new PaymentHandler(this);
        // This assignment also sets the presenter field, so whichever of this line and
        // setPresenter runs last decides the presenter used.
        presenter = new PaymentPresenter(this, this);
        // Pay button clicks are handled in setViewClick, which compares the clicked view with
        // payButton.
        clickWithDelay(payButton, 1);
    }

    private void showGpsSettingsDialog() {
        // The adapter takes payFragments as it is at this point, so showPayList fills the list
        // before calling this method.
        CardPagerAdapter cardPagerAdapter = new CardPagerAdapter(getSupportFragmentManager(), payFragments);
        payMethodViewPager.setAdapter(cardPagerAdapter);
        // the tab indicator is only shown when there is more than one payment method
        if (payFragments.size() == 1) {
            magicIndicator.setVisibility(View.GONE);
            payMethodLine.setVisibility(View.GONE);
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
            payMethodLine.setVisibility(View.VISIBLE);
            showPermissionSettingsDialog();
        }
    }

    private void showPermissionSettingsDialog() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the strip's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge container; the inner
                // ColorTransitionPagerTitleView shifts between the normal and selected colors
                // while the pages scroll.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PaymentActivity.this, R.color.text_third_color));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PaymentActivity.this, R.color.text_first_color));
                simplePagerTitleView.setText(payList.get(index).getPayTitle());
                // Tapping a title selects the page at the same index, so tab order and page order
                // must match.
                simplePagerTitleView.setOnClickListener(v -> onTitleClick(index, v));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            private void onTitleClick(int index, View v) {
                payMethodViewPager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return payList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(PaymentActivity.this, R.color.main_color));
                // MODE_EXACTLY gives the underline the fixed 20dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An otherwise empty ColorDrawable that reports a 15dp width acts as a spacer between
        // titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(PaymentActivity.this, 15);
            }
        });
        // The binding forwards pager scroll and selection events to the indicator, which keeps the
        // underline and title colors in step with swipes.
        ViewPagerHelper.bind(magicIndicator, payMethodViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is started again each time the screen resumes, so the data is reloaded,
        // and showPayList can run more than once.
        presenter.start();
    }

    @Override
    public String initToolbar() {
        // The toolbar receives the order number, which may be null.
        return orderNo;
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        // The right button leads to the order page for this order.
        IntentUtil.openOrderPage(this, orderNo);
    }


    @Override
    public void showTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
        // The amount is turned into text by string concatenation before formatting. For example,
        // 12.5 becomes "12.5" inside the pay_money_content pattern.
        moneyTextView.setText(String.format(getString(R.string.pay_money_content), totalMoney + ""));
    }

    @Override
    public void showCarbon(double carbon) {
        carbonTextView.setText(carbon + "");
    }

    @Override
    public void showDistance(double distance) {
        distanceTextView.setText(distance + "");
    }

    @Override
    public void showUseTime(int useTime) {
        useTimeTextView.setText(useTime + "");
    }

    @Override
    public void showPayList(List<OrderPayDetailsResponse.DataBean.PayListBean> payList) {
        // A null or empty list leaves the previous pages and payList untouched.
        if (CollectionUtils.isEmpty(payList)) {
            return;
        }

        this.payList = payList;
        if (payFragments.size() > 0) {
            // pages already exist: refresh them with the new data
            for (Fragment fragment : payFragments) {
                PaymentFragment paymentFragment = (PaymentFragment) fragment;
                for (OrderPayDetailsResponse.DataBean.PayListBean payListBean : payList) {
                    // Pages are matched to the new entries by equal pay type. An entry whose type
                    // has no page is not shown, and the number of pages never changes here.
                    if (payListBean.getPayType() == paymentFragment.getPayType()) {
                        paymentFragment.bindPayItem(payListBean);
                    }
                }
            }

        } else {
            for (OrderPayDetailsResponse.DataBean.PayListBean payListBean : payList) {
                // This runs only for the first non-empty list; each page gets its entry as the
                // serializable "data" argument.
                PaymentFragment paymentFragment = PaymentFragment.factory.create();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", payListBean);
                paymentFragment.setArguments(bundle);
                payFragments.add(paymentFragment);
            }
            // Every entry gets a page, so at least one page exists when the pager is set up.
            showGpsSettingsDialog();
        }

    }

    public void attachPresenter(PaymentContract.Presenter presenter) {
        this.presenter = presenter;
        // The presenter is also given to the base class as the page callback.
        setPageCallback((BasePresenter) this.presenter);
    }


    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (v == payButton) {
            // Nothing happens if the pay button is pressed before any payment list has arrived.
            if (CollectionUtils.isEmpty(payFragments)) {
                return;
            }
            // Both values come from the page now on screen; the channel id is used only by the 5
            // and 9 branch.
            int payType = ((PaymentFragment) payFragments.get(payMethodViewPager.getCurrentItem())).getPaymentMethod();
            int channelId = ((PaymentFragment) payFragments.get(payMethodViewPager.getCurrentItem())).getChannelId();

            // Methods 1 and 2 set the handler's pay type, then pay by order number. Method 3 pays
            // from the wallet. Methods 5 and 9 pass the method and channel id. Any other value
            // does nothing.
            switch (payType) {
                case 1:
                    paymentHandler.setPayType(1);
                    paymentHandler.payOrder(orderNo);
                    break;
                case 2:
                    paymentHandler.setPayType(2);
                    paymentHandler.payOrder(orderNo);
                    break;
                case 3:
                    paymentHandler.payByWallet(orderNo);
                    break;

                case 5:
                case 9:
                    paymentHandler.payOrder(orderNo, payType, channelId);
                    break;
            }

        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getRightButtonString() {
        // This fixed label is shown on the toolbar's right button.
        return "费用疑问";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment;
    }
}
