/*
 * Runs a purchase screen for an adoption product. The intent supplies the product id, style,
 * price, title and description. The user picks a quantity from 1 to 100 and one of two pay
 * methods, and the confirm button posts an order request. initData builds an AdoptPayPage
 * presenter, gives it this activity as its view and a new AdoptPayContext, and keeps it in
 * payPage. The confirm handler reads the inputs back through page.view, and onResume asks for the
 * payment status of page.orderNo whenever that is non-empty.
 */
package com.dalribex.mebikeapp.feature.cyvitro.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import app.cyvitro.pay.AdoptPayContext;
import app.cyvitro.pay.AdoptPayOrderCallback;
import app.cyvitro.pay.AdoptPayChannelCallback;
import app.cyvitro.pay.AdoptPayPage;
import app.cyvitro.pay.AdoptPayPresenter;
import app.cyvitro.pay.AdoptPayWalletCallback;
import app.cyvitro.pay.AdoptPayNoopCallback;
import app.cyvitro.pay.AdoptPayView;
import app.net.ApiRequest;
import payment.PaymentView;
import toast.ToastUtils;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.velnono.network.data.BaseResponse;
import com.mmuu.travel.client.R;

import java.math.BigDecimal;
import java.util.HashMap;

public class AdoptPayActivity extends BaseActivity implements PaymentView, AdoptPayView {

    /**
     * Filled from an int extra, defaulting to 1, then widened to long.
     */
    public long productId; //收养产品ID

    //支付方式，可取值为：1微信，2支付宝
    public int payMethod = 1;
    //产品类型（1积分产品）
    public int productStyle = 1;

    /**
     * Kept between 1 and 100 by changeQuantity, and sent as orderNumber on confirm.
     */
    public int quantity = 1; //购买数量
    /**
     * Unit price. 3999 is kept when the extra is missing, and every displayed total drops the
     * fractional part.
     */
    public double price = 3999; //产品价格

    public String title;
    public String description;

    public AdoptPayPage payPage;

    public TextView rentCommissionTextView;
    public TextView yearEarningsTextView;
    public ImageView addButton;
    public TextView amountTextView;
    public ImageView subtractButton;
    public EditText inviteCodeInput;

    public LinearLayout wechatPayLayout;
    public ImageView wechatSelectIcon;
    public LinearLayout aliPayLayout;
    public ImageView aliSelectIcon;

    public TextView payAmountTextView;
    public TextView confirmButton;

    @Override
    public final void initData(Bundle savedInstanceState) {
        // With no extras every field keeps its initializer, so productStyle stays 1. With extras
        // but no productStyle key, getInt gives 0 and the money title is used instead of the mibi
        // one.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productStyle = bundle.getInt("productStyle");
            productId = bundle.getInt("productId", 1);
            price = bundle.getDouble("price", 3999);
            title = bundle.getString("title");
            description = bundle.getString("desc");
        }

        if (productStyle == 1) {
            setTitle(R.string.adopt_pay_mibi_title);
        } else {
            setTitle(R.string.adopt_pay_money_title);
        }

        setToolbarColor(R.color.title_background_color);

        rentCommissionTextView = (TextView) findViewById(R.id.rentCommissionTextView);
        yearEarningsTextView = (TextView) findViewById(R.id.yearEarningsTextView);

        addButton = (ImageView) findViewById(R.id.addButton);
        amountTextView = (TextView) findViewById(R.id.amountTextView);
        subtractButton = (ImageView) findViewById(R.id.subtractButton);
        inviteCodeInput = (EditText) findViewById(R.id.inviteCodeEditText);

        wechatPayLayout = (LinearLayout) findViewById(R.id.wechatPayLayout);
        wechatSelectIcon = (ImageView) findViewById(R.id.wechatSelectImageView);
        aliPayLayout = (LinearLayout) findViewById(R.id.aliPayLayout);
        aliSelectIcon = (ImageView) findViewById(R.id.aliSelectImageView);

        payAmountTextView = (TextView) findViewById(R.id.payAmountTextView);
        confirmButton = (TextView) findViewById(R.id.confirmButton);

        debounceClick(0, addButton);
        debounceClick(0, subtractButton);
        debounceClick(0, wechatPayLayout);
        debounceClick(0, aliPayLayout);
        debounceClick(1, confirmButton);

        TextViewCompat.setAutoSizeTextTypeWithDefaults(payAmountTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        amountTextView.setText("1");
        // The (int) cast drops any fraction, so a price of 19.99 shows as 19. The leading
        // character is the full-width yuan sign.
        payAmountTextView.setText("\uffe5" + (int) price);

        // Starts on method 1 so that the icons agree with payMethod's initial value.
        selectPayMethod(1);

        rentCommissionTextView.setText(title);
        yearEarningsTextView.setText(description);

        // The view and context are set on the page before it is stored, because onResume and the
        // confirm handler both read page.view and page.context through payPage.
        AdoptPayPage page = new AdoptPayPage(this);
        page.view = this;
        presenter = page;
        page.context = new AdoptPayContext(this);
        payPage = page;
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_adopt_pay;
    }

    @Override
    public final void attachPresenter(BasePresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Steps quantity by one and ignores a press that would leave the range 1 to 100; in that case
     * neither text changes. The total is quantity times price, multiplied as BigDecimal from
     * decimal strings so binary rounding does not creep into the product, then truncated to int.
     * For example, 3 × 3999 gives 11997, and 3 × 19.99 gives 59.97, shown as 59.
     */
    public final void changeQuantity(boolean add) {
        if (add) {
            if (quantity >= 100) {
                return;
            } else {
                quantity++;
            }
        } else {
            if (quantity <= 1) {
                return;
            } else {
                quantity--;
            }
        }

        amountTextView.setText("" + quantity);

        int money = (int) new BigDecimal(Double.toString(quantity)).multiply(new BigDecimal(Double.toString(price))).doubleValue();
        payAmountTextView.setText("\uffe5" + money);
    }

    /**
     * Type 1 selects WeChat in the icons and any other value selects Alipay, but payMethod stores
     * the raw value, and that raw value is what the order request sends.
     */
    public final void selectPayMethod(int type) {
        if (type == 1) {
            //选中微信支付
            wechatSelectIcon.setImageResource(R.mipmap.adopt_pay_select_icon);
            aliSelectIcon.setImageResource(R.mipmap.unselected_icon);
        } else {
            //选中支付宝支付
            aliSelectIcon.setImageResource(R.mipmap.adopt_pay_select_icon);
            wechatSelectIcon.setImageResource(R.mipmap.unselected_icon);
        }

        payMethod = type;
    }

    @Override
    public final void onResume() {
        super.onResume();

        //检查订单是否支付成功
        AdoptPayPage page = payPage;
        // Only a non-empty order number on the page triggers the status check. Its response goes
        // to a wallet callback that wraps a no-op listener.
        String orderNo = page.orderNo;
        AdoptPayNoopCallback listener = new AdoptPayNoopCallback();
        AdoptPayContext model = page.context;
        if (!TextUtils.isEmpty(orderNo)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderNo", orderNo);
            ApiRequest.request(model.activity, "/bike/check/order/pay/status", map, true,
                    new AdoptPayWalletCallback(model, listener), BaseResponse.class);
        }
    }

    /** AdoptPayView (a BasePresenter2): the screen has nothing to subscribe. */
    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public final void setViewClick(View view) {
        // Dispatch is by view id, and ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.aliPayLayout:
                selectPayMethod(2);
                break;
            case R.id.wechatPayLayout:
                selectPayMethod(1);
                break;
            case R.id.subtractButton:
                changeQuantity(false);
                break;
            case R.id.confirmButton: {
                AdoptPayPage page = payPage;
                // page.view is this activity, so the cast reads this screen's own inputs.
                AdoptPayActivity activity = (AdoptPayActivity) page.view;
                String inviteCode = activity.inviteCodeInput.getText().toString();
                int count = activity.quantity;
                long id = activity.productId;
                int method = activity.payMethod;
                AdoptPayChannelCallback listener = new AdoptPayChannelCallback(page);
                AdoptPayContext model = page.context;
                HashMap<String, Object> map = new HashMap<>();
                // The invite-code text is sent under adoptUserId even when empty, and the quantity
                // is sent under orderNumber.
                map.put("adoptUserId", inviteCode);
                map.put("orderNumber", count);
                map.put("productId", id);
                map.put("payMethod", method);
                // The request is registered with the page as a disposable. Its response is parsed
                // as PayByOtherResponse and passed to AdoptPayOrderCallback, whose listener is
                // bound to the page.
                page.addDisposable(ApiRequest.request(model.activity, "/bike/adopt/order/pay", map, true,
                        new AdoptPayOrderCallback(model, listener), PayByOtherResponse.class));

                break;
            }
            case R.id.addButton:
                changeQuantity(true);
                break;
        }
    }
}
