/*
 * Withdrawal form with two modes set by the intent's "type" extra. In type 1 the user types an
 * amount, can fill in the full available amount, and must reach a minimum sent by the server. In
 * type 0 the amount is fixed at the whole share-reward total and shown read-only. Both modes need
 * a name and an Alipay account. The text watcher and showWithdrawInfo write inputAmount,
 * maxWithdrawAmount, minWithdrawAmount and canWithdraw, then call updateTipsText and
 * updateOkButtonState to redraw from them. presenter.f() runs at setup and presenter.e() on a
 * confirm that passes the checks.
 */
package com.dalribex.mebike.feature.cyvitro.withdraw;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.cyvitro.AdoptWithdrawTestResponse;
import com.dalribex.mebike.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.DecimalInputFilter;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.ToastUtil;

public class AdoptWithdrawActivity extends BaseActivity implements AdoptWithdrawContract.View {

    private TextView bottomTipsTextView;
    private TextView withdrawAllTextView;
    private EditText amountEditText;
    private TextView tipsTextView;
    private EditText nameEditText;
    private EditText alipayAccountEditText;
    private TextView okTextView;
    private int type;//提现类型，取自intent的type参数，0或1
    private TextView errorDescTextView;
    private TextView numTipsTextView;
    private TextView numTextView;
    private ImageView errorBgImageView;
    private ImageView errorBottomBgImageView;
    private ImageView lineImageView;

    /**
     * Stays 0 until showWithdrawInfo runs; while it is 0 the withdraw-all click does nothing.
     */
    private double maxWithdrawAmount = 0; //最大可提现金额

    /**
     * Default until showWithdrawInfo replaces it with the server value.
     */
    private int minWithdrawAmount = 20; //最小可提现金额
    /**
     * highlightText sets spans on this field, so it must be reassigned before each highlightText
     * call.
     */
    private SpannableString tipsSpannable;
    private MapController presenter;

    /**
     * Holds 0 when the text is empty or not a number. In type 0 showWithdrawInfo sets it to the
     * maximum instead.
     */
    private double inputAmount = 0;//输入的金额

    /**
     * Only the value 1 lets the confirm button enable; the start value 0 keeps it disabled.
     */
    private int canWithdraw = 0;

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "提现";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adopt_withdraw;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new MapController(this, this);
        if (getIntent() != null) {
            // A missing "type" gives 0, the fixed-amount mode.
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type",0);
        }

        setToolbarBackgroundColor(R.color.title_background_color);

        amountEditText = (EditText) findViewById(R.id.adoptWithdrawNumEt);
        tipsTextView = (TextView) findViewById(R.id.adoptWithdrawTipsTv);
        withdrawAllTextView = (TextView) findViewById(R.id.adoptWithdrawAllTv);
        bottomTipsTextView = (TextView) findViewById(R.id.adoptWithdrawBottomTipsTv);
        nameEditText = (EditText) findViewById(R.id.adoptWithdrawNameEt);
        alipayAccountEditText = (EditText) findViewById(R.id.adoptWithdrawAlipayaccountEt);
        okTextView = (TextView) findViewById(R.id.adoptWithdrawOkTv);
        errorBgImageView = (ImageView) findViewById(R.id.adoptWithdrawErrorBgIv);
        errorBottomBgImageView = (ImageView) findViewById(R.id.adoptWithdrawErrorBottomBgIv);
        lineImageView = (ImageView)findViewById(R.id.adoptWithdrawLineIv);
        errorDescTextView = (TextView) findViewById(R.id.adoptWithdrawErrorDescTv);
        numTipsTextView = (TextView)findViewById(R.id.adoptWithdrawNumTips);
        numTextView = (TextView)findViewById(R.id.adoptWithdrawNumTv);

        InputFilter[] filters = {new DecimalInputFilter()};
        // setFilters replaces any filters set in the layout.
        amountEditText.setFilters(filters);

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or unparsable text such as "." throws NumberFormatException and resets
                // the amount to 0. updateOkButtonState treats 0 as nothing entered and hides the
                // error.
                String inputText = s.toString().trim();
                try {
                    inputAmount = Double.parseDouble(inputText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    inputAmount = 0;
                }

                updateOkButtonState();

                updateTipsText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clickWithDelay(withdrawAllTextView, 1);
        clickWithDelay(okTextView, 1);

        // Runs before any data arrives. In type 1 the maximum is still 0, so the tip reads a
        // maximum of "0.0" yuan.
        updateTipsText();
        updateTypeView(); //根据不同类型对应不同的文案

        // Only updateOkButtonState can enable the button again.
        okTextView.setEnabled(false);

        presenter.f();
    }

    /**
     * Only types 0 and 1 change the layout; any other type keeps the layout defaults and gets no
     * bottom tip.
     */
    private void updateTypeView() {
        if (type == 1) {
            numTextView.setVisibility(View.GONE);
            lineImageView.setVisibility(View.VISIBLE);
            amountEditText.setVisibility(View.VISIBLE);
            withdrawAllTextView.setVisibility(View.VISIBLE);
            // Uses the minimum at call time, still 20 during setup; showWithdrawInfo rebuilds this
            // text with the server value.
            String bottomTips = "每次提现金额不能小于" + minWithdrawAmount + "元，申请成功后预计3个工作日内到账";
            tipsSpannable = new SpannableString(bottomTips);

            highlightText(bottomTips, minWithdrawAmount + "", "#FF3939");
            highlightText(bottomTips, 3 + "个工作日内", "#FF3939");
            bottomTipsTextView.setText(tipsSpannable);
        } else if (type == 0) {
            numTextView.setVisibility(View.VISIBLE);
            lineImageView.setVisibility(View.INVISIBLE);
            amountEditText.setVisibility(View.GONE);
            withdrawAllTextView.setVisibility(View.GONE);
            String bottomTips = "每周五可申请提现， 申请成功后预计20个自然日内到账";
            tipsSpannable = new SpannableString(bottomTips);
            highlightText(bottomTips, 20 + "个自然日内", "#FF3939");

            bottomTipsTextView.setText(tipsSpannable);

            // Type 0 has no typing to trigger a refresh, so the button state is set here. With
            // canWithdraw still 0 it stays disabled.
            updateOkButtonState();
        }
    }

    /**
     * Type 1 compares the raw double: with a maximum of 150.5, typing 150.5 shows the maximum and
     * 150.51 shows the over-limit message.
     */
    private void updateTipsText() {
        if (type == 0){
            return;
        }

        if (inputAmount > maxWithdrawAmount) {//超过可提现金额
            tipsTextView.setText("金额已超过可提现金额");
            tipsTextView.setTextColor(ResourceUtil.b(R.color.red));
        } else {//未超过可提现金额
            tipsTextView.setText("本次最多可提现" + maxWithdrawAmount + "元");
            tipsTextView.setTextColor(ResourceUtil.b(R.color.text_third_color));
        }
    }

    /**
     * Enables the button when canWithdraw is 1 and either type is 0 or the amount reaches the
     * minimum. Going over the maximum does not disable it; the click handler checks that. With a
     * minimum of 20, 20 enables, 19.99 disables and shows the error, and 0 disables without the
     * error.
     */
    private void updateOkButtonState() {
        if (canWithdraw == 1) {
            if (inputAmount >= minWithdrawAmount || type == 0) { //输入金额不小于最小可提现金额
                okTextView.setEnabled(true);
                okTextView.setTextColor(ResourceUtil.b(R.color.a_button_normal_text_color));
                okTextView.setBackgroundResource(R.drawable.a_round_button_selector);

                setErrorVisibility(View.GONE);
            } else {//不可点击
                okTextView.setEnabled(false);
                okTextView.setTextColor(ResourceUtil.b(R.color.text_second_color));
                okTextView.setBackgroundResource(R.drawable.round_cannot_click_background);

                if (inputAmount == 0) {
                    setErrorVisibility(View.GONE);
                } else {
                    setErrorVisibility(View.VISIBLE);
                }
            }
        } else {
            okTextView.setEnabled(false);
            okTextView.setTextColor(ResourceUtil.b(R.color.text_second_color));
            okTextView.setBackgroundResource(R.drawable.round_cannot_click_background);

            // Withdrawal not allowed, so the error is asked for whatever the amount;
            // setErrorVisibility still hides it in type 0.
            setErrorVisibility(View.VISIBLE);
        }
    }

    /**
     * In type 0 the argument is overridden to GONE, so that mode never shows the error views.
     */
    private void setErrorVisibility(int visible) {
        if (type == 0){
            visible = View.GONE;
        }
        errorBgImageView.setVisibility(visible);
        errorBottomBgImageView.setVisibility(visible);
        errorDescTextView.setVisibility(visible);
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);

        if (view == withdrawAllTextView) {//提现全部
            if (maxWithdrawAmount == 0){//如果最大可提现金额未加载出来则不可点击
                return;
            }
            // setText fires the text watcher, so inputAmount becomes the maximum. A maximum of 150
            // is written as "150.0", and the cursor then moves to the end of it.
            amountEditText.setText(maxWithdrawAmount + "");
            amountEditText.setSelection((maxWithdrawAmount + "").length());
            if (canWithdraw == 1) {
                // Refreshes the button through the same minimum check as typed input.
                updateOkButtonState();
            }
        } else if (view == okTextView) {//点击确定
            // The checks run in order and stop at the first failure, each with a toast. The
            // minimum is not rechecked here, because the button stays disabled below it. A name of
            // only spaces is not empty and passes.
            if (inputAmount > maxWithdrawAmount) {//超过可提现金额
                ToastUtil.b(this, "金额已超过可提现金额");
                return;
            }

            if (TextUtils.isEmpty(nameEditText.getText().toString())) {
                ToastUtil.b(this, "请输入姓名");
                return;
            }

            if (TextUtils.isEmpty(alipayAccountEditText.getText().toString())) {
                ToastUtil.b(this, "请输入您的支付宝账号");
                return;
            }

            presenter.e();
        }
    }

    @Override
    public double getInputAmount() {
        return inputAmount;
    }

    @Override
    public String showGpsSettingsDialog() {
        return nameEditText.getText().toString();
    }

    @Override
    public String showPermissionSettingsDialog() {
        return alipayAccountEditText.getText().toString();
    }

    @Override
    public void showWithdrawInfo(AdoptWithdrawTestResponse.DataBean data) {
        // Type 0 uses the share-reward total as both the maximum and the amount. Other types take
        // the general amount and keep whatever was typed.
        if (type == 0){//默认输入金额为最大可提现金额
            maxWithdrawAmount = data.getShareRewardTotal();
            inputAmount = maxWithdrawAmount;
            numTextView.setText(maxWithdrawAmount+"");
        }else {
            maxWithdrawAmount = data.getAmount();
        }

        // These replace the starting values 20 and 0.
        minWithdrawAmount = data.getMinWithdrawalAmount();

        canWithdraw = data.getCanWithdraw();

        numTipsTextView.setText("本次最多可提现" + maxWithdrawAmount + "元");

        // Only the message is chosen here; updateOkButtonState decides whether it is shown.
        if (canWithdraw == 0) { //不可以提现
            errorDescTextView.setText("每周五才可以申请提现，其它时间不能申请");
        } else { //金额不足
            errorDescTextView.setText("提现金额不足" + minWithdrawAmount +"元，无法申请提现");
        }

        // Rebuilt so the tip shows the server minimum instead of the default 20.
        if (type == 1) {
            String bottomTips = "每次提现金额不能小于" + minWithdrawAmount + "元，申请成功后预计3个工作日内到账";
            tipsSpannable = new SpannableString(bottomTips);
            highlightText(bottomTips, minWithdrawAmount + "", "#FF3939");
            highlightText(bottomTips, 3 + "个工作日内", "#FF3939");

            bottomTipsTextView.setText(tipsSpannable);
        }

        // Redraws with the new values. In type 0 the button enables whenever canWithdraw is 1.
        updateTipsText();

        updateOkButtonState();
    }

    @Override
    public void onWithdrawFinished(String no) {
        // Type 0 calls ActivityStack.a().a with MyWalletActivity, then IntentUtil.a with 4. Type 1
        // calls IntentUtil.a with 6. Any type ends by finishing this screen.
        if (type == 0) {
            ActivityStack.a().a(MyWalletActivity.class);
            IntentUtil.a(this, no, 4);
        } else if (type == 1) {
            IntentUtil.a(this, no, 6);
        }

        finish();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Throws ClassCastException for a presenter of another contract.
        attachPresenter(( AdoptWithdrawContract.Presenter) presenter);
    }

    /**
     * Does nothing, so the field keeps the presenter created in onInitView.
     */
    public void attachPresenter(AdoptWithdrawContract.Presenter presenter) {

    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * The text is searched in the parameter, but spans go on the field of the same name, so both
     * must hold the same text. Only the first occurrence is coloured, and any error, such as a bad
     * color string, is caught and printed.
     */
    private void highlightText(String tipsSpannable, String searchStr, String color) {
        try {
            if (tipsSpannable != null && searchStr != null && tipsSpannable.contains(searchStr)) {
                int startIndex = tipsSpannable.indexOf(searchStr);
                this.tipsSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                        startIndex, startIndex + searchStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
