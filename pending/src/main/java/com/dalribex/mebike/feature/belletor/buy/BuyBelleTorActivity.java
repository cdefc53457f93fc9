/*
 * Shows a purchase page for one card spec handed over in the intent extras and lets the user pick
 * WeChat or Alipay before confirming. onInitView reads productId, count, price and a serialized
 * title bean, binds them to the views, creates the presenter and preselects WeChat. onResume asks
 * the presenter to refresh. Clicks on the two pay rows switch payType, and the confirm button
 * calls presenter.confirmBuy. The getters expose payType, productId and the trimmed invite code
 * through the view contract. payByWechat and payByAlipay forward a PayByOtherResponse's fields to
 * the WeChat and Alipay helpers.
 */
package com.dalribex.mebike.feature.belletor.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.alipay.AlipayHelper;
import com.dalribex.mebike.callback.PayView;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.data.response.infinite.BelleTorIntroduceResponse;
import com.dalribex.mebike.data.response.order.PayByOtherResponse;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.WechatPayUtil;

/**
 * 购买月卡特权
 * */
public class BuyBelleTorActivity extends BaseActivity implements PayView, BuyBelleTorContract.View {

    /**
     * Assigned in onInitView; attachPresenter does not store its argument, it only passes it to
     * setPageCallback.
     */
    private BuyBelleTorContract.Presenter presenter;
    private TextView titleTextView;
    private TextView priceTextView;
    private TextView confirmButton;
    private ImageView backgroundImageView;
    private TextView mibiCountTextView;
    private TextView timeLimitTextView;
    private EditText inviteCodeEditText;

    /**
     * 微信支付
     */
    private LinearLayout wechatPayLayout;
    private ImageView wechatSelectImageView;

    /**
     * 支付宝支付
     */
    private LinearLayout aliPayLayout;
    private ImageView aliSelectImageView;

    /**
     * 1 微信，2 支付宝
     */
    private int payType;

    /**
     * Only a count of 1 selects the one-card background in bindCardInfo; any other value,
     * including 0 from a missing extra, shows the three-card image.
     */
    private int cardCount;//当前购买的月卡数量
    /**
     * Taken as given from the extras and shown after a ￥ sign with no formatting.
     */
    private String price;//规格对应的价格
    /**
     * May be null, in which case bindCardInfo leaves the title, mibi count and time limit views
     * with their layout text.
     */
    private BelleTorIntroduceResponse.DataBean.TitileBean titleBean;

    private int productId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_infinite_card;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void attachPresenter(BuyBelleTorContract.Presenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.background_color);
        // getExtras() is used without a check, so this page expects to be started with extras
        // carrying productId, count, price and titleBean.
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getInt("productId");
        cardCount = bundle.getInt("count");
        price = bundle.getString("price");
        titleBean = (BelleTorIntroduceResponse.DataBean.TitileBean) bundle.getSerializable("titleBean");
        titleTextView = findViewById(com.mmuu.travel.client.R.id.titleTextView);
        priceTextView = findViewById(R.id.priceTextView);
        confirmButton = findViewById(com.mmuu.travel.client.R.id.confirmButton);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        mibiCountTextView = findViewById(R.id.mibiCountTextView);
        timeLimitTextView = findViewById(R.id.timeLimitTextView);

        inviteCodeEditText = findViewById(R.id.inviteCodeEditText);
        wechatPayLayout = findViewById(com.mmuu.travel.client.R.id.wechatPayLayout);
        wechatSelectImageView = findViewById(com.mmuu.travel.client.R.id.wechatSelectImageView);
        aliPayLayout = findViewById(com.mmuu.travel.client.R.id.aliPayLayout);
        aliSelectImageView = findViewById(com.mmuu.travel.client.R.id.aliSelectImageView);
        // Runs only after every view lookup above, since it writes into the title, price and
        // background views.
        bindCardInfo();//绑定月卡信息
        presenter = new BuyBelleTorPresenter(this, this);
        // The pay rows and confirm are routed through clickWithDelay into setViewClick; the pay
        // rows pass 0 and confirm passes 1 as the second argument.
        clickWithDelay(wechatPayLayout, 0);
        clickWithDelay(aliPayLayout, 0);
        clickWithDelay(confirmButton, 1);
        // Preselects WeChat so that payType is 1, not the field default 0, before any click.
        selectPayType(1);


    }

    /**
     * 绑定月卡信息
     * */
    private void bindCardInfo(){
        if(titleBean != null){
            titleTextView.setText(titleBean.getTitle());
            mibiCountTextView.setText(titleBean.getTitleFirst());
            timeLimitTextView.setText(titleBean.getTitleSecond());
        }
        // Example: count 1 gives infinite_card_one_h, while count 3 gives infinite_card_three.
        backgroundImageView.setBackgroundResource(cardCount == 1 ? R.mipmap.infinite_card_one_h : R.mipmap.infinite_card_three);
        priceTextView.setText("￥" + price);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onInitView.
        presenter.refreshData();
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case com.mmuu.travel.client.R.id.wechatPayLayout:  //微信支付
                selectPayType(1);
                break;
            case com.mmuu.travel.client.R.id.aliPayLayout:  //支付宝支付
                selectPayType(2);
                break;
            case com.mmuu.travel.client.R.id.confirmButton:  //确定购买
                presenter.confirmBuy();
                break;
            default:
                break;
        }
    }


    /**
     * 选中支付方式
     *
     * @param payType 1 微信，2 支付宝
     */
    private void selectPayType(int payType) {
        if (payType == 1) {  //微信支付
            wechatSelectImageView.setImageResource(R.mipmap.selected_icon);
            aliSelectImageView.setImageResource(R.mipmap.unselected_icon);
        } else if (payType == 2) {  //支付宝支付
            aliSelectImageView.setImageResource(R.mipmap.selected_icon);
            wechatSelectImageView.setImageResource(R.mipmap.unselected_icon);
        }
        // Stored even for values other than 1 or 2, although neither icon changes in that case.
        this.payType = payType;
    }

    /**
     * 1 微信，2 支付宝
     */
    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public int getProductId() {
        return productId;
    }

    @Override
    public String getInviteCode() {
        // Trimmed, so an empty or whitespace-only entry yields an empty string.
        return inviteCodeEditText.getText().toString().trim();
    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void showMessage(String str) {
        ToastUtil.show(this, str);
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
}
