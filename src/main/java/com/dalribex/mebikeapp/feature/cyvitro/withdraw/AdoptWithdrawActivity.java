/*
 * Drives a cash-withdrawal form in two modes, chosen by the intent's type extra. Mode 0 shows a
 * read-only amount, and mode 1 shows an editable amount with a withdraw-all link. initData wires
 * an AdoptWithdrawPresenter with this activity and a WithdrawModel, then asks one of two info
 * endpoints, picked by type, for the withdrawal details. inputAmount, maxAmount and withdrawStatus
 * are shared state: the text watcher sets inputAmount, and updateButtonState and updateTipsText
 * redraw the button, error views and tip from all three. The OK button validates the form and
 * posts it to one of two application endpoints, again picked by type.
 */
package com.dalribex.mebikeapp.feature.cyvitro.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import adoptwithdraw.AdoptWithdrawApplyListener;
import adoptwithdraw.AdoptWithdrawDepositCallback;
import adoptwithdraw.AdoptWithdrawInfoCallback;
import adoptwithdraw.AdoptWithdrawJoinCallback;
import adoptwithdraw.AdoptWithdrawPresenter;
import adoptwithdraw.AdoptWithdrawView;
import app.net.ApiRequest;
import toast.ToastUtils;
import app.navigation.DecimalInputFilter;
import app.navigation.ResourceUtils;
import withdraw.WithdrawModel;

import com.dalribex.mebikeapp.base.ApiRequester;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.cyvitro.AdoptWithdrawTestResponse;
import com.dalribex.mebikeapp.data.response.cyvitro.JoinWithdrawDepositResponse;
import com.dalribex.mebikeapp.data.response.cyvitro.WithdrawDepositResponse;
import com.mmuu.travel.client.R;

import java.util.HashMap;

/**
 * 提现界面
 */

public class AdoptWithdrawActivity extends BaseActivity implements AdoptWithdrawView {
    public static final int DEFAULT_TYPE = 0; // 默认case
    /**
     * Only 0 and 1 change the layout. The value 1 also selects the join endpoints, and every other
     * value uses the adopt endpoints.
     */
    public int type = DEFAULT_TYPE; //标识提现类型

    public EditText numberInput;
    public TextView tipsTextView;
    public TextView withdrawAllTextView;
    public TextView bottomTipsTextView;
    public EditText nameInput;
    public EditText alipayAccountInput;
    public TextView okButton;

    public AdoptWithdrawPresenter withdrawPresenter;

    /**
     * Re-parsed from the amount input on every text change. It is 0 when the text is blank or is
     * not a number.
     */
    public double inputAmount;
    /**
     * Upper limit for a withdrawal. It starts at 0, and this class only reads it.
     */
    public double maxAmount;
    /**
     * Smallest amount that enables OK in mode 1. Mode 0 ignores it.
     */
    public int minAmount = 20;

    public ImageView errorBgImageView; //错误提示背景图片
    public ImageView errorBottomBgImageView; //错误提示背景图片
    public ImageView lineImageView; //输入框下面的线
    public TextView errorDescTextView; //错误描述
    public TextView numberTipsTextView; //提现金额-Tip-
    public TextView numberTextView; // 金额，类型0时，显示金额数量
    public SpannableString hintText;

    /**
     * Starts at 0 and is only read in this class, so the button stays disabled until this becomes
     * 1.
     */
    public int withdrawStatus = 0; //0不可以提现，1可以提现

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The presenter's view and model must be set before the info request at the end of
        // initData, which reads both through the presenter.
        AdoptWithdrawPresenter created = new AdoptWithdrawPresenter(this);
        created.view = this;
        created.model = new WithdrawModel(this);
        this.withdrawPresenter = created;

        if (getIntent() != null) {
            // getInt keeps DEFAULT_TYPE when the key is absent.
            type = getIntent().getExtras().getInt("type", DEFAULT_TYPE);
        }

        setToolbarColor(R.color.title_background_color);

        numberInput = (EditText) findViewById(R.id.adoptWithdrawNumEt);
        tipsTextView = (TextView) findViewById(R.id.adoptWithdrawTipsTv);
        withdrawAllTextView = (TextView) findViewById(R.id.adoptWithdrawAllTv);
        bottomTipsTextView = (TextView) findViewById(R.id.adoptWithdrawBottomTipsTv);
        nameInput = (EditText) findViewById(R.id.adoptWithdrawNameEt);
        alipayAccountInput = (EditText) findViewById(R.id.adoptWithdrawAlipayaccountEt);
        okButton = (TextView) findViewById(R.id.adoptWithdrawOkTv);
        errorBgImageView = (ImageView) findViewById(R.id.adoptWithdrawErrorBgIv);
        errorBottomBgImageView = (ImageView) findViewById(R.id.adoptWithdrawErrorBottomBgIv);
        lineImageView = (ImageView) findViewById(R.id.adoptWithdrawLineIv);
        errorDescTextView = (TextView) findViewById(R.id.adoptWithdrawErrorDescTv);
        numberTipsTextView = (TextView) findViewById(R.id.adoptWithdrawNumTips);
        numberTextView = (TextView) findViewById(R.id.adoptWithdrawNumTv);

        //过滤输入框
        InputFilter priceInputFilter = new DecimalInputFilter();
        InputFilter[] filter = {priceInputFilter};
        numberInput.setFilters(filter);

        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, then parsed: " 12.5 " gives 12.5, while "" or "." throw and
                // leave inputAmount at 0. The button and tip are then redrawn from the new value.
                String str = s.toString().trim();
                try {
                    inputAmount = Double.parseDouble(str);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    inputAmount = 0;
                }

                updateButtonState();
                updateTipsText();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        debounceClick(1, withdrawAllTextView);
        debounceClick(1, okButton);

        // In mode 1, with inputAmount and maxAmount both 0, this first shows the limit text with
        // 0.0 as the maximum.
        updateTipsText();

        // Mode 0 hides the input and the withdraw-all link. Its updateButtonState call disables OK
        // while withdrawStatus is 0, and the error views stay hidden because setErrorVisibility
        // forces GONE in this mode. Types other than 0 and 1 keep the layout's own visibility.
        if (type == DEFAULT_TYPE) {
            numberTextView.setVisibility(View.VISIBLE);
            lineImageView.setVisibility(View.INVISIBLE);
            numberInput.setVisibility(View.GONE);
            withdrawAllTextView.setVisibility(View.GONE);
            updateButtonState();
        } else if (type == 1) {
            numberTextView.setVisibility(View.GONE);
            lineImageView.setVisibility(View.VISIBLE);
            numberInput.setVisibility(View.VISIBLE);
            withdrawAllTextView.setVisibility(View.VISIBLE);
        }

        // Leaves OK disabled in both modes until a later updateButtonState call, made with
        // withdrawStatus 1, enables it.
        okButton.setEnabled(false);

        int withdrawType = ((AdoptWithdrawActivity) withdrawPresenter.view).type;
        AdoptWithdrawInfoCallback callback = new AdoptWithdrawInfoCallback(withdrawPresenter);
        WithdrawModel requester = withdrawPresenter.model;
        // Type 1 queries the join info endpoint and any other type queries the adopt one. Both
        // requests send no parameters and parse AdoptWithdrawTestResponse for
        // AdoptWithdrawInfoCallback.
        withdrawPresenter.addDisposable(withdrawType == 1
                ? ApiRequest.request(requester.context, "/join/get/join/withdraw/info", null, true, callback,
                AdoptWithdrawTestResponse.class)
                : ApiRequest.request(requester.context, "/bike/adopt/withdraw/info", null, true, callback,
                AdoptWithdrawTestResponse.class));
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_adopt_withdraw;
    }

    @Override
    public final String getTitleText() {
        return "提现";
    }

    /**
     * In mode 0 the argument is overridden, so the three error views are always hidden there.
     */
    public final void setErrorVisibility(int visibility) {

        if (type == DEFAULT_TYPE) {
            visibility = View.GONE;
        }
        errorBgImageView.setVisibility(visibility);
        errorBottomBgImageView.setVisibility(visibility);
        errorDescTextView.setVisibility(visibility);

    }

    /**
     * With withdrawStatus 1, OK is enabled when inputAmount is at least minAmount, or always in
     * mode 0. For example, 25 enables it, 15 disables it and shows the error views, and 0 disables
     * it with the errors hidden. With any other status, OK is disabled and the errors are shown,
     * except in mode 0.
     */
    public final void updateButtonState() {

        if (withdrawStatus == 1) {

            if (inputAmount >= minAmount || type == DEFAULT_TYPE) {
                okButton.setEnabled(true);
                okButton.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
                okButton.setBackgroundResource(R.drawable.a_round_button_selector);
                setErrorVisibility(View.GONE);
            } else {
                okButton.setEnabled(false);
                okButton.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
                okButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                if (inputAmount == 0) {
                    setErrorVisibility(View.GONE);
                } else {
                    setErrorVisibility(View.VISIBLE);
                }
            }

        } else {
            //不可提现
            okButton.setEnabled(false);
            okButton.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
            okButton.setBackgroundResource(R.drawable.round_cannot_click_background);
            setErrorVisibility(View.VISIBLE);
        }

    }

    /**
     * Mode 0 has no tip. Otherwise an amount over maxAmount gives a red warning, and any other
     * amount shows the limit straight from the double, so 150.5 reads as 本次最多可提现150.5元 and 200
     * reads as 200.0.
     */
    public final void updateTipsText() {

        if (type == DEFAULT_TYPE) {
            return;
        }

        if (inputAmount > maxAmount) {
            tipsTextView.setText("金额已超过可提现金额");
            tipsTextView.setTextColor(ResourceUtils.getColor(R.color.red));
        } else {
            tipsTextView.setText("本次最多可提现" + maxAmount + "元");
            tipsTextView.setTextColor(ResourceUtils.getColor(R.color.text_third_color));
        }
    }

    @Override
    public final void setViewClick(View view) {
        if (view == withdrawAllTextView) {
            // A zero maxAmount leaves the field unchanged. setText fires the text watcher, which
            // sets inputAmount and redraws, and the cursor is then placed after the last
            // character.
            if (maxAmount != 0) {
                numberInput.setText("" + maxAmount);
                numberInput.setSelection(("" + maxAmount).length());
                if (withdrawStatus == 1) {
                    updateButtonState();
                }
            }
        } else if (view == okButton) {

            // The checks run in this order, and the first one that fails shows a toast and stops:
            // zero amount, amount above maxAmount, empty name, empty Alipay account.
            if (inputAmount == 0) {
                ToastUtils.showToast("金额不能为0");
                return;
            }

            if (inputAmount > maxAmount) {
                ToastUtils.showToast("金额已超过可提现金额");
                return;
            }

            if (TextUtils.isEmpty(nameInput.getText().toString())) {
                ToastUtils.showToast("请输入姓名");
                return;
            }

            if (TextUtils.isEmpty(alipayAccountInput.getText().toString())) {
                ToastUtils.showToast("请输入您的支付宝账号");
                return;
            }

            // The values are read back through the presenter's view, which is this activity, so
            // they are the same fields just validated.
            AdoptWithdrawActivity activity = (AdoptWithdrawActivity) withdrawPresenter.view;
            int withdrawType = activity.type;
            String userName = activity.nameInput.getText().toString();
            String alipayAccount = activity.alipayAccountInput.getText().toString();
            double amount = activity.inputAmount;
            AdoptWithdrawApplyListener listener = new AdoptWithdrawApplyListener(withdrawPresenter);
            WithdrawModel model = withdrawPresenter.model;
            HashMap<String, Object> map = new HashMap<>();
            map.put("userName", userName);
            map.put("alipayAccount", alipayAccount);
            map.put("withdrawAmount", amount);
            // Type 1 posts to the join cash endpoint with JoinWithdrawDepositResponse and
            // AdoptWithdrawJoinCallback. Other types post to the adopt application endpoint with
            // the deposit callback. Both share one listener bound to the presenter, and the amount
            // is sent as a double.
            withdrawPresenter.addDisposable(withdrawType == 1
                    ? ApiRequest.request(model.context, "/join/apply/withdrawCash", map, true,
                    new AdoptWithdrawJoinCallback(model, listener), JoinWithdrawDepositResponse.class)
                    : ApiRequest.request(model.context, "/bike/adopt/withdraw/application", map, true,
                    new AdoptWithdrawDepositCallback(model, listener), WithdrawDepositResponse.class));
        }
    }
}
