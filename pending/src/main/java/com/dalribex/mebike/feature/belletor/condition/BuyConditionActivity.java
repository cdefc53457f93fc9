/*
 * Shows the VIP price, the user's coin balance and the amount still needed, with buttons to pay,
 * recharge, share or go back. onInitView binds the views, creates the presenter and loads data
 * once; each onResume then calls refreshData. Paying goes through SelectPayTypeDialog: the chosen
 * type is stored in selectedPayType and then requestPay is called. getPayType, payByWechat and
 * payByAlipay complete the PayView side of the payment.
 */
package com.dalribex.mebike.feature.belletor.condition;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebike.alipay.AlipayHelper;
import com.dalribex.mebike.callback.PayView;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.infinite.buycondition.BuyConditionResponse;
import com.dalribex.mebike.data.response.order.PayByOtherResponse;
import com.dalribex.mebike.dialog.SelectPayTypeDialog;
import com.dalribex.mebike.feature.belletor.condition.BuyConditionContract.BuyConditionPresenter;
import com.dalribex.mebike.feature.belletor.condition.BuyConditionContract.BuyConditionView;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.StatusBarUtils;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.WechatPayUtil;

public class BuyConditionActivity extends BaseActivity implements PayView, BuyConditionView {
    private BuyConditionPresenter presenter;

    private TextView priceTextView;
    private TextView dredgeVipIntroduceTextView;
    private TextView dredgeVipButton;
    private TextView rechargeTitleTextView;
    private TextView curMibiCountTextView;
    private TextView needRechargeCountTextView;
    private TextView rechargeButton;
    private ImageView backIcon;
    private ImageView shareIcon;
    private TextView shareMoneyTextView;
    /**
     * 0 until the user picks a type in SelectPayTypeDialog.
     */
    private int selectedPayType;

    @Override
    public void attachView(BasePresenter presenter) {
        attachPresenter((BuyConditionPresenter) presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_condition;
    }

    @Override
    protected void onInitView(Bundle instance) {
        setToolbarBackgroundColor(R.color.text_first_color);
        StatusBarUtils.setLightStatusBar(this, false);
        backIcon = (ImageView) findViewById(R.id.backBuyConditionIv);
        shareIcon = (ImageView) findViewById(R.id.shareBuyConditionIv);
        shareMoneyTextView = (TextView) findViewById(R.id.shareMoneyBuyConditionTv);
        priceTextView = (TextView) findViewById(R.id.priceTextView);
        dredgeVipIntroduceTextView = (TextView) findViewById(R.id.dredgeVIPIntroduceTextView);
        dredgeVipButton = (TextView) findViewById(R.id.dredgeVIPButton);
        rechargeTitleTextView = (TextView) findViewById(R.id.rechargeTitleTextView);
        curMibiCountTextView = (TextView) findViewById(R.id.curMibiCountTextView);
        needRechargeCountTextView = (TextView) findViewById(R.id.needRechargeCountTextView);
        rechargeButton = (TextView) findViewById(com.mmuu.travel.client.R.id.rechargeButton);

        TextViewCompat.b(curMibiCountTextView, 1);
        clickWithDelay(dredgeVipButton, 1);
        clickWithDelay(rechargeButton, 1);
        clickWithDelay(backIcon, 1);
        clickWithDelay(shareIcon, 1);

        // The presenter is created only after every view and click is set up, so its loadData
        // results have views to fill.
        presenter = new BuyConditionPresenterImpl(this, this);
        presenter.loadData();
    }


    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        int id = v.getId();
        if (id == R.id.dredgeVIPButton) { // 缴纳VIP
            SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog();
            selectPayTypeDialog.show(getSupportFragmentManager(), "SelectPayTypeDialog");
            // The listener is set right after show, and the chosen type goes to selectPayType.
            selectPayTypeDialog.setOnPayTypeSelectListener(payType -> selectPayType(payType));
        } else if (id == com.mmuu.travel.client.R.id.rechargeButton) { // 充值米币
            IntentUtil.toRecharge(this);
        } else if (id == R.id.backBuyConditionIv) {
            finish();
        } else if (id == R.id.shareBuyConditionIv) { //分享
            IntentUtil.toShare(this,2);
        }
    }

    private void selectPayType(int payType) {
        // Stored first so getPayType returns this choice while requestPay runs.
        this.selectedPayType = payType;
        presenter.requestPay();
    }

    @Override
    public void showShareMoney(String text) {
        shareMoneyTextView.setText(text);
    }

    @Override
    public void showPriceInfo(BuyConditionResponse.DataBean bean) {
        // The amount and second description fill the price area; showRechargeInfo reuses the same
        // two fields for the recharge area.
        priceTextView.setText(bean.getAmount());
        dredgeVipIntroduceTextView.setText(bean.getSecondDecr());

    }

    @Override
    public void showRechargeInfo(BuyConditionResponse.DataBean bean) {
        rechargeTitleTextView.setText(bean.getAmount());
        if (!TextUtils.isEmpty(bean.getSecondDecr())) {
            if (!TextUtils.isEmpty(bean.getOverMibi())) {
                // overMibi is used as a split pattern. For "You have 30 coins" with "30", the
                // result is ["You have ", " coins"], and the number is shown bold and monospaced.
                // If the number appears twice, or at the very end (split drops trailing empty
                // parts), the length is not 2 and the plain text is shown.
                String[] splitPart = bean.getSecondDecr().split(bean.getOverMibi());
                if (splitPart.length == 2) {
                    curMibiCountTextView.setText(Html.fromHtml(splitPart[0] + "<b><tt>" + bean.getOverMibi() + "</tt></b>" + splitPart[1]));
                } else {
                    //容错
                    curMibiCountTextView.setText(bean.getSecondDecr());
                }
            } else {
                //容错
                curMibiCountTextView.setText(bean.getSecondDecr());
            }
        } else {
            //容错
            curMibiCountTextView.setText(bean.getSecondDecr());
        }
        // The needed-recharge label shows overMibi as is, even when the bold version above was not
        // built.
        needRechargeCountTextView.setText(bean.getOverMibi());
    }

    /**
     * 获取该支付方式
     */
    @Override
    public int getPayType() {
        // Read through PayView while the payment request is made.
        return selectedPayType;
    }

    @Override
    public void payByWechat(PayByOtherResponse.DataBean dataBean) {
        // Passes the order fields from the pay response to the WeChat pay call unchanged.
        WechatPayUtil.pay(this, dataBean.getAppid(), dataBean.getPartnerid(), dataBean.getPrepayid(),
                dataBean.getWxpackage(), dataBean.getNoncestr(), dataBean.getTimestamp(), dataBean.getSign());

    }

    @Override
    public void payByAlipay(PayByOtherResponse.DataBean dataBean) {
        // Only the order info string from the response is used for Alipay.
        new AlipayHelper(this).pay(this, dataBean.getOrderInfo());
    }


    public void attachPresenter(BuyConditionPresenter presenter) {
        // Registers the presenter with the base activity as the page callback.
        setPageCallback(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the data each time the page returns to the front, such as after the recharge
        // or share screens opened here.
        presenter.refreshData();
    }

    @Override
    public void showToast(String text) {
        ToastUtil.show(this, text);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getNavigationIconRes() {
        return R.mipmap.back_white_icon;
    }
}
