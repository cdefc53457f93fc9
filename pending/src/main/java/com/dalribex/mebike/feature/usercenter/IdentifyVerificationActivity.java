/*
 * Lets the user confirm their identity for a phone number by typing an ID card number, then
 * reports the outcome in a dialog. The phone comes from the launching intent's "phone" extra and
 * the ID number from the text field; confirming hands both to the presenter. The presenter answers
 * through showResultDialog. On success the phone is saved to the login cache and confirming the
 * dialog opens the login screen.
 */
package com.dalribex.mebike.feature.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.DialogCallback;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.LoginCache;
import com.dalribex.mebike.dialog.CommonDialog;
import com.dalribex.mebike.feature.usercenter.changephone.IdentifyVerificationPresenterImpl;
import com.dalribex.mebike.feature.usercenter.changephone.IdentifyVerificationContract.IdentifyVerificationPresenter;
import com.dalribex.mebike.feature.usercenter.changephone.IdentifyVerificationContract.IdentifyVerificationView;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.widget.ClickIntervalTextView;

public class IdentifyVerificationActivity extends BaseActivity implements IdentifyVerificationView {

    private EditText idCardEditText;
    private ClickIntervalTextView confirmButton;
    private IdentifyVerificationPresenter presenter;

    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_identify_verification;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        attachPresenter((IdentifyVerificationPresenter) presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setNavigationIcon2(R.mipmap.back_icon);
        idCardEditText = (EditText) findViewById(R.id.idCardEditText);
        confirmButton = (ClickIntervalTextView) findViewById(com.mmuu.travel.client.R.id.confirmButton);
        phone = getIntent().getStringExtra("phone");
        // Enabling and styling the confirm button here keeps its look in step with whether the
        // input is long enough to submit.
        idCardEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The untrimmed length is counted, so a 14-character entry stays disabled and a
                // 15th character enables it, even if some of those characters are spaces that the
                // submit step later trims away.
                if (s.length() >= 15) {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                    confirmButton.setTextColor(ResourceUtil.getColor(R.color.first_to_white_color));
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                    confirmButton.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The presenter receives this activity both as context and as the view it calls back,
        // including showResultDialog.
        presenter = new IdentifyVerificationPresenterImpl(this, this);
        idCardEditText.requestFocus();
        // Registers the confirm button with the base class click handling, and setViewClick
        // matches it by reference.
        clickWithDelay(confirmButton, 1);
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (v == confirmButton) {
            //确认提交验证
            presenter.verifyIdentity(phone, null, idCardEditText.getText().toString().trim());
        }
    }

    @Override
    public void showResultDialog(int i) {
        // Only a result of 1 counts as success, and every other value, including 0 or negative
        // codes, falls into the failure dialog.
        if (i == 1) {
            CommonDialog commonDialog = new CommonDialog();
            Bundle bundle = new Bundle();
            //显示成功对话框
            bundle.putInt("status", 12);
            commonDialog.setArguments(bundle);
            commonDialog.show(getSupportFragmentManager(), "succeed");
            commonDialog.setDialogCallback(new DialogCallback() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // Login opens only when the user confirms the success dialog, not when it
                    // first appears.
                    IntentUtil.toLogin((Context) IdentifyVerificationActivity.this);
                }
            });
            // The phone is saved as soon as the success dialog is shown, before and regardless of
            // whether the user taps confirm.
            LoginCache.AccountApi.savePhone(phone);
        } else {
            //显示失败对话框
            CommonDialog commonDialog = new CommonDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 13);
            commonDialog.setArguments(bundle);
            commonDialog.show(getSupportFragmentManager(), "fail");
        }
    }

    public void attachPresenter(IdentifyVerificationPresenter presenter) {
        this.setPageCallback(presenter);
    }
    @Override
    public void onErrorCode(int errorCode) {

    }

    @Override
    public void showGpsSettingsDialog() {

    }


    @Override
    public void initToolbar() {
    }
}
