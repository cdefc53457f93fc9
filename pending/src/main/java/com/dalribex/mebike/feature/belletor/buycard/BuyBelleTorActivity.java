/*
 * Presents a list of card products with purchase notes, a deposit entry and a share entry, and
 * runs the purchase through a password dialog. onResume sets the presenter's refresh flag and
 * calls loadData. showCardProducts and showIntroduce refill cardList and introduceList in place.
 * showCashDeposit, showShareMoney and showConfirmButton enable buttons that start out disabled.
 * Tapping a card marks only that item selected and informs the presenter. Confirm checks the
 * deposit and pledge state before opening the password dialog, and that dialog's callback stores
 * the pay type and password and calls presenter.buyCard.
 */
package com.dalribex.mebike.feature.belletor.buycard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.alipay.AlipayHelper;
import com.dalribex.mebike.callback.PayView;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.data.response.infinite.BuyBelleTorInfoResponse;
import com.dalribex.mebike.data.response.order.PayByOtherResponse;
import com.dalribex.mebike.dialog.DialogUtils;
import com.dalribex.mebike.feature.belletor.dialog.BelleTorDialog;
import com.dalribex.mebike.feature.belletor.dialog.NoDepositDialog;
import com.dalribex.mebike.feature.belletor.buycashdeposit.BuyCashDepositActivity;
import com.dalribex.mebike.feature.belletor.buycashdeposit.IntroduceAdapter;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.DensityUtil;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.WechatPayUtil;
import com.dalribex.mebike.util.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买月卡
 * */
public class BuyBelleTorActivity extends BaseActivity implements View.OnClickListener, PayView, BuyCardContract.View {

    private TextView cashDepositButton;
    private TextView confirmButton;
    private TextView amountTextView;
    private RecyclerView cardIntroduceRecyclerView;
    private RecyclerView buyIntroduceRecyclerView;
    private ImageView shareButton;//分享icon
    private TextView shareMoneyTextView;//分享金额

    /**
     * Created at the start of onInitView; attachPresenter does not store its argument, it only
     * passes it to setPageCallback.
     */
    private BuyCardContract.Presenter presenter;

    private IntroduceAdapter introduceAdapter;
    /**
     * Handed to IntroduceAdapter at setup; showIntroduce clears and refills this same instance
     * instead of assigning a new list.
     */
    private List<String> introduceList = new ArrayList<>();

    private CardProductAdapter cardAdapter;
    /**
     * Handed to CardProductAdapter at setup and indexed by position in the click listener,
     * showCardProducts and showPasswordDialog; it is only ever refilled, never reassigned.
     */
    private List<BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean> cardList = new ArrayList<>();


    /**
     * 1 微信，2 支付宝
     */
    private int payType;

    /**
     * Set from the chosen card in showCardProducts and in the item click listener; it is 0 until
     * the first list arrives.
     */
    private int productId;

    /**
     * Set only in the password dialog callback, just before presenter.buyCard; getPassword returns
     * null until then.
     */
    private String password;//密码
    private BelleTorDialog passwordDialog;//密码弹框

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_infinite_card_new;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void attachPresenter(BuyCardContract.Presenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new BuyCardPresenter(this, this);
        setToolbarBackgroundColor(R.color.main_color);
        cashDepositButton = findViewById(com.mmuu.travel.client.R.id.cashDepositButton);
        confirmButton = findViewById(com.mmuu.travel.client.R.id.confirmButton);
        amountTextView = findViewById(com.mmuu.travel.client.R.id.amountTextView);
        cardIntroduceRecyclerView = findViewById(R.id.cardIntroduceRecyclerView);
        buyIntroduceRecyclerView = findViewById(R.id.buyIntroduceRecyclerView);
        shareButton = findViewById(R.id.shareButton);
        shareMoneyTextView = findViewById(R.id.shareMoneyTextView);
        // Confirm, share and deposit stay disabled until showConfirmButton, showShareMoney and
        // showCashDeposit enable them from loaded data.
        confirmButton.setEnabled(false);
        shareButton.setEnabled(false);
        cashDepositButton.setEnabled(false);
        setupRecyclerViews();
        cashDepositButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * 月卡/购买说明列表适配器
     */
    private void setupRecyclerViews() {
        //月卡
        cardAdapter = new CardProductAdapter(this, cardList, R.layout.item_buy_infinite_card);
        cardIntroduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardIntroduceRecyclerView.setAdapter(cardAdapter);
        cardIntroduceRecyclerView.a(new DividerItemDecoration(this,
                1, DensityUtil.dip2px(this, 15.0F), R.color.white_color));
        // Clears select on every card and then sets it on the tapped one, so at most one item is
        // marked. The presenter gets the position before the amount and productId are read from
        // that same item.
        cardAdapter.setOnItemClickListener((view, position) -> {
            for(BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean belleTorProductModel : cardList){
                belleTorProductModel.setSelect(false);
            }
            cardList.get(position).setSelect(true);
            cardAdapter.c();
            presenter.selectCard(position);
            // Concatenating with an empty string turns the amount into its text form for the
            // label.
            amountTextView.setText("" + cardList.get(position).getAmount());
            productId = cardList.get(position).getId();
        });

        //购买说明适配器
        introduceAdapter = new IntroduceAdapter(this, introduceList, R.layout.item_infinite_card_introduce);
        buyIntroduceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyIntroduceRecyclerView.setAdapter(introduceAdapter);
        buyIntroduceRecyclerView.a(new DividerItemDecoration(this,
                1, DensityUtil.dip2px(this, 10.0F), R.color.white_color));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created in onInitView, and this check skips loading if it is absent.
        if (presenter != null) {
            presenter.setRefresh(true);
            presenter.loadData();
        }

    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        //我的卡券
        IntentUtil.toMyCards(BuyBelleTorActivity.this);
    }

    @Override
    public String getRightButtonString() {
        return "我的卡券";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.mmuu.travel.client.R.id.cashDepositButton://去支付押金

                startActivity(new Intent(this, BuyCashDepositActivity.class));
                break;
            case com.mmuu.travel.client.R.id.confirmButton://确认购买
                // Deposit state 0 stops here with NoDepositDialog. Deposit state 2 with pledge
                // state 1 asks for confirmation and calls applyFreeDeposit only on confirm. Every
                // other combination reaches the password dialog.
                if (presenter.getDepositState() == 0) {
                    NoDepositDialog dialog = new NoDepositDialog();
                    dialog.a(i(), "dialog");
                    return;
                }
                // Example: deposit state 2 with pledge state 0 skips this branch and goes straight
                // to the password dialog.
                if(presenter.getDepositState() == 2 && presenter.getPledgeState() == 1){
                    DialogUtils.showConfirmDialog(i(), R.string.wollet_vip_pledge_reject, new DialogUtils.DialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            //申请免押金
                            presenter.applyFreeDeposit();
                        }

                    });
                    return;
                }
                showPasswordDialog();
                break;
            case R.id.shareButton://分享
                IntentUtil.toShare(this,2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String str) {
        ToastUtil.show(this, str);
    }

    /**
     * 月卡回显
     */
    @Override
    public void showCardProducts(List<BuyBelleTorInfoResponse.DataBean.UnlimitedCardProductsBean> list) {
        cardList.clear();
        cardList.addAll(list);
        cardAdapter.c();
        // The presenter's selected position must be a valid index into the new list. For example,
        // with 3 cards and position 1, productId and the amount come from the second card.
        productId = cardList.get(presenter.getSelectedPosition()).getId();
        amountTextView.setText("" + cardList.get(presenter.getSelectedPosition()).getAmount());
    }

    @Override
    public void showIntroduce(List<String> list) {
        introduceList.clear();
        introduceList.addAll(list);
        introduceAdapter.c();
    }

    /**
     * 押金回显
     */
    @Override
    public void showCashDeposit(String text) {
        cashDepositButton.setText(text);
        cashDepositButton.setEnabled(true);
    }

    /**
     * 分享金额回显
     */
    @Override
    public void showShareMoney(String text) {
        shareMoneyTextView.setText("￥" + text);
        shareButton.setEnabled(true);
    }

    /**
     * 确认回显
     */
    @Override
    public void showConfirmButton(int status, String titleStr) {
        confirmButton.setText(titleStr);
        // Only status 1 disables the button, while any other status enables it; the title text is
        // set in both cases.
        if(status == 1){
            confirmButton.setEnabled(false);
        }else{
            confirmButton.setEnabled(true);
        }
    }

    /**
     * 月卡产品 ID
     */
    @Override
    public int getProductId() {
        return productId;
    }

    /**
     * 1 微信，2 支付宝
     */
    @Override
    public int getSelectedPayType() {
        // Returns the same field as getPayType, which stays 0 until the password dialog callback
        // sets it.
        return payType;
    }


    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void showPasswordDialog() {
        // Returns without showing a dialog when no cards are loaded, so this path cannot reach
        // buyCard with an empty list.
        if (CollectionUtils.isEmpty(cardList)) {
            return;
        }

        // The callback stores type and password before calling buyCard, so getPayType,
        // getSelectedPayType and getPassword already return the new values while buyCard runs. The
        // amount shown comes from the presenter's selected position.
        passwordDialog = BelleTorDialog.showDialog(i(), 2, "" + cardList.get(presenter.getSelectedPosition()).getAmount(), (password, type) -> {
            //密码弹框回调
            passwordDialog.a();

            this.payType = type;
            this.password = password;
            presenter.buyCard();
        });
    }

    /**
     * 1 微信，2 支付宝
     */
    @Override
    public int getPayType() {
        return payType;
    }

    /**
     * 微信支付
     */
    @Override
    public void payByWechat(PayByOtherResponse.DataBean dataBean) {
        WechatPayUtil.pay(this, dataBean.getAppid(), dataBean.getPartnerid(), dataBean.getPrepayid(),
                dataBean.getWxpackage(), dataBean.getNoncestr(),
                dataBean.getTimestamp(), dataBean.getSign());
    }

    /**
     * 支付宝支付
     */
    @Override
    public void payByAlipay(PayByOtherResponse.DataBean dataBean) {
        // A new AlipayHelper is built for each payment and given only the server's order info
        // string.
        AlipayHelper alipayHelper = new AlipayHelper(this);
        alipayHelper.pay(this, dataBean.getOrderInfo());
    }

    @Override
    public void onPayCancel() {

    }


}
