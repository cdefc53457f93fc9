/*
 * Handles the phone-entry step as a fragment, using the same 3-4-4 formatting as the login
 * activity. Confirm asks LoginPresenter to send an SMS code, and on success the current number
 * goes to the host callback, which shows the code-entry fragment. If the same number was sent to
 * less than 59 seconds ago, confirm skips the send and goes straight to code entry. getCodeType
 * always returns 1, so every send from here is of the SMS type.
 */
package com.dalribex.mebikeapp.feature.login;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher;
import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.mmuu.travel.client.R;

import app.login.LoginBasePresenter;
import app.login.LoginPresenter;
import app.login.LoginView;

import app.navigation.ActivityNavigator;
import app.navigation.AndroidUtils;
import app.navigation.ResourceUtils;

import prefs.SpUtils;

public class SendVerificationCodeFragment extends BaseFragment implements View.OnClickListener, LoginView {

    public EditText phoneEditText;
    public TextView confirmButton;
    public TextView provisionTextView;
    public TextView phoneTextView;

    public LoginBasePresenter loginPresenter;
    /**
     * Declared as the marker interface but cast to CallbackDispatcher before use, so the object
     * assigned must be one. While it is null, a successful send only records the number.
     */
    public PhoneConfirmListener callback;
    /**
     * The last number a code was sent to; it is compared with currentPhone to decide whether
     * confirm can skip sending.
     */
    public String lastSentPhone = "";
    public String currentPhone = "";
    /**
     * Number taken when confirm is pressed; it becomes lastSentPhone once the send succeeds.
     */
    public String pendingPhone;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_send_verifition_code;
    }

    /**
     * Binds the views and starts formatting input. It then builds the presenter, which confirm
     * relies on, and restores the saved number and the recent-send state.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        phoneEditText = rootView.findViewById(R.id.phoneEditText);


        confirmButton = rootView.findViewById(R.id.confirmButton);

        provisionTextView = rootView.findViewById(R.id.loginProvision);

        phoneTextView = rootView.findViewById(R.id.tvLoginnewPhone);

        provisionTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);




        confirmButton.setOnClickListener(this);
        provisionTextView.setOnClickListener(this);
        phoneTextView.setOnClickListener(this);
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (s == null || s.length() == 0) {
                        return;
                    }
                    // 手机号按 3-4-4 格式插入空格
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, " ");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(s.toString())) {
                        phoneEditText.setText(sb.toString());
                        phoneEditText.setSelection(sb.length());
                        return;
                    }
                    // 13 characters means 11 digits plus two spaces, so only then does the button
                    // take the active style.
                    if (s.toString().length() == 13) {
                        confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                        confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
                    } else {
                        confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                        confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                    }
                    currentPhone = AndroidUtils.stripWhitespace(phoneEditText.getText().toString());
                    // A number that differs from the last one sent re-enables confirm.
                    if (!TextUtils.equals(lastSentPhone, currentPhone)) {
                        confirmButton.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loginPresenter = new LoginPresenter(getActivity(), this);

        phoneEditText.requestFocus();
        String savedPhone = SpUtils.getString("MOBILE");
        if (!TextUtils.isEmpty(savedPhone)) {
            phoneEditText.setText(savedPhone);
            confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
            confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
            // Time elapsed since the send stored for the saved number. Only a recent send marks it
            // as already sent.
            long ms = System.currentTimeMillis()    - SpUtils.getLong(0l, savedPhone);
            //NOTE：距上次发送不足59秒，沿用该号码
            if (ms < 59000) {
                currentPhone = savedPhone;
                lastSentPhone = savedPhone;
            }
        }
    }


    /**
     * The presenter-facing methods below forward; a message here follows the success path and
     * moves on to code entry.
     */
    @Override
    public final void showCodeError(String message) {
        onSendCodeSuccess(message);
    }

    @Override
    public final void showRegisterOrLoginPrompt(String message, String action) {
        showLoginTipsDialog(message, action);
    }

    @Override
    public final void showErrorMessage(String message) {
        onSendCodeFailed(message);
    }

    @Override
    public final int getSendType() {
        return getCodeType();
    }

    @Override
    public final String getCode() {
        return getVerCode();
    }

    @Override
    public final void onResendFailed() {
        clearVerCode();
    }

    /**
     * Records the number just sent, then asks the host to show code entry for currentPhone.
     */
    public final void onSendCodeSuccess(String message) {
        lastSentPhone = pendingPhone;
        if (callback != null) {
            ((CallbackDispatcher) callback).showVerificationCodeFragment(currentPhone);
        }
    }

    public final void showLoginTipsDialog(String errorCode, String errorMessage) {

    }


    public final void onSendCodeFailed(String errorCode) {

    }

    @Override
    public final String getPhone() {
        return AndroidUtils.stripWhitespace(phoneEditText.getText().toString().trim());
    }

    public final String getVerCode() {
        return null;
    }

    public final int getCodeType() {
        return 1;
    }

    public final void clearVerCode() {

    }

    /**
     * Replaces the presenter built in initData, so later sends go through the one passed in.
     */
    @Override
    public final void setPresenter(LoginBasePresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    @Override
    public final void onClick(View v) {
        if (v == confirmButton) {
            pendingPhone = AndroidUtils.stripWhitespace(phoneEditText.getText().toString().trim());
            // A number that is not 11 digits is ignored without any message.
            if (TextUtils.isEmpty(pendingPhone) || pendingPhone.length() != 11) {
                return;
            }
            // Skips the send only when both hold: the field still has the last number sent, and
            // its stored send time is under 59000 ms old.
            if (lastSentPhone.equals(currentPhone) && System.currentTimeMillis() - SpUtils.getLong(0l, currentPhone) < 59000) {
                if (callback != null) {
                    ((CallbackDispatcher) callback).showVerificationCodeFragment(currentPhone);
                }
                return;
            }
            loginPresenter.sendCode();
        } else if (v == provisionTextView) {
            ActivityNavigator.openWebPage(getActivity(), ResourceUtils.getString(com.umeng.umzid.R.string.app_name), "https://static.example/h5/privacy.html");
        } else if (v == phoneTextView) {
            Activity activity = getActivity();
            phoneEditText.requestFocus();
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(phoneEditText, 1);
        } else if (v == phoneEditText) {
            Activity activity = getActivity();
            phoneEditText.requestFocus();
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(phoneEditText, 1);
        }
    }

    public interface PhoneConfirmListener {

    }
}
