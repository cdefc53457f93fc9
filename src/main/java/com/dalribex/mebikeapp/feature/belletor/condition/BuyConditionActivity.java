/*
 * Shows the conditions for buying. initData wires a BuyConditionPresenter to this view and to a
 * PayRepository, then calls loadData, and showPriceInfo and showRechargeInfo fill the price and
 * recharge sections from a BuyConditionResponse.DataBean. Taps go through setViewClick: back
 * finishes, the open button shows a SelectPayTypeDialog whose choice returns through a
 * CallbackDispatcher, and recharge and share open their screens. onResume checks a pending order
 * on the presenter via PayResultCallback, so buyConditionPresenter must already be set by
 * initData.
 */
package com.dalribex.mebikeapp.feature.belletor.condition;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.infinite.buycondition.BuyConditionResponse;
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog;
import com.mmuu.travel.client.R;

import buycondition.BuyConditionPresenter;
import buycondition.BuyConditionPresenterContract;
import buycondition.BuyConditionView;
import buycondition.PayResultCallback;
import com.dalribex.mebikeapp.base.BaseView;
import app.navigation.ActivityNavigator;
import app.navigation.StatusBarUtils;
import purchase.PayRepository;
import app.util2.AppUtils;

/**
 * 购买条件
 */

public class BuyConditionActivity extends BaseActivity implements BuyConditionView, BaseView {
    public TextView priceTextView, dredgeVIPIntroduceTextView, dredgeVIPButton, rechargeTitleTextView,
            curMibiCountTextView, needRechargeCountTextView, rechargeButton;
    public ImageView backImageView, shareImageView;
    public TextView shareMoneyTextView;
    public BuyConditionPresenter buyConditionPresenter;

    /**
     * Accepts only a BuyConditionPresenter; any other object, including null, leaves the field
     * unchanged.
     */
    @Override
    public void setPresenter(Object presenter) {
        if (presenter instanceof BuyConditionPresenter) {
            this.buyConditionPresenter = (BuyConditionPresenter) presenter;
        }
    }

    public int payMode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_condition;
    }

    @Override
    public int getBackIconResId() {
        return R.mipmap.back_white_icon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark toolbar with the light-status-bar mode turned off, matching the white back icon
        // from getBackIconResId.
        setToolbarColor(R.color.text_first_color);
        StatusBarUtils.setLightStatusBar(this, false);
        backImageView=findViewById(R.id.backBuyConditionIv);
        shareImageView=findViewById(R.id.shareBuyConditionIv);
        shareMoneyTextView=findViewById(R.id.shareMoneyBuyConditionTv);
        priceTextView = findViewById(R.id.priceTextView);
        dredgeVIPIntroduceTextView = findViewById(R.id.dredgeVIPIntroduceTextView);
        dredgeVIPButton= findViewById(R.id.dredgeVIPButton);
        rechargeTitleTextView= findViewById(R.id.rechargeTitleTextView);
        curMibiCountTextView=findViewById(R.id.curMibiCountTextView);
        needRechargeCountTextView= findViewById(R.id.needRechargeCountTextView);
        rechargeButton=findViewById(R.id.rechargeButton);
        // Uniform auto-sizing lets the current-coin text, which may contain a bold number, shrink
        // to fit.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(curMibiCountTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        debounceClick(1, dredgeVIPButton);
        debounceClick(1, rechargeButton);
        debounceClick(1, backImageView);
        debounceClick(1, shareImageView);
        // View and repository are set before loadData so the load can use both;
        // buyConditionPresenter is assigned here because onResume reads it without a null check.
        BuyConditionPresenter  conditionPresenter =new BuyConditionPresenter(this);
        conditionPresenter.view = this;
        presenter = conditionPresenter;
        conditionPresenter.repository = new PayRepository(this);
        buyConditionPresenter=conditionPresenter;
        conditionPresenter.loadData();
    }



    @Override
    public void setPresenter(BasePresenter2 presenter2) {
        presenter=(BuyConditionPresenterContract)presenter2;
    }



    @Override
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.backBuyConditionIv:
                finish();
                break;
            case R.id.dredgeVIPButton:
                SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog();
                selectPayTypeDialog.show(getSupportFragmentManager(), "SelectPayTypeDialog");
                // The dialog's result is delivered back to this activity through the dispatcher
                // rather than handled in this method.
                selectPayTypeDialog.listener = new CallbackDispatcher(23, this);
                break;
            case R.id.rechargeButton:
                ActivityNavigator.enterRechargeActivity(this);
                break;
            case R.id.shareBuyConditionIv:
                ActivityNavigator.enterVipShareActivity(2, this);
                break;
        }
    }

    public void showPriceInfo(BuyConditionResponse.DataBean dataBean) {
        priceTextView.setText(dataBean.getAmount());
        dredgeVIPIntroduceTextView.setText(dataBean.getSecondDecr());
    }

    /**
     * Bolds the overMibi value inside secondDecr by splitting around it. For example, secondDecr
     * "Have 10, need 20 more" with overMibi "20" splits into "Have 10, need " and " more", and the
     * value is put back between them in bold monospace HTML. The bold form is used only when
     * exactly two parts result: a value at the very end leaves one part because split drops
     * trailing empty strings, and a value found twice gives three, so both cases fall back to
     * plain text. split treats overMibi as a regular expression.
     */
    public void showRechargeInfo(BuyConditionResponse.DataBean dataBean) {
        rechargeTitleTextView.setText(dataBean.getAmount());
        // 描述中的米币数量加粗显示
        if(!TextUtils.isEmpty(dataBean.getSecondDecr())){
            if(!TextUtils.isEmpty(dataBean.getOverMibi())){
                String second[] =dataBean.getSecondDecr().split(dataBean.getOverMibi());
                if(second.length==2){
                    curMibiCountTextView.setText(Html.fromHtml(second[0]+"<b><tt>"+dataBean.getOverMibi()+"</tt></b>"+second[1]));
                }else{
                    curMibiCountTextView.setText(dataBean.getSecondDecr());
                }
            }else {
                curMibiCountTextView.setText(dataBean.getSecondDecr());
            }
        }else {
            curMibiCountTextView.setText(dataBean.getSecondDecr());
        }
        // The same overMibi value is also shown alone, unchanged.
        needRechargeCountTextView.setText(dataBean.getOverMibi());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen triggers the check; the result
        // reaches the presenter through PayResultCallback.
        BuyConditionPresenter conditionPresenter = this.buyConditionPresenter;
        // 有待确认的订单时查询支付结果
        if (!TextUtils.isEmpty(conditionPresenter.orderNo)) {
            String orderNo = conditionPresenter.orderNo;
            PayResultCallback payResultCallback = new PayResultCallback(conditionPresenter);
            conditionPresenter.repository.checkOrderStatus(orderNo, 0, null, payResultCallback);
        }
    }


    @Override
    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void dismissLoading() {

    }
}
