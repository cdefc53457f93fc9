/*
 * Shows a list of deposit and coin options, lets the user pick one, and switches the bottom
 * controls between a pay or withdraw button, a recharge button and a coin-balance panel. Each
 * onResume asks the presenter to load the list and the account data, which come back through
 * showPayList, showIntroduceList, setTitleText and setCardIntroduce. The chosen row is stored as
 * the presenter's selected position, so a reload can apply it again. The confirm button uses
 * confirmAction, set by refreshPayItem, to either open BelleTorDialog to pick a pay type or open
 * the withdraw screen.
 */
package com.dalribex.mebike.feature.belletor.buycashdeposit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.alipay.AlipayHelper;
import com.dalribex.mebike.callback.PayView;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.infinite.CashDepositResponse;
import com.dalribex.mebike.data.response.order.PayByOtherResponse;
import com.dalribex.mebike.feature.belletor.dialog.BelleTorDialog;
import com.dalribex.mebike.feature.belletor.buycashdeposit.BuyCashDepositContract.BuyCashDepositPresenter;
import com.dalribex.mebike.feature.belletor.buycashdeposit.BuyCashDepositContract.BuyCashDepositView;
import com.dalribex.mebike.util.DensityUtil;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.WechatPayUtil;
import com.dalribex.mebike.util.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BuyCashDepositActivity extends BaseActivity implements PayView, BuyCashDepositView {

    /**
     * Built in onInitView rather than received through attachView, which only registers a
     * presenter as the page callback.
     */
    private BuyCashDepositPresenter presenter;
    private TextView cardNameTextView;
    private TextView cardIntroduceTextView;
    private TextView amountTextView;
    private TextView unitTextView;
    private TextView confirmTextView;
    private TextView rechargeButton;
    private RecyclerView cardIntroduceRecycler;
    private RecyclerView buyIntroduceRecycler;
    private PayListAdapter cardAdapter;
    private IntroduceAdapter introduceAdapter;
    /**
     * The adapters keep these two list instances, so they are only ever cleared and refilled,
     * never reassigned.
     */
    private List<String> introduceList = new ArrayList<>();

    private List<CashDepositResponse.DataBean.PayListBean> payList = new ArrayList<>();
    /**
     * 1 means pay the deposit and 2 means withdraw; set only in refreshPayItem. Any other value,
     * including the initial 0, takes the withdraw branch in setViewClick.
     */
    private int confirmAction;
    private LinearLayout mibiEnoughLayout;
    private TextView mibiCountTextView;
    /**
     * Pay type from the last BelleTorDialog result, stored before requestPay so getPayType can
     * return it.
     */
    private int payType;
    private BelleTorDialog payTypeDialog = null;

    @Override
    public void attachView(BasePresenter presenter) {
        // The cast throws ClassCastException if a presenter of another type is passed.
        attachPresenter((BuyCashDepositPresenter) presenter);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_cash_deposit;
    }

    @Override
    protected void onInitView(Bundle instance) {
        presenter = new BuyCashDepositPresenterImpl(this, this);
        setToolbarBackgroundColor(R.color.white_color);

        cardNameTextView = (TextView) findViewById(R.id.cardName);
        cardIntroduceTextView = (TextView) findViewById(R.id.cardIntroduce);

        confirmTextView = (TextView) findViewById(com.mmuu.travel.client.R.id.confirmButton);
        amountTextView = (TextView) findViewById(com.mmuu.travel.client.R.id.amountTextView);
        unitTextView = (TextView) findViewById(com.mmuu.travel.client.R.id.unitTextView);
        rechargeButton = (TextView) findViewById(com.mmuu.travel.client.R.id.rechargeButton);

        mibiEnoughLayout = (LinearLayout) findViewById(R.id.mibiEnoughLayout);
        mibiCountTextView = (TextView) findViewById(R.id.mibiCountTextView);

        cardIntroduceRecycler = (RecyclerView) findViewById(R.id.cardIntroduceRecyclerView);
        buyIntroduceRecycler = (RecyclerView) findViewById(R.id.buyIntroduceRecyclerView);
        // Sets up both recyclers and the row click handler, so it must run after the recycler
        // fields are looked up above.
        showGpsSettingsDialog();

        clickWithDelay(confirmTextView, 1);
        clickWithDelay(rechargeButton, 1);

    }

    private void showGpsSettingsDialog() {
        cardAdapter = new PayListAdapter(this, payList, R.layout.item_buy_infinite_card);
        cardIntroduceRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardIntroduceRecycler.setAdapter(cardAdapter);
        cardIntroduceRecycler.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                DensityUtil.dp2px(this, 15.0F), R.color.white_color));
        // A tap on any row goes to selectPayItem with that row's adapter position.
        cardAdapter.setOnItemClickListener((view, position) -> selectPayItem(view, position));


        introduceAdapter = new IntroduceAdapter(this, introduceList, R.layout.item_infinite_card_introduce);
        buyIntroduceRecycler.setLayoutManager(new LinearLayoutManager(this));
        buyIntroduceRecycler.setAdapter(introduceAdapter);
        buyIntroduceRecycler.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                DensityUtil.dp2px(this, 10.0F), R.color.white_color));
    }

    // 选中item 刷新被选中的
    private void selectPayItem(View view, int position) {
        // Clears every flag first, so only one row is marked; tapping row 2 after row 0 unsets row
        // 0 and sets row 2.
        for (CashDepositResponse.DataBean.PayListBean bean : payList) {
            bean.setSelect(false);
        }
        payList.get(position).setSelect(true);
        cardAdapter.notifyDataSetChanged();
        // Saved in the presenter so showPayList can restore the controls after the list is
        // reloaded.
        presenter.setSelectedPosition(position);

        refreshPayItem(payList.get(position));

    }

    // 当选中的item发生变化时 刷新
    private void refreshPayItem(CashDepositResponse.DataBean.PayListBean bean) {
        // Four cases: status 0 with type 0 shows the pay button (confirmAction 1); status 0 with
        // type 1 shows recharge; status 1 with type 0 shows withdraw (confirmAction 2); status 1
        // with type 1 shows the coin count. Any other combination leaves the controls as they
        // were.
        if (bean.getStatus() == 0) {
            if (bean.getListType() == 0) { // 缴纳
                showStateLayout(1);
                confirmTextView.setText("缴纳");
                amountTextView.setText(bean.getTitle());
                confirmAction = 1;

            } else if (bean.getListType() == 1) { // 米币
                showStateLayout(2);
            }
        } else if (bean.getStatus() == 1) {
            if (bean.getListType() == 0) { // 提现
                showStateLayout(1);
                confirmTextView.setText("提现");
                amountTextView.setText(bean.getTitle());
                confirmAction = 2;

            } else if (bean.getListType() == 1) { // 米币
                showStateLayout(3);
                // Concatenating with an empty string turns the count into text, so setText
                // receives a CharSequence.
                mibiCountTextView.setText("" + presenter.getMibiCount());
            }
        }

    }

    // 显示相应的状态
    private void showStateLayout(int type) {
        // Each case sets all five views, so nothing left visible by the previous state stays on
        // screen; a type other than 1 to 3 changes nothing.
        switch (type) {
            case 1: // 押金
                confirmTextView.setVisibility(View.VISIBLE);
                amountTextView.setVisibility(View.VISIBLE);
                unitTextView.setVisibility(View.VISIBLE);

                rechargeButton.setVisibility(View.GONE);
                mibiEnoughLayout.setVisibility(View.GONE);
                break;
            case 2: // 米币 充值
                confirmTextView.setVisibility(View.GONE);
                amountTextView.setVisibility(View.GONE);
                unitTextView.setVisibility(View.GONE);

                rechargeButton.setVisibility(View.VISIBLE);
                mibiEnoughLayout.setVisibility(View.GONE);
                break;
            case 3: // 米币 够不够
                confirmTextView.setVisibility(View.GONE);
                amountTextView.setVisibility(View.GONE);
                unitTextView.setVisibility(View.GONE);

                rechargeButton.setVisibility(View.GONE);
                mibiEnoughLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the page comes back to the front, such as returning from the recharge
        // or withdraw screens this page opens.
        if (presenter != null) {
            presenter.loadData();
            presenter.loadAccountData();
        }
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        int id = v.getId();
        if (id == com.mmuu.travel.client.R.id.confirmButton) { // 确认 缴纳
            if (confirmAction == 1) { // 缴纳
                // The dialog gets the deposit amount as a string, and its result goes to
                // onPayTypeResult.
                payTypeDialog = BelleTorDialog.show(getSupportFragmentManager(), 1, presenter.getDepositAmount() + "",
                        (result, payType) -> onPayTypeResult(result, payType));

            } else { // 提现
                // The amount comes from the displayed title text; if it is not a plain number,
                // such as "¥99", parseDouble throws and the withdraw screen opens with 0.0. The
                // last argument is 2 when the deposit type is 0 and 1 otherwise.
                try {
                    IntentUtil.toWithdraw(this, Double.parseDouble(amountTextView.getText().toString()), 1,
                            presenter.getDepositType(), presenter.getWithdrawInfo(), presenter.getDepositType() == 0 ? 2 : 1);
                } catch (Throwable t) {
                    IntentUtil.toWithdraw(this, 0.0, 1,
                            presenter.getDepositType(), presenter.getWithdrawInfo(), presenter.getDepositType() == 0 ? 2 : 1);
                }

            }
        } else if (id == com.mmuu.travel.client.R.id.rechargeButton) { // 米币充值
            IntentUtil.toRecharge(this);
        }
    }

    private void onPayTypeResult(String result, int payType) {
        // payTypeDialog was assigned when the dialog was shown, before this callback can run.
        payTypeDialog.closeDialog(); // 注意 关闭 对话框
        // Stored before requestPay so that getPayType returns this choice during the request.
        this.payType = payType;
        //支付 微信或者支付宝
        presenter.requestPay();

    }

    @Override
    public void setRightButtonClickListener(View v) {
        super.setRightButtonClickListener(v);
        IntentUtil.toDetail(this, 1);
    }

    @Override
    public String getRightButtonString() {
        return "明细";
    }

    @Override
    public void showPayList(List<CashDepositResponse.DataBean.PayListBean> payList) {
        // Copy into the existing list, because the adapter holds that instance. If the stored
        // selected position is outside the new list, the bottom controls are left as they were.
        this.payList.clear();
        this.payList.addAll(payList);
        cardAdapter.notifyDataSetChanged();
        int position = presenter.getSelectedPosition();
        if (position >= 0 && position < this.payList.size()) {
            refreshPayItem(this.payList.get(position));
        }
    }

    @Override
    public void showIntroduceList(List<String> introduceList) {
        this.introduceList.clear();
        this.introduceList.addAll(introduceList);
        introduceAdapter.notifyDataSetChanged();

    }

    @Override
    public void setTitleText(String text) {
        ResourceUtil.setText(cardNameTextView, text);
    }

    @Override
    public void setCardIntroduce(String content) {
        ResourceUtil.setText(cardIntroduceTextView, content);
    }

    /**
     * 获取该支付方式
     */
    @Override
    public int getPayType() {
        // Returns 0 until a pay type has been chosen in the dialog.
        return payType;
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


    public void attachPresenter(BuyCashDepositPresenter presenter) {
        // Registers the presenter with the base activity as the page callback.
        setPageCallback(presenter);
    }

    @Override
    public void showToast(String text) {
        ToastUtil.show(this, text);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
