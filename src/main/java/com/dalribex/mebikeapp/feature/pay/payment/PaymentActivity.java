/*
 * Shows the pay screen for one order, whose number arrives as the orderNo intent extra, and lets
 * the user pick a pay method, card and coupon. initData wires the views, a PayRequester and a
 * PaymentPresenterImpl, then asks the presenter to load pay info, and each resume refreshes order
 * state and pay status. A pay button click reads the pay type of the current ViewPager page. It
 * then posts a mibi coin payment directly, starts a pre-pay through the PayRequester, or opens
 * PayMethodDialog first. The miCoinType bus channel is observed while the activity lives and is
 * removed on destroy.
 */
package com.dalribex.mebikeapp.feature.pay.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.bike.MibiPaySuccessResponse;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;
import com.dalribex.mebikeapp.dialog.PayMethodDialog;
import com.dalribex.mebikeapp.widget.CarouselViewPager;
import com.velnono.common.widget.FlowLayout;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dispatch.LiveDataObserver;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.camera.capture.CaptureFileHelper;
import app.base.ActivityPresenter;
import app.navigation.ActivityNavigator;
import app.net.ApiRequest;
import callback.ActivityCallbacks;
import share.ShareListener;
import app.util.CommonUtils;
import bus.MessageBus;

/**
 * 选择支付方式
 */
public class PaymentActivity extends BaseActivity implements PaymentPageView, ShareListener, ActivityCallbacks {
    public PaymentPresenter paymentPresenter;

    public MagicIndicator tabLayout;
    public ViewPager payMethodViewPager;
    public TextView payButton;
    public PayRequester payHelper;

    /**
     * Raw list of PayMethodFragment pages. Position i must match page i of payMethodViewPager,
     * because the pay button reads the fragment at the pager's current item.
     */
    public final ArrayList payMethodFragments = new ArrayList<>();

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }
    public TextView allMoneyTextView;
    public TextView carbonTextView;
    public TextView distanceTextView;
    public TextView useTimeTextView;
    public String orderNo;
    public View centerImageView;
    public CarouselViewPager bannerViewPager;
    public ImageView payMethodLine;
    /**
     * PaymentTabAdapter sizes and titles its tabs from this list, so it must be set before the tab
     * navigator asks for them.
     */
    public List<OrderPayDetailsResponse.DataBean.PayListBean> payList;
    public ImageView wechatPayImageView;
    public ImageView checkCardImage;
    public TextView tvMoneyAmount;
    public TextView tvMibiAmount;
    public LinearLayout mibiLayout;
    /**
     * Coin type chosen in PayMethodDialog, written by PaymentCallback kind 0 just before the
     * presenter reloads the mibi balance.
     */
    public int mibiCoinType;
    public static final int DEFAULT_ID = 0;
    /**
     * Pay item id of the page that opened PayMethodDialog. It stays DEFAULT_ID until a type 1003
     * page is paid.
     */
    public int selectedPayItemId=DEFAULT_ID;
    @Override
    public final void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // orderNo stays null if the intent carries no such extra. It is sent with every pay
            // request and used for navigation.
            orderNo = getIntent().getStringExtra("orderNo");
        }
        setToolbarColor(R.color.white_color);
        allMoneyTextView = findViewById(R.id.allMoneyTextView);
        orderQuestionButton = findViewById(R.id.orderQuestionButton);
        carbonTextView = findViewById(R.id.carbonTextView);
        distanceTextView = findViewById(R.id.distanceTextView);
        useTimeTextView = findViewById(R.id.useTimeTextView);
        LinearLayout paymentLayout = findViewById( R.id.paymentLayout );
        payButton = findViewById(R.id.payButton);
        tabLayout = findViewById(R.id.tabLayout);
        payMethodViewPager = findViewById(R.id.payMethodViewPager);
        payMethodLine = findViewById(R.id.payMethodLine);
        wechatPayImageView = findViewById(R.id.wechatPayImageView);
        centerImageView = findViewById(R.id.centerImageView);
        bannerViewPager = findViewById(R.id.bannerViewPager);
        mibiLayout = findViewById(R.id.mibiLayout);
        tvMoneyAmount = findViewById(R.id.tvMoneyAmount);
        tvMibiAmount = findViewById( R.id.tvMibiAmount );
        // The PayRequester starts with payMethod 1, and the pay button overwrites it for types 1,
        // 2 and 12 before each pre-pay.
        PayRequester requester = new PayRequester();
        requester.payMethod = 1;
        requester.activity = this;
        payHelper = requester;
        // The presenter starts with no price, product or card, and with the card unchecked.
        // attachPresenter also stores it as the base presenter.
        PaymentPresenterImpl presenterImpl = new PaymentPresenterImpl(this);
        presenterImpl.priceId = 0;
        presenterImpl.productId = 0;
        presenterImpl.cardId = 0;
        presenterImpl.cardChecked = false;
        presenterImpl.view = this;
        attachPresenter(presenterImpl);
        presenterImpl.contextAction = new ActivityPresenter(this, 1);
        paymentPresenter = presenterImpl;
        debounceClick(1,payButton);
        debounceClick(1,wechatPayImageView);
        debounceClick(1,orderQuestionButton);
        paymentPresenter.loadPayInfo();
        // The observer is tied to this activity's lifecycle, and onDestroy also removes the whole
        // miCoinType channel from the bus.
        MessageBus.Holder.INSTANCE.with("miCoinType").observe(this,new LiveDataObserver(3,this));
        //卡与优惠券
        cardLayout = findViewById(R.id.include_card_layout);
        cardTypeNameText = findViewById(R.id.tv_card_type_name);
        cardNameText = findViewById(R.id.tv_card_name);
        cardPriceText = findViewById(R.id.tv_card_price);
        cardIntroduceText = findViewById(R.id.tv_card_introduce);
        checkCardImage = findViewById(R.id.check_card);
        debounceClick(1,cardLayout );
        couponLayout = findViewById(R.id.include_coupon_layout);
        couponCountText = findViewById(R.id.tv_coupon_count);
        couponListLayout = findViewById(R.id.ll_coupon_list);
        couponListLayout.setMaxLinesCount(1);
        couponListLayout.setEllipsisImageResId(R.mipmap.payment_coupon_ellipsis);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    public final void onLoadingStart( String message) {
    }

    @Override
    public final void attachPresenter (BasePresenter2 presenter2) {
        presenter = paymentPresenter = (PaymentPresenter) presenter2;
    }

    @Override
    public final void onDataLoaded () {
    }

    @Override
    public final void onDismiss () {
    }

    @Override
    public final void showError (String message) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerViewPager != null) {
            bannerViewPager.destroy();
        }
        MessageBus.Holder.INSTANCE.remove("miCoinType");
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerViewPager != null) {
            bannerViewPager.pauseAutoScroll();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so order and pay state are reloaded
        // whenever the screen returns to the foreground.
        paymentPresenter.refreshOrderState();
        paymentPresenter.checkPayStatus();
        bannerViewPager.resumeAutoScroll();
    }

    @Override
    public final void setViewClick(View view) {
        if (view == payButton) {
            // 点击支付按钮
            if (CommonUtils.isCollectionEmpty(payMethodFragments)) {
                return;
            }
            int channel;
            int id;
            // Both values come from the fragment on the pager's current page. For example, if page
            // 1 has pay type 9 and payment id 7, case 9 posts orderNo with payMethod 9 and
            // realPaymentId 7.
            channel = ((PayMethodFragment) payMethodFragments.get(payMethodViewPager.getCurrentItem())).getPayType();
            id = ((PayMethodFragment) payMethodFragments.get(payMethodViewPager.getCurrentItem())).getPaymentId();
             // Types 5, 9 and 3 pay with mibi coins straight from here, and types 1, 2 and 12 go
             // through the pre-pay request. Type 1003 opens a dialog first, and any other type is
             // ignored.
             switch (channel) {
                 case 5:
                 case 9: {
                     HashMap<String, Object> params = new HashMap<>();
                     params.put("orderNo", orderNo);
                     CaptureFileHelper.putTwoEntries(channel, params, "payMethod", id, "realPaymentId");
                     ApiRequest.postWithDialog(payHelper.activity, "/bike/mi/coin/pay/base", params, true,
                             new MibiPayCallback(payHelper, orderNo), MibiPaySuccessResponse.class);
                     break;
                 }
                 // Type 3 sends only the order number and uses MibiPayFinishCallback, which
                 // finishes this activity on every navigation.
                 case 3: {
                     HashMap<String, Object> params = new HashMap<>();
                     params.put("orderNo", orderNo);
                     ApiRequest.postWithDialog(payHelper.activity, "/bike/pay/mCoin", params, true,
                             new MibiPayFinishCallback(payHelper, orderNo), MibiPaySuccessResponse.class);
                     break;
                 }
                 case 12:
                     // payMethod must be set before requestPay because it is read into the request
                     // parameters.
                     payHelper.payMethod = 12;
                     payHelper.requestPay( paymentPresenter.getPriceId(), paymentPresenter.getProductId(), orderNo );
                     break;
                 case 1:
                     payHelper.payMethod = 1;
                     payHelper.requestPay( paymentPresenter.getPriceId(), paymentPresenter.getProductId(), orderNo );
                     break;
                 case 2:
                     payHelper.payMethod = 2;
                     payHelper.requestPay( paymentPresenter.getPriceId(), paymentPresenter.getProductId(), orderNo );
                     break;
                 case 1003:
                     // 弹窗选择后再支付
                     selectedPayItemId=((PayMethodFragment) payMethodFragments.
                             get(payMethodViewPager.getCurrentItem())).getPayItemId();
                     PayMethodDialog.PayMethodLauncher.INSTANCE.show(getSupportFragmentManager())
                             .setOnPayClickListener((kotlin.jvm.functions.Function1) new PaymentCallback(0,this));
                     break;
                 default:
                     break;
            }
        } else if (view == wechatPayImageView) {
            //选择微信支付
            paymentPresenter.selectWechatPay();
        } else if (view == cardLayout) {
            //选择卡
            paymentPresenter.selectCard();
        } else if (view == orderQuestionButton) {
            // Opens the question page for the same order, and views not matched above are ignored.
            ActivityNavigator.openOrderQuestion(this,orderNo);
        }
    }

    /**
     * These views are looked up in initData. orderQuestionButton and cardLayout must be found
     * there, because setViewClick compares clicked views against them.
     */
    public TextView orderQuestionButton;
    public TextView cardTypeNameText;
    public TextView cardNameText;
    public TextView cardPriceText;
    public TextView cardIntroduceText;
    public FlowLayout couponListLayout;
    public TextView couponCountText;
    public ConstraintLayout cardLayout, couponLayout;

}
