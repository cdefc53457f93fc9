/*
 * Shows one package offer passed in through the launching Intent and places a payment order for
 * it. initData reads the offer's extras and fills the title, price and background views. It then
 * wires a BelleTorPage as both the base presenter and the typed presenter_ field, giving it this
 * activity as view and a PayRequestModel as model. Taps on the two payment rows change payType,
 * and a tap on confirmButton sends a pay request through that model, built from payType, productId
 * and the invite code. On each resume, if the page holds an order number, that order is checked
 * again through the same model.
 */
package com.dalribex.mebikeapp.feature.belletor.buy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belletor.BuyBelleTorPresenter;
import belletor.BuyBelleTorView;
import app.belletor.pay.BelleTorPage;
import app.belletor.pay.BelleTorPayCallback;
import app.belletor.pay.BelleTorWalletCallback;
import pay.PayResultListener;
import app.payorder.PayRequestModel;
import app.util2.AppUtils;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.infinite.BelleTorIntroduceResponse;
import com.mmuu.travel.client.R;

/**
 * Description:购买无限卡
 */
public class BuyBelleTorActivity extends BaseActivity
        implements BuyBelleTorView, PayResultListener {

    public TextView titleTextView, priceTextView, confirmButton, mibiCountTextView, timeLimitTextView;
    public ImageView backgroundImageView, wechatSelectImageView, aliSelectImageView;

    public EditText inviteCodeEditText;
    public LinearLayout wechatPayLayout;
    public LinearLayout aliPayLayout;

    /**
     * Read from the "productId" extra and passed to requestPay as the product being bought.
     */
    public int productId;//套餐ID
    /**
     * Read from the "count" extra; only the value 1 selects the single-card background, and any
     * other value, including a missing extra read as 0, selects the other one.
     */
    public int count;
    public String price;
    /**
     * Holds whatever value was last passed to updatePayTypeSelection; it is 1 once initData has
     * run.
     */
    public int payType;//支付类型
    public BelleTorIntroduceResponse.DataBean.TitileBean titleBean;

    /**
     * Same object as the base presenter field, kept with its concrete type so its orderNo, model
     * and pendingRequest can be reached directly.
     */
    public BelleTorPage presenter_;


    @Override
    public final void initData(Bundle savedInstanceState) {
        setToolbarColor(R.color.background_color);

        // Expects the launching Intent to carry extras; getInt gives 0 for a missing key, and a
        // null titleBean leaves the three title views with their layout text.
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getInt("productId");
        count = bundle.getInt("count");
        price = bundle.getString("price");
        titleBean = (BelleTorIntroduceResponse.DataBean.TitileBean) bundle.getSerializable("titleBean");

        titleTextView = findViewById(R.id.titleTextView);
        priceTextView = findViewById(R.id.priceTextView);
        confirmButton = findViewById(R.id.confirmButton);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        mibiCountTextView = findViewById(R.id.mibiCountTextView);
        timeLimitTextView = findViewById(R.id.timeLimitTextView);
        inviteCodeEditText = findViewById(R.id.inviteCodeEditText);
        wechatPayLayout = findViewById(R.id.wechatPayLayout);
        wechatSelectImageView = findViewById(R.id.wechatSelectImageView);
        aliPayLayout = findViewById(R.id.aliPayLayout);
        aliSelectImageView = findViewById(R.id.aliSelectImageView);
        if (titleBean != null) {
            titleTextView.setText(titleBean.getTitle());
            mibiCountTextView.setText(titleBean.getTitleFirst());
            timeLimitTextView.setText(titleBean.getTitleSecond());
        }
        backgroundImageView.setBackgroundResource(count == 1 ? R.mipmap.infinite_card_one_h : R.mipmap.infinite_card_three);
        priceTextView.setText("￥" + price);

        // Both presenter fields must point at this page before any click or resume, because
        // onResume and setViewClick read presenter_ without a null check.
        BelleTorPage page = new BelleTorPage(this);
        page.view = this;
        presenter = page;
        page.model = new PayRequestModel(this);
        presenter_ = page;
        debounceClick(0, wechatPayLayout);
        debounceClick(0, aliPayLayout);
        debounceClick(1, confirmButton);
        // Selects the first option by default, so payType starts at 1 rather than 0.
        updatePayTypeSelection(1);
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_buy_infinite_card;
    }

    @Override
    public final void attachPresenter(BasePresenter2 paramT) {
        presenter = (BuyBelleTorPresenter) paramT;
    }

    @Override
    public final void showToast(String toast) {
        AppUtils.showToast(toast);
    }

    /**
     * 设置支付方式
     *
     * @param payType 支付方式，1微信支付，2阿里支付
     */
    public final void updatePayTypeSelection(int payType) {
        // Values other than 1 and 2 leave both icons as they were but are still stored in payType.
        if (payType == 1) {
            wechatSelectImageView.setImageResource(R.mipmap.selected_icon);
            aliSelectImageView.setImageResource(R.mipmap.unselected_icon);
        } else if (payType == 2) {
            aliSelectImageView.setImageResource(R.mipmap.selected_icon);
            wechatSelectImageView.setImageResource(R.mipmap.unselected_icon);
        }
        this.payType = payType;
    }

    @Override
    public final void onResume() {

        super.onResume();
        BelleTorPage page = presenter_;
        // Runs only once the page holds an order number; each return to this screen then
        // re-queries that order, and BelleTorWalletCallback handles the reply.
        if (!TextUtils.isEmpty(page.orderNo)) {
            page.model.checkOrderStatus(page.orderNo, 1, null, new BelleTorWalletCallback(page));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.wechatPayLayout:
                updatePayTypeSelection(1);
                break;
            case R.id.aliPayLayout:
                updatePayTypeSelection(2);
                break;
            case R.id.confirmButton: {
                // 立即购买
                BelleTorPage page = presenter_;
                // Cancels the previous request first, so repeated taps leave only the newest one
                // pending; the new request is stored in pendingRequest and registered with
                // addDisposable.
                page.cancelDisposable(page.pendingRequest);
                PayRequestModel model = page.model;
                BuyBelleTorActivity view = (BuyBelleTorActivity) page.view;
                // The invite code is trimmed, so an entry of only spaces is sent as an empty
                // string.
                page.addDisposable(page.pendingRequest = model.requestPay(0, view.payType, 6, view.productId,
                        view.inviteCodeEditText.getText().toString().trim(), 0, 0L, null, null, null, null, -1,
                        new BelleTorPayCallback(page)));
                break;
            }
        }
    }
}
