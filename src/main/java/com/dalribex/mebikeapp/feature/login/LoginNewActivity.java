/*
 * Runs a phone-number login screen with two panels that swap in place: phone entry and
 * verification-code entry. Typing in the phone field is reformatted on the fly, and Next, once the
 * provisions checkbox is ticked, asks LoginPresenter to send a code. The presenter reports back
 * through the LoginView methods, which start a countdown, update the tip text and slide in the
 * code panel. Entering a full code sends a login request with the number, the code and a persisted
 * device id. The flags isCodeSent, lastSentPhone and currentPhone decide whether Next reuses an
 * earlier send, and a saved number with its send time lets a launch resume an unfinished
 * countdown.
 */
package com.dalribex.mebikeapp.feature.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalribex.appointment.ui.main.MultiClickListener;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.response.center.LoginResponse;
import com.dalribex.mebikeapp.widget.VerificationCodeView;
import com.velnono.common.dialog.DoubleButtonTipsDialog;
import com.mmuu.travel.client.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.login.LoginBasePresenter;
import app.login.LoginContext;
import app.login.LoginPresenter;
import app.login.ResendFailureCallback;
import app.login.LoginSuccessCallback;
import app.login.LoginView;
import app.login.ResendCodeTimer;
import app.login.VerifyCodeTimer;

import app.navigation.ActivityNavigator;
import app.navigation.AndroidUtils;
import app.navigation.DensityUtils;
import app.navigation.ResourceUtils;
import app.navigation.UuidHolder;

import app.net.ApiRequest;
import app.util2.AppUtils;

import listener.DialogActionListener;
import screen.ScreenUtils;
import prefs.SpUtils;

/**
 * Registered with the router under this path, so other code can open the screen by path instead of
 * by class.
 */
@Route(path = "/app/login")
public class LoginNewActivity extends BaseActivity implements View.OnClickListener, LoginView {

    public ConstraintLayout phoneLayout;
    public EditText phoneEditText;
    public TextView nextButton;
    public TextView titleTextView;
    public TextView provisionTextView;
    public TextView agreementTextView;
    public TextView officialCardTextView;
    public TextView oneKeyLoginButton;
    public TextView contactServiceButton;
    public LinearLayout codeLayout;
    public TextView codeTypeTextView;
    public TextView codeTipsTextView;
    public VerificationCodeView verificationCodeView;
    public TextView sendAgainTextView;
    public TextView countdownTextView;
    public TextView voiceCodeTextView;
    public CheckBox provisionCheckBox;
    public TextView provisionCheckBoxText;

    /**
     * Read by onKeyDown: while false, Back returns to phone entry instead of leaving the screen.
     */
    public boolean isPhoneLayoutShown = true;
    /**
     * Chooses the SMS or voice wording in updateCodeTips; the voice branch of onSendCodeSuccess
     * sets it false, and Send Again sets it true.
     */
    public boolean isSmsCode = true;
    /**
     * Set true whenever a countdown starts. While true and lastSentPhone equals currentPhone, Next
     * reopens the code panel without sending again, and Send Again does nothing.
     */
    public boolean isCodeSent = false;
    /**
     * Number the last SMS code went to. It is copied from pendingPhone on a successful SMS send,
     * or from the saved number when a countdown is restored.
     */
    public String lastSentPhone = "";
    /**
     * Whitespace-free number currently in the field, kept up to date by the text watcher and shown
     * in the code tips.
     */
    public String currentPhone = "";
    /**
     * Full-length countdown, created once and restarted on each successful send.
     */
    public ResendCodeTimer resendTimer;
    public final String officialCardUrl = "";
    public final String officialCardTitle = "";
    public VercodeDialog voiceCodeDialog;
    /**
     * True when the send came from Send Again or the voice button, so a successful send does not
     * replay the panel-switch animation.
     */
    public boolean isResend = false;
    /**
     * Countdown for whatever time was left from a send made before this launch. It is dropped as
     * soon as a fresh countdown starts, so only one runs.
     */
    public VerifyCodeTimer remainingTimer;
    /**
     * Number captured when Next is pressed; it becomes lastSentPhone only after the SMS send
     * succeeds.
     */
    public String pendingPhone;
    public LoginPresenter loginPresenter;
    /**
     * Returned to the presenter through getSendType. It is reset to 1 before every SMS send, and
     * onSendCodeSuccess treats 2 as the voice path.
     */
    public int codeType = 1;
    public TextView tipTextView;
    public SpannableString tipSpannable;

    /**
     * Binds views and wires listeners, sets up code-completion login and phone formatting,
     * restores a pending countdown for the saved number, and highlights the age notice. The
     * presenter is created first because the listeners below call into it.
     */
    @Override
    public final void initData(Bundle bundle) {
        toolbar.setNavigationOnClickListener(new MultiClickListener(9, this));
        AppUtils.initSystemBars();
        ScreenUtils.initScreen();
        loginPresenter = new LoginPresenter(this, this);
        setTitleText("");
        phoneLayout = (ConstraintLayout) findViewById(R.id.llLoginnewPhone);
        phoneEditText = (EditText) findViewById(R.id.etLoginnewPhone);
        nextButton = (TextView) findViewById(R.id.tvLoginnewNext);
        provisionTextView = (TextView) findViewById(R.id.tvLoginnewProvision);
        agreementTextView = (TextView) findViewById(R.id.tvUseAgreement);
        officialCardTextView = (TextView) findViewById(R.id.tvOfficalCard);
        codeLayout = (LinearLayout) findViewById(R.id.llLoginnewCode);
        codeTypeTextView = (TextView) findViewById(R.id.tvLoginnewCodeType);
        codeTipsTextView = (TextView) findViewById(R.id.tvLoginnewTips);
        verificationCodeView = (VerificationCodeView) findViewById(R.id.vercodevLoginnew);
        sendAgainTextView = (TextView) findViewById(R.id.tvSendCodeAgain);
        countdownTextView = (TextView) findViewById(R.id.tvSendcodeTime);
        voiceCodeTextView = (TextView) findViewById(R.id.tvSendVoiceCode);
        titleTextView = (TextView) findViewById(R.id.tvLoginnewTitle);
        tipTextView = (TextView) findViewById(R.id.tipTextView);
        oneKeyLoginButton = findViewById(R.id.oneKeyLoginButton);

        contactServiceButton = findViewById(R.id.loginFailContactCustomerServicesButton);
        provisionCheckBox = (CheckBox) findViewById(R.id.provisionCheckBox);
        provisionCheckBoxText = (TextView) findViewById(R.id.tvProvisionCheckBox);

        provisionTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        officialCardTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        nextButton.setOnClickListener(this);
        provisionTextView.setOnClickListener(this);
        agreementTextView.setOnClickListener(this);
        sendAgainTextView.setOnClickListener(this);
        voiceCodeTextView.setOnClickListener(this);
        titleTextView.setOnClickListener(this);
        officialCardTextView.setOnClickListener(this);
        oneKeyLoginButton.setOnClickListener(this);
        contactServiceButton.setOnClickListener(this);

        provisionCheckBoxText.setOnClickListener(this);


        // Next starts in the disabled-looking color; the text watcher switches it to the active
        // style once the number reaches full length.
        nextButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));


        // Fires when every code cell is filled and logs in straight away, with no separate submit
        // button.
        verificationCodeView.setOnVerCodeFinishListener(new VerificationCodeView.OnVerCodeFinishListener() {
            @Override
            public void verCodeFinish(String verifycode) {
                LoginPresenter currentPresenter = LoginNewActivity.this.loginPresenter;
                LoginContext model = currentPresenter.loginContext;
                String mobile = currentPresenter.view.getPhone();
                String code = currentPresenter.view.getCode();
                // The presenter-bound callback is handed to LoginSuccessCallback along with the
                // context and mobile, so the response handling can reach the presenter.
                ResendFailureCallback successCallback = new ResendFailureCallback(currentPresenter);
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("code", code);
                Context context = model.hostActivity;
                // 设备标识：优先取本地保存的值，否则由 android_id 生成并保存
                if (UuidHolder.uuid == null) {
                    // Double-checked locking: the outer null check skips the lock once an id
                    // exists, and the inner one stops two threads from both creating and storing
                    // an id.
                    synchronized (UuidHolder.class) {
                        if (UuidHolder.uuid == null) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
                            String savedId = sharedPreferences.getString("device_id", null);
                            if (savedId != null) {
                                UuidHolder.uuid = UUID.fromString(savedId);
                            } else {
                                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                                try {
                                    // One specific android_id value is not hashed; a random UUID
                                    // is used for it instead.
                                    if (!"9774d56d682e549c".equals(androidId)) {
                                        // A name-based UUID from the same android_id is always the
                                        // same, so the id stays stable even if the preference file
                                        // is lost.
                                        UuidHolder.uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                                    } else {
                                        UuidHolder.uuid = UUID.randomUUID();
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    throw new RuntimeException(e);
                                }
                                // commit writes synchronously, so the id is on disk before the
                                // request below is sent.
                                sharedPreferences.edit().putString("device_id", UuidHolder.uuid.toString()).commit();
                            }
                        }
                    }
                }
                map.put("deviceCode", UuidHolder.uuid.toString());
                // The request subscription goes to the presenter through addDisposable;
                // LoginSuccessCallback receives the shared login context and the number used.
                currentPresenter.addDisposable(ApiRequest.request(model.hostActivity, "/bike/login/by/mobile", map, true,
                        new LoginSuccessCallback(model, mobile, successCallback), LoginResponse.class));
            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 13812345678 builds "138 1", then "138 1234 5", and ends as "138
                // 1234 5678". Spaces are kept only at index 3 or 8, and any other space the user
                // typed is dropped.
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
                    // setText calls this listener again. On that pass the text already matches, so
                    // execution reaches the styling below. Returning here avoids styling from the
                    // stale text, and the trim check stops a blank result from replacing the
                    // field.
                    if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(s.toString())) {
                        phoneEditText.setText(sb.toString());
                        phoneEditText.setSelection(sb.length());
                        return;
                    }
                    // 13 characters means 11 digits plus the two inserted spaces.
                    if (s.toString().length() == 13) {
                        nextButton.setBackgroundResource(R.drawable.a_radius_button_selector);
                        nextButton.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
                    } else {
                        nextButton.setBackgroundResource(R.drawable.radius_cannot_click_background);
                        nextButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                    }
                    currentPhone = AndroidUtils.stripWhitespace(phoneEditText.getText().toString());
                    // Editing to a number other than the last one sent makes Next usable again.
                    if (!TextUtils.equals(lastSentPhone, currentPhone)) {
                        nextButton.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The saved number is put back in the field, and the send time stored for it decides
        // whether a countdown should resume.
        String savedPhone = SpUtils.getString("MOBILE");
        if (!TextUtils.isEmpty(savedPhone)) {
            phoneEditText.setText(savedPhone);
            nextButton.setBackgroundResource(R.drawable.a_radius_button_selector);
            nextButton.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
            long currentTimeMillis = System.currentTimeMillis();
            long sentTime = SpUtils.getLong(0L, savedPhone);
            //NOTE：距上次发送不足60秒，继续倒计时
            if (currentTimeMillis - sentTime < 60000) {
                updateCodeTips();
                // Resumes with only the remaining time. For example, a send made 20000 ms ago
                // leaves 60000 - 20000 = 40000 ms.
                remainingTimer = new VerifyCodeTimer(this, 60000 - (currentTimeMillis - sentTime));
                remainingTimer.cancel();
                remainingTimer.start();
                // Marking the code as sent for this number means Next goes straight to the code
                // panel instead of sending again.
                isCodeSent = true;
                currentPhone = savedPhone;
                lastSentPhone = savedPhone;
                isResend = false;
            }
        }
        ScreenUtils.enabled = false;


        List<String> ArrayNum = new ArrayList<String>();
        ArrayNum.add("450300");
        ArrayNum.add("450302");
        ArrayNum.add("450303");
        ArrayNum.add("450304");
        ArrayNum.add("450305");
        ArrayNum.add("450311");
        ArrayNum.add("450312");

        try {
            tipSpannable = new SpannableString(tipTextView.getText().toString());
            String appStr = tipTextView.getText().toString();
            if (appStr != null) {
                try {
                    if (appStr.contains("若未满16周岁")) {
                        int index = appStr.indexOf("若未满16周岁");
                        // 7 is the character length of the matched phrase, so exactly that phrase
                        // is colored.
                        tipSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff785d")), index, index + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            tipTextView.setText(tipSpannable);
        } catch (Throwable e) {

        }

    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_login_new;
    }

    /**
     * The presenter-facing methods below only forward. A message arriving here goes through the
     * same handling as a successful send, including the countdown and the tips.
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
     * The voice path (codeType 2) updates the wording and restarts the countdown but keeps
     * lastSentPhone and the visible panel. The SMS path records the number, and it switches to the
     * code panel unless this was a resend.
     */
    public final void onSendCodeSuccess(String message) {
        if (codeType == 2) {
            nextButton.setEnabled(true);
            isSmsCode = false;
            if (!TextUtils.isEmpty(message)) {
                AppUtils.showToastMessage(message);
            }
            startResendTimer();
            updateCodeTips();
        } else {
            nextButton.setEnabled(true);
            lastSentPhone = pendingPhone;
            if (!TextUtils.isEmpty(message)) {
                AppUtils.showToastMessage(message);
            }
            startResendTimer();
            if (!isResend) {
                showCodeLayout();
            }
            updateCodeTips();
        }
    }

    /**
     * Two-button warning dialog: the first argument becomes the title and the second the body.
     * Confirm opens one-key login; cancel only closes.
     */
    public final void showLoginTipsDialog(String errorCode, String errorMessage) {
        DoubleButtonTipsDialog.TipsDialogBuilder tipsDialogBuilder = new DoubleButtonTipsDialog.TipsDialogBuilder(getSupportFragmentManager());
        tipsDialogBuilder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON;
        tipsDialogBuilder.iconRes = R.mipmap.icon_tips_warning;
        tipsDialogBuilder.title = errorCode;
        tipsDialogBuilder.cancelText = LoginNewActivity.this.getResources().getString(R.string.cancel);
        tipsDialogBuilder.content = errorMessage;
        tipsDialogBuilder.listener = new DialogActionListener() {
            @Override
            public final void onConfirm() {
                ActivityNavigator.openOneKeyLogin(LoginNewActivity.this);
            }
        };
        // The builder must create the dialog before show is called.
        tipsDialogBuilder.createDialog();
        tipsDialogBuilder.show();
    }


    /**
     * Re-enables Next so the user can retry. An empty message falls back to the generic
     * send-failed string.
     */
    public final void onSendCodeFailed(String errorCode) {
        nextButton.setEnabled(true);
        if (TextUtils.isEmpty(errorCode)) {
            AppUtils.showToastResource(R.string.login_getvercode_error);
        } else {
            AppUtils.showToastMessage(errorCode);
        }
    }

    @Override
    public final String getPhone() {
        // Spaces added by the formatter are removed, so the presenter gets the bare 11 digits.
        return AndroidUtils.stripWhitespace(phoneEditText.getText().toString().trim());
    }

    public final String getVerCode() {
        return verificationCodeView.getVerCode();
    }

    public final int getCodeType() {
        return codeType;
    }

    public final void clearVerCode() {
        verificationCodeView.clearInput();
    }

    /**
     * Stores into the base class presenter field; loginPresenter keeps the instance built in
     * initData.
     */
    @Override
    public final void setPresenter(LoginBasePresenter loginBasePresenter) {
        presenter = loginBasePresenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginFailContactCustomerServicesButton:
                ActivityNavigator.openCustomerService(this);
                break;
            case R.id.oneKeyLoginButton:
                ActivityNavigator.openOneKeyLogin(this);
                break;


            case R.id.tvLoginnewNext:
                // Nothing is sent until the provisions checkbox is ticked.
                if (!provisionCheckBox.isChecked()) {
                    AppUtils.showToastMessage("请阅读并同意法律条款及隐私政策");
                    return;
                }
                pendingPhone = AndroidUtils.stripWhitespace(phoneEditText.getText().toString());
                // Only an 11-digit number moves on; anything else shows the phone-format error.
                if (!TextUtils.isEmpty(pendingPhone) && pendingPhone.length() == 11) {
                    // Going back and forth to the same number reuses the running countdown instead
                    // of sending again.
                    if (isCodeSent) {
                        if (lastSentPhone.equals(currentPhone)) {
                            showCodeLayout();
                            return;
                        }
                    }
                    // A new number starts clean: both countdowns stop and the flags reset before
                    // an SMS send is requested.
                    CountDownTimer countDownTimer = resendTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (remainingTimer != null) {
                        remainingTimer.cancel();
                        remainingTimer = null;
                    }
                    isCodeSent = false;
                    countdownTextView.setText("");
                    isResend = false;
                    codeType = 1;
                    loginPresenter.sendCode();
                    return;
                }
                AppUtils.showToastResource(R.string.login_phone_error);
                return;
            case R.id.tvLoginnewPhone:
                phoneEditText.requestFocus();
                ((InputMethodManager) getSystemService("input_method")).showSoftInput(phoneEditText, 1);
                return;
            case R.id.tvLoginnewProvision:
                ActivityNavigator.openWebPage(this, "法律条款及隐私政策", "https://static.example/h5/privacy.html");
                return;
            case R.id.tvOfficalCard:
                ActivityNavigator.openWebPage(this, officialCardTitle, officialCardUrl);
                return;
            case R.id.tvSendCodeAgain:
                isResend = true;
                isSmsCode = true;
                // The Send Again button only sends while isCodeSent is false; otherwise the tap
                // just sets the two flags.
                if (isCodeSent) {
                    return;
                }
                codeType = 1;
                loginPresenter.sendCode();
                return;
            case R.id.tvSendVoiceCode:
                isResend = true;
                if (voiceCodeDialog == null) {
                    voiceCodeDialog = new VercodeDialog(this);
                }
                if (!voiceCodeDialog.isShowing()) {
                    voiceCodeDialog.show();
                    // The callback is attached on each show, and a second tap while the dialog is
                    // open does nothing.
                    voiceCodeDialog.listener = new LoginVercodeCallback(this);
                    return;
                }
                return;
            case R.id.tvUseAgreement:
                ActivityNavigator.openWebPage(this, "用户协议", "https://static.example/h5/agreement.html");
                return;
            default:
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Logs screen width and height after a configuration change.
        Log.d("LoginActivity===111==>", DensityUtils.getScreenSize(App.instance)[0] + "," + DensityUtils.getScreenSize(App.instance)[1]);
    }

    /**
     * Reverses showCodeLayout with mirrored 200 ms slides and marks the phone panel as shown for
     * the Back key.
     */
    public final void showPhoneLayout() {
        isPhoneLayoutShown = true;
        phoneLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_right);
        animation2.setRepeatCount(1);
        animation2.setDuration(200);
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        animation3.setRepeatCount(1);
        animation3.setDuration(200);
        phoneLayout.startAnimation(animation3);
        codeLayout.startAnimation(animation2);
    }

    /**
     * Flips the panel flag, slides the code panel in, then focuses the code input and clears it so
     * an old code is not resubmitted.
     */
    public final void showCodeLayout() {
        isPhoneLayoutShown = false;
        phoneLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.VISIBLE);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_left);
        animation2.setRepeatCount(1);
        animation2.setDuration(200);
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        animation3.setRepeatCount(1);
        animation3.setDuration(200);
        phoneLayout.startAnimation(animation2);
        codeLayout.startAnimation(animation3);
        verificationCodeView.getEtFocus();
        verificationCodeView.clearInput();
    }


    /**
     * Drops any restored remainder so two countdowns never update the label together. The full
     * timer is built once and cancelled before start so it always restarts from the beginning.
     */
    public final void startResendTimer() {
        if (remainingTimer != null) {
            remainingTimer.cancel();
            remainingTimer = null;
        }
        isCodeSent = true;
        if (resendTimer == null) {
            resendTimer = new ResendCodeTimer(this);
        }
        ResendCodeTimer resendCodeTimer = resendTimer;
        resendCodeTimer.cancel();
        resendCodeTimer.start();
    }

    /**
     * Hides the Send Again button and shows which number the code went to, with the number
     * colored.
     */
    public final void updateCodeTips() {
        sendAgainTextView.setVisibility(View.GONE);
        try {
            SpannableString spannableString = new SpannableString("验证码已发送至手机：" + this.currentPhone);
            SpannableString spannableString2 = new SpannableString("语音验证码已发送：" + this.currentPhone + "，请注意查收");
            if (isSmsCode) {
                // The highlight starts at 10, the length of the SMS prefix, and spans the number.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 10, currentPhone.length() + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                codeTipsTextView.setText(spannableString);
                codeTypeTextView.setText("请输入验证码");
            } else {
                // Here the prefix is 9 characters long, so the highlight starts at 9.
                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 9, currentPhone.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                codeTipsTextView.setText(spannableString2);
                codeTypeTextView.setText("语音验证码");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the full countdown and lets the code view release its resources before the base
     * teardown.
     */
    @Override
    public final void onDestroy() {
        CountDownTimer countDownTimer = resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            resendTimer = null;
        }
        VerificationCodeView codeView = verificationCodeView;
        if (codeView != null) {
            codeView.release();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the code panel, Back returns to phone entry instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPhoneLayoutShown) {
                showPhoneLayout();
                return true;
            } else {
                // On the phone panel the keyboard is hidden, and the default Back handling still
                // runs.
                AndroidUtils.hideKeyboard(phoneEditText, this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
