/*
 * Lists purchasable card products and lets the user buy one. initData builds a
 * BuyCardPresenterImpl with a BuyCardClient and binds cardList and introduceList to their
 * adapters. Each resume reloads the product info and, if an order number is held, re-checks that
 * order. The confirm button checks the presenter's vipType and cashDepositStatus and shows one of
 * three dialogs: a no-condition dialog, a confirmation that requests the deposit return, or the
 * purchase dialog for the card at selectedCardIndex. payWithWechat and payWithAlipay pass the
 * server's payment data to the matching helper.
 */
package com.dalribex.mebikeapp.feature.belletor.buycard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alipay.AlipayHelper;
import app.dispatch.ViewEventRouter;
import jalvevik.BuyCardClient;
import app.jalvevik.BuyCardInfoForwardCallback;
import app.jalvevik.BuyCardInfoLoadCallback;
import jalvevik.BuyCardPresenter;
import app.jalvevik.BuyCardTypeCallback;
import app.jalvevik.BuyCardPresenterImpl;
import jalvevik.BuyBelleTorView;
import app.jalvevik.OrderClearCallback;
import app.net.ApiRequest;
import pay.PayResultListener;
import app.navigation.ActivityNavigator;
import app.navigation.DensityUtils;
import app.util2.AppUtils;
import app.util.CommonUtils;
import wechatpay.WechatPayHelper;

import com.dalribex.energy.ui.mall.address.edit.ItemEventRouter;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.center.wollet.CommonDataIntResponse;
import com.dalribex.mebikeapp.data.response.infinite.BuyBelleTorInfoResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.dialog.DoubleButtonDialog;
import com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyCashDepositActivity;
import com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyConditionIntroduceAdapter;
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog;
import com.dalribex.mebikeapp.feature.belletor.dialog.NoBuyBelleTorConditionDialog;
import com.velnono.common.project.widget.RecycleViewDivider;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

public class BuyBelleTorActivity extends BaseActivity
        implements View.OnClickListener, PayResultListener, BuyBelleTorView {

    /**
     * Typed reference to the presenter that is also stored in the base presenter field; onClick,
     * showBuyDialog and onResume read its vipType, cashDepositStatus, selectedCardIndex and
     * orderNo.
     */
    public BuyCardPresenterImpl presenter22;

    public TextView cashDepositButton, confirmButton,
            amountTextView, shareMoneyTextView;
    public ImageView shareButton;
    public RecyclerView cardIntroduceRecyclerView, buyIntroduceRecyclerView;

    public BelleTorInfoAdapter cardInfoAdapter;
    public BuyConditionIntroduceAdapter introduceAdapter;
    public BuyBelleTorDialog buyDialog;

    /**
     * Backing list of cardInfoAdapter; it is final so the adapter keeps the same instance, and
     * updates must change its contents rather than replace it.
     */
    public final ArrayList<BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean> cardList = new ArrayList<>();
    /**
     * Raw-typed backing list of introduceAdapter, held under the same in-place rule.
     */
    public final ArrayList introduceList = new ArrayList<>();

    public String cardTitle;
    public int cardId;

    public int payMode;


    @Override
    public final void initData(Bundle savedInstanceState) {
        BuyCardPresenterImpl presenter2 = new BuyCardPresenterImpl(this);
        // Starts with the first card selected; showBuyDialog checks this index against cardList
        // before using it.
        presenter2.selectedCardIndex = 0;
        presenter2.view = this;
        presenter = presenter2;
        presenter2.client = new BuyCardClient(this);
        presenter22 = presenter2;

        setToolbarColor(R.color.main_color);

        cashDepositButton = findViewById(R.id.cashDepositButton);
        confirmButton = findViewById(R.id.confirmButton);
        amountTextView = findViewById(R.id.amountTextView);
        cardIntroduceRecyclerView = findViewById(R.id.cardIntroduceRecyclerView);
        buyIntroduceRecyclerView = findViewById(R.id.buyIntroduceRecyclerView);
        shareButton = findViewById(R.id.shareButton);
        shareMoneyTextView = findViewById(R.id.shareMoneyTextView);

        // The three buttons start disabled, so taps do nothing until they are enabled.
        confirmButton.setEnabled(false);
        shareButton.setEnabled(false);
        cashDepositButton.setEnabled(false);

        cardInfoAdapter = new BelleTorInfoAdapter(this, cardList, R.layout.item_buy_infinite_card);
        cardIntroduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardIntroduceRecyclerView.setAdapter(cardInfoAdapter);
        // Puts a 15 dp white divider between card rows; the introduction list below uses 10 dp.
        cardIntroduceRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1, DensityUtils.dp2px(this, 15.0F), R.color.white_color));

        // Row taps go through an ItemEventRouter bound to this activity.
        cardInfoAdapter.itemClickListener = new ItemEventRouter(22, this);

        introduceAdapter = new BuyConditionIntroduceAdapter(this, introduceList, R.layout.item_infinite_card_introduce);
        buyIntroduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyIntroduceRecyclerView.setAdapter(introduceAdapter);
        buyIntroduceRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1, DensityUtils.dp2px(this, 10.0F), R.color.white_color));

        cashDepositButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public final void payWithWechat(PayByOtherResponse.DataBean payData) {
        // Passes the payment fields from the server response straight through, in the order the
        // helper takes them.
        WechatPayHelper.pay(this, payData.getAppid(), payData.getPartnerid(), payData.getPrepayid(), payData.getWxpackage(), payData.getNoncestr(), payData.getTimestamp(), payData.getSign());
    }

    @Override
    public final void payWithAlipay(PayByOtherResponse.DataBean payData) {
        new AlipayHelper(this).pay(this, payData.getOrderInfo());
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_buy_infinite_card_new;
    }

    @Override
    public final String getRightButtonText() {
        return "我的卡券";
    }

    @Override
    public final void attachPresenter(BasePresenter2 paramT) {
        presenter = (BuyCardPresenter) paramT;
    }

    @Override
    public final void showToast(String toast) {
        AppUtils.showToast(toast);
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        // The base handler runs first, then the card list opens.
        ActivityNavigator.openCardList(0, this);
    }


    public final void showBuyDialog() {
        // Returns without a dialog while no products are loaded.
        if (CommonUtils.isCollectionEmpty(cardList)) {
            return;
        }
        BuyCardPresenterImpl presenter = this.presenter22;
        // A reload may list fewer cards than the selected index; then no card is selected.
        if (cardList.size() <= presenter.selectedCardIndex) {
            return;
        }
        BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean bean = cardList.get(presenter.selectedCardIndex);

        // Turns the amount into text by concatenation; for example, an amount of 30 becomes "30".
        String amount = "" + bean.getAmount();
        // The created dialog is kept in buyDialog, and each confirm tap that reaches this point
        // makes a new one.
        buyDialog = BuyBelleTorDialog.newInstance(getSupportFragmentManager(), 2,
                amount, new ViewEventRouter(22, this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cashDepositButton) {
            Intent intent = new Intent(this, BuyCashDepositActivity.class);
            startActivity(intent);

        } else if (id != R.id.confirmButton) {
            if (id == R.id.shareButton) {
                ActivityNavigator.share(2, this);
            }
        } else {
            BuyCardPresenterImpl buyPresenter = this.presenter22;
            int vipType = buyPresenter.vipType;
            // A vipType of 0 blocks the purchase and shows an explanation dialog instead.
            if (vipType == 0) {
                new NoBuyBelleTorConditionDialog().show(getSupportFragmentManager(), "dialog");
                return;
            }
            // Only this combination of vipType and deposit status asks for confirmation first;
            // confirming sends the deposit-return request, and cancelling does nothing.
            if (vipType == 2 && buyPresenter.cashDepositStatus == 1) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                DoubleButtonDialog.DoubleButtonListener listener = new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public final void onCancelClicked() {}

                    @Override
                    public final void onConfirmClicked() {
                        // 退还押金
                        BuyCardPresenterImpl presenter = BuyBelleTorActivity.this.presenter22;
                        BuyCardTypeCallback callback = new BuyCardTypeCallback(presenter);
                        // The result goes to a BuyCardTypeCallback on the same presenter.
                        ApiRequest.request(presenter.client.context, "/bike/guarantee/back", null, true, callback, CommonDataIntResponse.class);
                    }
                };
                DoubleButtonDialog confirmDialog = new DoubleButtonDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("contentResId", R.string.wollet_vip_pledge_reject);
                confirmDialog.setArguments(bundle);
                confirmDialog.show(supportFragmentManager, "doubleDialog");
                // The listener is set right after show(), and the dialog's buttons reach it
                // through this field.
                confirmDialog.listener = listener;
                return;
            }
            showBuyDialog();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BuyCardPresenterImpl presenter = this.presenter22;
        // Guards against a resume before initData has created the presenter.
        if (presenter != null) {
            /*初始化数据*/
            BuyCardInfoLoadCallback loadCallback = new BuyCardInfoLoadCallback(presenter);
            BuyCardClient client = presenter.client;
            // Product info is reloaded on every resume, not only the first, so returning from the
            // deposit screen or a payment shows fresh data; the response goes through a
            // BuyCardInfoForwardCallback built from the client and the load callback.
            ApiRequest.request(client.context, "/bike/unlimitedCard/type/v2", null, true,
                    new BuyCardInfoForwardCallback(client, loadCallback), BuyBelleTorInfoResponse.class);
            BuyCardPresenterImpl current = this.presenter22;
            // An order check runs only once the presenter holds an order number, and
            // OrderClearCallback receives the result.
            if (!TextUtils.isEmpty(current.orderNo)) {
                current.client.checkOrderStatus(current.orderNo, 1, null, new OrderClearCallback(current));
            }
        }

    }

    @Override
    public final void onRefresh() {

    }
}
