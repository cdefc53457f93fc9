/*
 * Collects the payee name and Alipay account for a withdrawal and starts code verification. Two
 * text watchers keep the confirm button enabled only while both fields contain text. A confirm
 * click stores the trimmed values and shows a VerificationCodeDialog carrying them. When that
 * dialog is confirmed, the screen either opens the code-entry screen directly or asks the
 * presenter to send a code. The stored name and account are exposed through initToolbar and
 * showGpsSettingsDialog.
 */
package com.dalribex.mebike.feature.usercenter.wallet.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.callback.DialogCallback;
import com.dalribex.mebike.data.LoginCache;
import com.dalribex.mebike.util.DialogUtil;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.widget.ClickIntervalTextView;

public class WithdrawalActivity extends BaseActivity implements WithdrawalContract.WithdrawalView {

    /**
     * Typed to the contract interface and assigned at the end of onInitView.
     */
    private WithdrawalContract.WithdrawalPresenter presenter;

    private EditText nameEt;
    private EditText accountEt;
    private ClickIntervalTextView confirmButton;

    /**
     * Filled only on a confirm click, so initToolbar and showGpsSettingsDialog return null before
     * the first click.
     */
    private String name;
    private String account;

    @Override
    public void bindPresenter(BasePresenter presenter) {
        setPresenter((WithdrawalContract.WithdrawalPresenter) presenter);
    }

    @Override
    public void setPresenter(WithdrawalContract.WithdrawalPresenter presenter) {
        // Registers the injected presenter as the base activity's page callback. The presenter
        // field itself is set in onInitView.
        setPageCallback(presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        nameEt = (EditText) findViewById(R.id.nameEditText);
        accountEt = (EditText) findViewById(R.id.alipayAccountEditText);
        confirmButton = (ClickIntervalTextView) findViewById(com.mmuu.travel.client.R.id.confirmButton);
        clickWithDelay(confirmButton, 1);
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are checked because editing either one can complete or break the
                // pair. The test uses untrimmed text, so a field holding only spaces still enables
                // the button, while the click handler trims that value to empty.
                if (TextUtils.isEmpty(nameEt.getText().toString()) || TextUtils.isEmpty(accountEt.getText().toString())) {
                    confirmButton.setEnabled(false);
                    confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                    confirmButton.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
                } else {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                    confirmButton.setTextColor(ResourceUtil.getColor(R.color.first_to_white_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the name watcher, so the button state is right whichever field
                // changes last.
                if (TextUtils.isEmpty(nameEt.getText().toString()) || TextUtils.isEmpty(accountEt.getText().toString())) {
                    confirmButton.setEnabled(false);
                    confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                    confirmButton.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
                } else {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                    confirmButton.setTextColor(ResourceUtil.getColor(R.color.first_to_white_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watchers react only to edits, so the initial disabled state has to be set
        // explicitly.
        confirmButton.setEnabled(false);
        presenter = new WithdrawalPresenterImpl(this, this);
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);


        if (v == confirmButton) {
            name = nameEt.getText().toString().trim();
            account = accountEt.getText().toString().trim();

            // A new dialog is created on each click, and the name and account travel in its
            // arguments.
            VerificationCodeDialog verificationCodeDialog = new VerificationCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("account", account);
            verificationCodeDialog.setArguments(bundle);
            DialogUtil.showDialog(this, getFragmentManagerCompat(), verificationCodeDialog);
            verificationCodeDialog.setDialogCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    // A code sent within the last minute is still usable, so go straight to verification
                    if (System.currentTimeMillis() - LoginCache.AccountApi.getCodeSendTime() < 1 * 60 * 1000) {
                        // Example: a code sent 30,000 ms ago gives 30,000 < 60,000, so no new code
                        // is requested. The code-entry screen receives the name and account
                        // through the two contract getters.
                        IntentUtil.startVertificateCodeAlipay((Context) WithdrawalActivity.this, initToolbar(), showGpsSettingsDialog());
                    } else {
                        // Any later step after the code request is left to the presenter.
                        presenter.sendVerifyCode();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String initToolbar() {
        return name;
    }

    @Override
    public String showGpsSettingsDialog() {
        return account;
    }
}
