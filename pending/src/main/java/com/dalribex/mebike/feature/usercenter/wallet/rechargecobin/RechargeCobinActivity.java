/*
 * Recharge screen for coins. A two-column grid lists recharge rules requested through
 * CobinPayPresenter, and the last rule acts as the custom-amount slot. Picking a rule stores its
 * pay count in amount and mirrors it in rechargeCobinNumTv. Picking the last rule opens
 * CobinSelectDialog: the amount entered there is stored and triggers loadCustomAmount, and the
 * reply arriving in showOtherAmount is written into that last rule. The pay button opens
 * SelectPayTypeDialog, records the chosen type, disables itself and calls pay. getAmount and
 * getPayType expose the state, and the wechatPay, aliPay, onPaySuccess and onPayFailed callbacks
 * carry the flow to its end.
 */
package com.dalribex.mebike.feature.usercenter.wallet.rechargecobin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.PayView;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseCommonAdapter;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebike.data.response.center.wollet.RechargeOtherCobinResponse;
import com.dalribex.mebike.dialog.SelectPayTypeDialog;
import com.dalribex.mebike.pay.AlipayHelper;
import com.dalribex.mebike.feature.usercenter.wallet.rechargecobin.contract.RechargeCobinContract;
import com.dalribex.mebike.feature.usercenter.wallet.rechargecobin.contract.RechargeCobinPresenter;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.WechatPayUtil;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeCobinActivity extends BaseActivity implements PayView, RechargeCobinContract {

    private RecyclerView recyclerView;
    /**
     * The adapter is built on this same list instance, so showRules refills it in place rather
     * than replacing it, and refresh then redraws the grid.
     */
    private List<RechargeCobinResponse.DataBean.MiCoinRuleBean> miCoinRules = new ArrayList<>();
    private TextView cobinCardTv;
    private TextView rechargeCobinOkTv;
    private TextView rechargeCobinNumTv;
    private CobinPayPresenter payPresenter;
    private CobinSelectDialog customAmountDialog;
    private int selectedIndex = 0;
    private CobinRuleAdapter cobinRuleAdapter;
    /**
     * Empty while the custom slot is selected and nothing has been entered yet; otherwise it holds
     * the chosen pay count as text.
     */
    private String amount = "";
    /**
     * Stays 1 until the user picks a type in SelectPayTypeDialog.
     */
    private int payType = 1;

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((RechargeCobinPresenter) presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pay click disables the button, so resuming the screen makes it usable again whatever
        // happened to the payment.
        setPayButtonEnabled(true);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        payPresenter = new CobinPayPresenter(this, this);
        payPresenter.loadRules();

        setToolbarBackgroundColor(R.color.title_background_color);
        recyclerView = (RecyclerView) findViewById(R.id.rechargeCobinRv);
        cobinCardTv = (TextView) findViewById(R.id.cobinCardTv);
        rechargeCobinOkTv = (TextView) findViewById(R.id.rechargeCobinOkTv);
        rechargeCobinNumTv = (TextView) findViewById(R.id.rechargeCobinNumTv);

        clickWithDelay(cobinCardTv, 1);
        clickWithDelay(rechargeCobinOkTv, 1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        cobinRuleAdapter = new CobinRuleAdapter(this, miCoinRules, R.layout.item_recharge_baobi);
        recyclerView.setAdapter(cobinRuleAdapter);
        cobinRuleAdapter.setOnItemClickListener(new BaseCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Every rule is cleared, the tapped one is marked, and the last rule's back flag,
                // which showOtherAmount sets, is reset on each tap. With four rules, tapping
                // position 3 empties amount, opens the dialog and shows "0". Tapping position 1
                // sets amount to that rule's pay count.
                clearClickedState();
                miCoinRules.get(pos).setClicked(true);
                miCoinRules.get(miCoinRules.size() - 1).setBack(false);
                cobinRuleAdapter.refresh();
                amount = "";
                if (pos == miCoinRules.size() - 1) {
                    if (customAmountDialog == null)
                        customAmountDialog = new CobinSelectDialog(RechargeCobinActivity.this);
                    customAmountDialog.show();
                    rechargeCobinNumTv.setText("0");

                } else {

                    amount = "" + miCoinRules.get(pos).getPayCount();
                    rechargeCobinNumTv.setText(amount);
                }
                selectedIndex = pos;
            }
        });
        // The dialog is created here as well, so the amount listener is attached before any tap,
        // and the null check in the item click then finds it already built.
        if (customAmountDialog == null) {
            customAmountDialog = new CobinSelectDialog(RechargeCobinActivity.this);
        }
        customAmountDialog.setOnCustomAmountListener(new CobinSelectDialog.OnCustomAmountListener() {
            @Override
            public void onAmountEntered(String amount) {
                // The qualified name is needed because the parameter shadows the field of the same
                // name.
                RechargeCobinActivity.this.amount = amount;
                rechargeCobinNumTv.setText(amount);
                payPresenter.loadCustomAmount();
            }
        });
    }

    private void clearClickedState() {

        if (miCoinRules.size() == 0) return;
        for (int i = 0; i < miCoinRules.size(); i++) {
            miCoinRules.get(i).setClicked(false);
        }
    }

    /**
     * Works on the list passed in and marks only index 0. showRules calls it before copying the
     * rules, so the first rule starts selected.
     */
    private void selectFirstRule(List<RechargeCobinResponse.DataBean.MiCoinRuleBean> miCoinRules) {
        for (int i = 0; i < miCoinRules.size(); i++) {
            if (i == 0)
                miCoinRules.get(i).setClicked(true);
            else
                miCoinRules.get(i).setClicked(false);
        }
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.string_cobin_recharge_title);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_cobin;
    }

    public void bindPresenter(RechargeCobinPresenter presenter) {

    }

    @Override
    public void showRules(List<RechargeCobinResponse.DataBean.MiCoinRuleBean> rules) {
        // When CollectionUtils.isEmpty reports the rules empty, the grid, amount and number text
        // keep their current values.
        if (CollectionUtils.isEmpty(rules)) return;
        selectFirstRule(rules);
        miCoinRules.clear();
        miCoinRules.addAll(rules);
        cobinRuleAdapter.refresh();
        // The first rule's pay count becomes the default, matching selectFirstRule. For example, a
        // payCount of 10 sets both the text and amount to "10".
        rechargeCobinNumTv.setText("" + rules.get(0).getPayCount());
        amount = "" + rules.get(0).getPayCount();

    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public void wechatPay(String orderSrl, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        WechatPayUtil.pay(RechargeCobinActivity.this, orderSrl, partnerId, prepayId, nonceStr, timeStamp, sign, packageValue);

    }

    @Override
    public void aliPay(String payInfo) {
        new AlipayHelper(this).pay(this, payInfo);
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public void setPayButtonEnabled(boolean enable) {
        rechargeCobinOkTv.setEnabled(enable);
    }

    @Override
    public void onOrderCreated(String orderSrl, String content) {

    }

    @Override
    public void showOtherAmount(RechargeOtherCobinResponse.DataBean dataBean) {
        // Always writes the amount and gift from the reply into the last rule, which is the custom
        // slot. This expects the list to be non-empty, which holds when the dialog was opened from
        // that slot.
        miCoinRules.get(miCoinRules.size() - 1).setPayCount(dataBean.getAmount());
        miCoinRules.get(miCoinRules.size() - 1).setPayDesc(dataBean.getGift());
        miCoinRules.get(miCoinRules.size() - 1).setBack(true);
        cobinRuleAdapter.refresh();

    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.rechargeCobinOkTv:
                // With no rules loaded, the button retries loading the rules instead of paying.
                if (CollectionUtils.isEmpty(miCoinRules)) {
                    payPresenter.loadRules();
                } else {
                    SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog();
                    selectPayTypeDialog.showDialog(getDialogFragmentManager(), "SelectPayTypeDialog");
                    selectPayTypeDialog.setOnPayTypeSelectedListener(new SelectPayTypeDialog.OnPayTypeSelectedListener() {
                        @Override
                        public void payNow(int type) {
                            RechargeCobinActivity.this.payType = type;
                            // The button stays disabled until onPaySuccess, onPayFailed or
                            // onResume enables it again, blocking further taps on it meanwhile.
                            setPayButtonEnabled(false);
                            payPresenter.pay();
                        }
                    });
                }
                break;
            case R.id.cobinCardTv:
                IntentUtil.toCobinCard(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPaySuccess() {
        ToastUtil.show(this, ResourceUtil.getString(R.string.string_cobin) + "充值成功");
        setPayButtonEnabled(true);
        finish();
    }

    @Override
    public void onPayFailed(String errorMessage) {
        // Appending "" turns a null message into the text "null" rather than passing null to the
        // toast.
        ToastUtil.show(this, errorMessage + "");
        setPayButtonEnabled(true);
    }
}
