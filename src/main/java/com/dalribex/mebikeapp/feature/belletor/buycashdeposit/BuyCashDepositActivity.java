/*
 * Drives the cash-deposit screen. PayTypeAdapter renders payTypeList, and onPayItemSelected turns
 * the picked entry's status and list type into one of three bottom layouts plus a payMode that
 * setViewClick later reads. Every onResume re-queries the guarantee endpoint through the
 * presenter's repository, with GuaranteeCallback wrapping a GuaranteeQueryCallback bound to the
 * presenter. When the presenter holds an order number, onResume also checks that order through
 * RechargeCallback. The confirm button either opens the purchase dialog or jumps to the withdrawal
 * screen with the shown amount, while payByAlipay and payByWechat hand server-issued order data to
 * the payment helpers; initData must run first, since it builds the presenter and views the rest
 * uses.
 */
package com.dalribex.mebikeapp.feature.belletor.buycashdeposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.MultiKindCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.belletor.detail.WithdrawCardDetailActivity;
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog;
import com.velnono.common.project.widget.RecycleViewDivider;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

import alipay.AlipayHelper;
import cashdeposit.BuyCashDepositPresenter;
import cashdeposit.BuyCashDepositPresenterImpl;
import cashdeposit.BuyCashDepositRepository;
import cashdeposit.BuyCashDepositView;
import cashdeposit.GuaranteeCallback;
import cashdeposit.GuaranteeQueryCallback;
import cashdeposit.RechargeCallback;
import app.dispatch.ViewEventRouter;
import com.dalribex.mebikeapp.base.BaseView;
import app.navigation.ActivityNavigator;
import app.navigation.DensityUtils;
import app.navigation.ResourceUtils;
import app.net.ApiRequest;
import wechatpay.WechatPayHelper;
import app.util2.AppUtils;

public class BuyCashDepositActivity extends BaseActivity implements BuyCashDepositView, BaseView<BasePresenter2> {
    /**
     * Stays 0 until onPayItemSelected handles a list-type-0 entry; setViewClick treats every value
     * other than 1, including that initial 0, as withdrawal.
     */
    public int payMode, buyCount;  //1.缴纳 2.提现
    /** Pay type chosen in the purchase dialog: 1 WeChat Pay, 2 Alipay. */
    public int payType;
    public TextView cardNameTextView, cardIntroduceTextView, confirmButton, amountTextView, unitTextView, rechargeButton;  //卡名，卡介绍，动作按钮，金额，单位，充值按钮
    public LinearLayout mibiEnoughLayout; //余额充足
    public TextView mibiCountTextView; //余额
    public RecyclerView cardIntroduceRecyclerView, buyIntroduceRecyclerView;  //支付方式列表，购买说明
    /**
     * Same object as the inherited presenter field, kept under its concrete type so onResume,
     * onPayItemSelected and setViewClick can read its repository, orderNo, mibiCount, rechargeType
     * and cardId.
     */
    public BuyCashDepositPresenterImpl depositPresenter;
    public PayTypeAdapter payTypeAdapter;
    public BuyConditionIntroduceAdapter conditionAdapter;
    //购买说明
    public final ArrayList<String> introduceList = new ArrayList<>();
    /**
     * Handed to PayTypeAdapter in initData; it is final, so it cannot be swapped for another list
     * after the adapter has received it.
     */
    public final ArrayList<CashDepositResponse.DataBean.PayListBean> payTypeList = new ArrayList<>();
    /**
     * Null until the confirm button is tapped in pay mode.
     */
    public BuyBelleTorDialog payTypeDialog = null;

    @Override
    public final void initData(Bundle bundle) {
        // The presenter's fields are filled in directly: the selection index starts at 0, view
        // points back here, and the repository gets this activity as its context, which onResume
        // later passes to ApiRequest.send.
        BuyCashDepositPresenterImpl cashDepositPresenter = new BuyCashDepositPresenterImpl(this);
        cashDepositPresenter.selectedIndex = 0;
        cashDepositPresenter.view = this;
        presenter = cashDepositPresenter;
        cashDepositPresenter.repository = new BuyCashDepositRepository(this);
        depositPresenter = cashDepositPresenter;
        setToolbarColor(R.color.white_color);
        cardNameTextView = findViewById(R.id.cardName);
        cardIntroduceTextView = findViewById(R.id.cardIntroduce);
        confirmButton = findViewById(R.id.confirmButton);
        amountTextView = findViewById(R.id.amountTextView);
        unitTextView = findViewById(R.id.unitTextView);
        rechargeButton = findViewById(R.id.rechargeButton);
        mibiEnoughLayout = findViewById(R.id.mibiEnoughLayout);
        mibiCountTextView = findViewById(R.id.mibiCountTextView);
        cardIntroduceRecyclerView = findViewById(R.id.cardIntroduceRecyclerView);
        buyIntroduceRecyclerView = findViewById(R.id.buyIntroduceRecyclerView);
        payTypeAdapter = new PayTypeAdapter(this, payTypeList, R.layout.item_buy_infinite_card);
        cardIntroduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardIntroduceRecyclerView.setAdapter(payTypeAdapter);
        // Rows are separated by a 15dp white divider, converted from dp to pixels for this device;
        // the instruction list below uses 10dp.
        cardIntroduceRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dp(this, 15.0F), R.color.white_color));
        // Row taps come back to this activity through a ViewEventRouter rather than a listener
        // defined in this class.
        payTypeAdapter.itemClickListener = new ViewEventRouter(23, this);
        conditionAdapter = new BuyConditionIntroduceAdapter(this, introduceList, R.layout.item_infinite_card_introduce);
        buyIntroduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyIntroduceRecyclerView.setAdapter(conditionAdapter);
        buyIntroduceRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dp(this, 10.0F), R.color.white_color));
        // Both buttons end up in setViewClick, which tells them apart by view id.
        this.debounceClick(1, confirmButton);
        this.debounceClick(1, rechargeButton);
    }

    @Override
    public void payByAlipay(PayByOtherResponse.DataBean body1) {
        AlipayHelper alipayHelper = new AlipayHelper(this);
        // Alipay needs only the single order string from the server response.
        alipayHelper.pay(this, body1.getOrderInfo());
    }

    /**
     * Every WeChat Pay argument comes unchanged from the server response; nothing is computed on
     * the device.
     */
    @Override
    public void payByWechat(PayByOtherResponse.DataBean body) {
        WechatPayHelper.pay(this, body.getAppid(), body.getPartnerid(), body.getPrepayid(),
                body.getWxpackage(), body.getNoncestr(), body.getTimestamp(), body.getSign());
    }

    @Override
    public boolean isAdoptSelect() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_cash_deposit;
    }

    /**
     * Label of the toolbar's right-hand button; tapping it runs setRightButtonClickListener, which
     * opens the detail screen.
     */
    @Override
    public String getRightButtonText() {
        return "明细";
    }

    @Override
    public void setTitleText(String titleText) {
        ResourceUtils.setTextSafe(cardNameTextView, titleText);
    }

    @Override
    public void setPresenter(BasePresenter2 presenter2) {
        this.presenter = (BuyCashDepositPresenter) presenter2;
    }

    /**
     * Chooses the layout from status and listType together. For example, status 0 with listType 0
     * shows state 1, labels the button 缴纳, copies the title into the amount and sets payMode to 1,
     * while status 1 with listType 1 shows state 3 with the presenter's mibiCount. Only listType 0
     * entries change payMode or the amount text, and any other status or listType leaves the
     * screen as it was.
     */
    public void onPayItemSelected(CashDepositResponse.DataBean.PayListBean payListBean) {
        if (payListBean.getStatus() == 0) {
            if (payListBean.getListType() == 0) {
                showStateLayout(1);
                confirmButton.setText("缴纳");
                amountTextView.setText(payListBean.getTitle());
                payMode = 1;
            } else if (payListBean.getListType() == 1) {
                showStateLayout(2);
            }
        } else if (payListBean.getStatus() == 1) {
            if (payListBean.getListType() == 0) {
                showStateLayout(1);
                confirmButton.setText("提现");
                amountTextView.setText(payListBean.getTitle());
                payMode = 2;
            } else if (payListBean.getListType() == 1) {
                showStateLayout(3);
                // Concatenating with an empty string turns the count into text before it is set.
                mibiCountTextView.setText(depositPresenter.mibiCount + "");
            }
        }
    }

    //1.缴纳/提现，2.充值，3.余额充足
    public void showStateLayout(int flag) {
        // Each case sets all five views, so no view keeps the visibility of the previous state; a
        // flag other than 1 to 3 changes nothing.
        switch (flag) {
            case 1:
                confirmButton.setVisibility(View.VISIBLE);
                amountTextView.setVisibility(View.VISIBLE);
                unitTextView.setVisibility(View.VISIBLE);
                rechargeButton.setVisibility(View.GONE);
                mibiEnoughLayout.setVisibility(View.GONE);
                break;
            case 2:
                confirmButton.setVisibility(View.GONE);
                amountTextView.setVisibility(View.GONE);
                unitTextView.setVisibility(View.GONE);
                rechargeButton.setVisibility(View.VISIBLE);
                mibiEnoughLayout.setVisibility(View.GONE);
                break;
            case 3:
                confirmButton.setVisibility(View.GONE);
                amountTextView.setVisibility(View.GONE);
                unitTextView.setVisibility(View.GONE);
                rechargeButton.setVisibility(View.GONE);
                mibiEnoughLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The guarantee query runs on every resume, so the screen refreshes whenever it returns to
        // the foreground; the null check skips both requests while no presenter exists.
        BuyCashDepositPresenterImpl cashDepositPresenter = this.depositPresenter;
        if (cashDepositPresenter != null) {
            GuaranteeQueryCallback queryCallback = new GuaranteeQueryCallback(cashDepositPresenter);
            BuyCashDepositRepository repository = cashDepositPresenter.repository;
            ApiRequest.send(repository.context, "/bike/guarantee/query", null, true,
                    new GuaranteeCallback(repository, queryCallback), CashDepositResponse.class);
            BuyCashDepositPresenterImpl currentPresenter = this.depositPresenter;
            // 有待确认的订单时查询支付结果
            if (!TextUtils.isEmpty(currentPresenter.orderNo)) {
                String orderNo = currentPresenter.orderNo;
                // The order number is read from the presenter again on each resume, and the status
                // result is delivered back to the presenter through RechargeCallback.
                RechargeCallback rechargeCallback = new RechargeCallback(currentPresenter);
                currentPresenter.repository.checkOrderStatus(orderNo, 0, null, rechargeCallback);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        Intent intent = new Intent(this, WithdrawCardDetailActivity.class);
        intent.putExtra("intentStatus", 1);
        ActivityNavigator.prepareIntent(this, intent);
        startActivity(intent);
    }

    @Override
    public void setViewClick(View vId) {
        // Confirm in pay mode opens the purchase dialog. In any other mode it opens the withdrawal
        // screen with the amount parsed from amountTextView, the presenter's recharge type and
        // card id, and a last argument of 2 when rechargeType is 0 and 1 otherwise.
        int id = vId.getId();
        if (id != R.id.confirmButton) {
            if (id == R.id.rechargeButton) {
                ActivityNavigator.enterRechargeActivity(this);
            }
        } else if (payMode == 1) {
            // Paying opens the purchase dialog with type 1 and the shown amount as text. The dialog
            // is kept in payTypeDialog.
            payTypeDialog = BuyBelleTorDialog.newInstance(getSupportFragmentManager()
                    , 1, amountTextView.getText().toString(), new MultiKindCallback(29, this));
        } else {
            try {
                // For example, amount text "99" becomes 99.0; text that cannot be parsed throws,
                // and the catch branch passes 0.0 with the same other arguments.
                double d = Double.parseDouble(amountTextView.getText().toString());
                ActivityNavigator.enterCashDepositActivity(this, d, depositPresenter.rechargeType
                        , depositPresenter.cardId, depositPresenter.rechargeType == 0 ? 2 : 1);
            } catch (Throwable throwable) {
                ActivityNavigator.enterCashDepositActivity(this, 0.0, depositPresenter.rechargeType
                        , depositPresenter.cardId, depositPresenter.rechargeType == 0 ? 2 : 1);
            }
        }
    }

    @Override
    public void dismissLoading() {

    }

    public int getStatusBarColor() {
        throw null;
    }

}
