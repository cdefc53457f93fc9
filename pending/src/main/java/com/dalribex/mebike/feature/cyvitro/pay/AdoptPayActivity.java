/*
 * Checkout screen for buying 1 to 100 units of one product. It reads the product style, SKU id,
 * unit price, title and description from the intent extras. The user steps the quantity, picks one
 * of two payment channels and may type an invitation code, and the total is recomputed from
 * quantity × price on each change. Clicks arrive in setViewClick, and confirm calls presenter.a().
 * The View getters expose quantity, SKU id, invitation code and channel. handlePayResponse starts
 * the WeChat or Alipay call chosen by the channel id in the response.
 */
package com.dalribex.mebike.feature.cyvitro.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebike.alipay.AlipayHelper;
import com.dalribex.mebike.payment.PayView;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.order.PayByOtherResponse;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.WechatPayUtil;

import java.math.BigDecimal;

public class AdoptPayActivity extends BaseActivity implements PayView, AdoptPayContract.View{

    private TextView buyCountTextView;
    private EditText invitationEditText;

    private LinearLayout wechatPayLinearLayout;
    private ImageView wechatPayImageView;
    private LinearLayout aliPayLinearLayout;
    private ImageView aliPayImageView;

    private TextView realPayMoneyTextView;
    private TextView confirmButton;

    private TextView returnValueTextView;
    private TextView yearReturnTextView;

    /**
     * Changed only through selectPayChannel, which also swaps the two tick icons, so the value and
     * the icons stay in agreement.
     */
    private int payChannel = 1;// 1为微信支付 2为支付宝支付
    private int productStyle = 1; //购买的种类，1与其他值对应不同的页面标题
    /**
     * The bounds are held only by the guards in changeBuyCount; the text view is seeded with "1"
     * to match the start value.
     */
    private int buyCount = 1;       //购买数量，最少一台，最大100台
    /**
     * Fallback when the intent has no "price"; it is the multiplier in calculateAmount.
     */
    private double price = 3999;        //单价
    private String title;
    private String description;

    private AdoptPayContract.Presenter presenter;

    private ImageView subtractBuyCountImageView;
    private ImageView addBuyCountImageView;

    /**
     * Overwritten from the int extra "productId" (default 1) and handed out through
     * showGpsSettingsDialog.
     */
    private long skuId = 1;

    protected int getLayoutResId() {
        return R.layout.activity_adopt_pay;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // With no extras, the field defaults stay. If a bundle exists but lacks "productStyle",
        // getInt gives 0, so the title of the non-1 branch is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            productStyle = bundle.getInt("productStyle");
            skuId = bundle.getInt("productId", 1);
            price = bundle.getDouble("price", 3999);
            title = bundle.getString("title");
            description = bundle.getString("desc");
        }
        if (productStyle == 1) {
            setTitle(R.string.adopt_pay_mibi_title);
        }
        else{
            setTitle(R.string.adopt_pay_money_title);
        }
        setToolbarBackgroundColor(R.color.title_background_color);

        returnValueTextView = (TextView)findViewById(R.id.rentCommissionTextView);
        yearReturnTextView = (TextView)findViewById(R.id.yearEarningsTextView);

        addBuyCountImageView = (ImageView) findViewById(R.id.addButton);
        buyCountTextView = (TextView) findViewById(com.mmuu.travel.client.R.id.amountTextView);
        subtractBuyCountImageView = (ImageView) findViewById(R.id.subtractButton);

        invitationEditText = (EditText) findViewById(R.id.inviteCodeEditText);

        wechatPayLinearLayout =(LinearLayout) findViewById(com.mmuu.travel.client.R.id.wechatPayLayout);
        wechatPayImageView = (ImageView)findViewById(com.mmuu.travel.client.R.id.wechatSelectImageView);
        aliPayLinearLayout =(LinearLayout) findViewById(com.mmuu.travel.client.R.id.aliPayLayout);
        aliPayImageView = (ImageView)findViewById(com.mmuu.travel.client.R.id.aliSelectImageView);

        realPayMoneyTextView = (TextView) findViewById(R.id.payAmountTextView);
        confirmButton=(TextView)findViewById(com.mmuu.travel.client.R.id.confirmButton);

        clickWithDelay(addBuyCountImageView,0);
        clickWithDelay(subtractBuyCountImageView,0);
        clickWithDelay(wechatPayLinearLayout,0);
        clickWithDelay(aliPayLinearLayout,0);
        clickWithDelay(confirmButton,1);
        TextViewCompat.b(realPayMoneyTextView, 1);

        // Seeds the views for buyCount 1. The price is cast to int, so 3999.0 shows as "3999"
        // after the currency sign.
        buyCountTextView.setText("1");
        realPayMoneyTextView.setText("\uffe5" + (int) price);
        // Starts with channel 1 so that payChannel and the icons agree before any tap.
        selectPayChannel(1);

        returnValueTextView.setText(title);
        yearReturnTextView.setText(description);

        presenter = new AdoptPayPresenter(this, this);
    }

    @Override
    protected void setViewClick(View view){
        super.setViewClick(view);

        switch (view.getId()){
            case R.id.addButton:
                changeBuyCount(true);
                break;

            case com.mmuu.travel.client.R.id.wechatPayLayout:
                selectPayChannel(1);
                break;

            case com.mmuu.travel.client.R.id.aliPayLayout:
                selectPayChannel(2);
                break;

            case R.id.subtractButton:
                changeBuyCount(false);
                break;

            case com.mmuu.travel.client.R.id.confirmButton:
                presenter.a();
                break;

        }
    }

    /**
     * Any value other than 1 shows the second tick, but payChannel keeps the raw value given.
     */
    private void selectPayChannel(int channel){
        if (channel == 1){
            wechatPayImageView.setImageResource(R.mipmap.adopt_pay_select_icon);
            aliPayImageView.setImageResource(R.mipmap.unselected_icon);
        }
        else{
            aliPayImageView.setImageResource(R.mipmap.adopt_pay_select_icon);
            wechatPayImageView.setImageResource(R.mipmap.unselected_icon);
        }

        payChannel = channel;
    }

    /**
     * Steps the quantity by one within 1..100. At a bound it returns before touching the views, so
     * the total is not recomputed.
     */
    private void changeBuyCount(boolean add){
        if (add){
            if (buyCount >= 100){
                return;
            }
            buyCount++;
        }
        else{
            if (buyCount <= 1){
                return;
            }
            buyCount--;
        }

        buyCountTextView.setText("" + buyCount);

        // For example, 3 units at 3999 give 11997, shown after the currency sign.
        realPayMoneyTextView.setText("\uffe5" + calculateAmount(buyCount, price));
    }

    /**
     * Each double goes through its decimal string, so 3 × 19.99 multiplies as exactly 59.97. The
     * int cast then drops the fraction and returns 59.
     */
    public static int calculateAmount(double buyCount, double price) {
        //使用BigDecimal来进行高精度数据乘法
        BigDecimal b1 = new BigDecimal(Double.toString(buyCount));
        BigDecimal b2 = new BigDecimal(Double.toString(price));
        return (int) b1.multiply(b2).doubleValue();
    }

    @Override
    protected void onResume() {
        // Runs presenter.d() on every resume. It needs presenter already assigned in onInitView,
        // or it throws NullPointerException.
        super.onResume();
        presenter.d();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.a(this, message);
    }

    /**
     * Returns the current quantity, always between 1 and 100.
     */
    @Override
    public int initToolbar() {
        return buyCount;
    }

    /**
     * Returns the SKU id taken from the intent, or 1.
     */
    @Override
    public long showGpsSettingsDialog() {
        return skuId;
    }

    /**
     * Returns the invitation code as typed, untrimmed, or an empty string if nothing was entered.
     */
    @Override
    public String showPermissionSettingsDialog() {
        return invitationEditText.getText().toString();
    }

    @Override
    public int getPayChannel() {
        return payChannel;
    }

    public void attachPresenter(AdoptPayContract.Presenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    public void handlePayResponse(PayByOtherResponse.DataBean data) {

        // The branch follows the channel id in the response, not payChannel, and an id other than
        // 1 or 2 does nothing. A null data throws NullPointerException.
        if (data.getPayChannelId() == 1) {//微信支付
            WechatPayUtil.a(AdoptPayActivity.this, data.getAppid(), data.getPartnerid(),
                    data.getPrepayid(), data.getWxpackage(), data.getNoncestr(),
                    data.getTimestamp(), data.getSign());
        } else if (data.getPayChannelId() == 2) {//支付宝支付
            new AlipayHelper(AdoptPayActivity.this).a(AdoptPayActivity.this, data.getOrderInfo());
        }
    }

    @Override
    public void onPayFinished() {
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Throws ClassCastException if given a presenter of another contract.
        attachPresenter((AdoptPayContract.Presenter) presenter);
    }
}
