/*
 * Runs a two-step phone login: the user types a mobile number, a code is requested, and the layout
 * slides to a code-entry step whose completion calls the presenter. isPhoneStep records which step
 * is visible, and both the toolbar arrow and the back key return from the code step instead of
 * closing the screen. Send requests go through the presenter with requestType 1 for SMS or 2 for
 * voice, which is exposed through getRequestType, and onSendCodeResult or onSendCodeError then
 * update the view. Two CountDownTimers share isCountingDown. lockTimer resumes a wait left over
 * from an earlier send recorded in AccountApi, and resendTimer runs a full 60 s after each
 * successful send and cancels lockTimer when it starts. lastSentPhone and currentPhone let the
 * next button skip a new request while a wait for the same number is still running.
 */
package com.dalribex.mebike.feature.login;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseApplication;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.local.AccountApi;
import com.dalribex.mebike.util.DensityUtil;
import com.dalribex.mebike.util.DialogUtil2;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.widget.VerificationCodeView;
import com.igexin.sdk.PushManager;

/**
 * @Description 登录界面
 */
public class LoginNewActivity extends BaseActivity implements View.OnClickListener, LoginContract.View2 {
    private SpannableString tipSpannable;
    private TextView nextButton;
    private TextView titleTextView;
    private EditText phoneEditText;
    private ConstraintLayout phoneLayout;
    private LinearLayout codeLayout;
    private TextView provisionTextView;
    private TextView officialCardTextView;
    private VerificationCodeView verCodeView;
    private TextView codeTypeTextView;
    private TextView tipsTextView;
    private TextView sendCodeAgainTextView;
    private TextView sendCodeTimeTextView;
    private TextView sendVoiceCodeTextView;
    private TextView tipTextView;
    private TextView oneKeyLoginTextView;
    /**
     * Started only from initToolbar, with the remaining part of an earlier 60 s wait. It is
     * cleared when a new send starts.
     */
    private CountDownTimer lockTimer;
    /**
     * True while the phone layout is shown. The navigation listener, onKeyDown,
     * showPermissionSettingsDialog and showPhoneStep keep it in step with the layouts.
     */
    private boolean isPhoneStep = true;
    private String phoneNumber;
    /**
     * Chooses SMS or voice wording in showCodeSentHint. A voice result sets it to false, and the
     * resend-SMS tap sets it back to true.
     */
    private boolean isCodeSmsMode = true;
    private CountDownTimer resendTimer;
    private LoginContract.Presenter presenter;
    private ConfirmDialog voiceCodeDialog;
    /**
     * Set while either timer runs, and cleared by the timer's onFinish or by a new send from the
     * next button. While it is true, the resend-SMS tap sends nothing and the next button reuses
     * the code step for the same number.
     */
    private boolean isCountingDown = false;
    /**
     * Number recorded by the last SMS send result and compared with currentPhone; it starts empty.
     */
    private String lastSentPhone = "";
    private String currentPhone = "";
    /**
     * Set by either resend button. When true, an SMS result keeps the current step instead of
     * sliding to the code layout. The next button and initToolbar reset it to false.
     */
    private boolean isVoiceRequested = false;
    /**
     * 1 for the next-button and resend-SMS paths, and 2 after the voice dialog is confirmed.
     * onSendCodeResult branches on it.
     */
    private int requestType = 1;
    private String officialCardLink = "";
    private String officialCardTitle = "";

    @Override
    public void bindPresenter(BasePresenter presenter) {
        attachPresenter((LoginContract.Presenter) presenter);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Mirrors onKeyDown: on the code step the arrow returns to the phone step, and otherwise
        // the activity finishes.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPhoneStep) {
                    showPhoneStep();
                } else {
                    finish();
                }
            }
        });

        // The alias is unbound and the AccountApi and UserSession calls run before the presenter
        // is created and before any view is looked up.
        PushManager.getInstance().unBindAlias(this, (UserSession.n + ""), true);
        AccountApi.R();
        UserSession.b();
        presenter = new LoginPresenter(this, this);
        setTitleText("");
        phoneLayout = findViewById(R.id.llLoginnewPhone);
        phoneEditText = findViewById(R.id.etLoginnewPhone);
        nextButton = findViewById(R.id.tvLoginnewNext);
        provisionTextView = findViewById(R.id.tvLoginnewProvision);
        officialCardTextView = findViewById(R.id.tvOfficalCard);
        codeLayout = findViewById(R.id.llLoginnewCode);
        codeTypeTextView = findViewById(R.id.tvLoginnewCodeType);
        tipsTextView = findViewById(com.mmuu.travel.client.R.id.tvLoginnewTips);
        verCodeView = findViewById(com.mmuu.travel.client.R.id.vercodevLoginnew);
        sendCodeAgainTextView = findViewById(com.mmuu.travel.client.R.id.tvSendCodeAgain);
        sendCodeTimeTextView = findViewById(com.mmuu.travel.client.R.id.tvSendcodeTime);
        sendVoiceCodeTextView = findViewById(com.mmuu.travel.client.R.id.tvSendVoiceCode);
        titleTextView = findViewById(R.id.tvLoginnewTitle);
        tipTextView = findViewById(R.id.tipTextView);
        oneKeyLoginTextView = findViewById(R.id.oneKeyLoginButton);

        // setFlags replaces all paint flags with just the underline flag, so both links are drawn
        // underlined.
        provisionTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        officialCardTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        nextButton.setOnClickListener(this);
        provisionTextView.setOnClickListener(this);
        sendCodeAgainTextView.setOnClickListener(this);
        sendVoiceCodeTextView.setOnClickListener(this);
        titleTextView.setOnClickListener(this);
        officialCardTextView.setOnClickListener(this);
        oneKeyLoginTextView.setOnClickListener(this);
        nextButton.setTextColor(ResourceUtil.b(R.color.c_button_text_color));
        // The finish callback ignores the code it receives and calls the presenter's d method; the
        // code itself is available through getVerCode.
        verCodeView.setOnVerCodeFinishListener(new VerificationCodeView.OnVerCodeFinishListener() {
            @Override
            public void verCodeFinish(String vercode) {
                presenter.d();
            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s == null || s.length() == 0) {
                        return;
                    }
                    // Rebuilds the text, keeping spaces only at positions 3 and 8 and dropping all
                    // others. Typing 12345678901 gives 1234, which reaches length 4 and becomes
                    // 123 4. It then reaches length 9 as 123 45678 and becomes 123 4567 8, ending
                    // as 123 4567 8901, which is 13 characters.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)
                                    && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, " ");
                            }
                        }
                    }
                    // setText fires this listener again, but the second pass builds the same
                    // string, so the inequality check stops the recursion. The cursor is then
                    // moved to the end.
                    if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(s.toString())) {
                        phoneEditText.setText(sb.toString());
                        phoneEditText.setSelection(sb.length());
                    }
                    // 13 characters means 11 characters plus the two inserted spaces; only then
                    // does the button get the active background and text colour.
                    if (s.toString().length() == 13) {
                        nextButton.setBackgroundResource(R.drawable.a_radius_button_selector);
                        nextButton.setTextColor(ResourceUtil.b(R.color.a_button_normal_text_color));
                    } else {
                        nextButton.setBackgroundResource(R.drawable.radius_cannot_click_background);
                        nextButton.setTextColor(ResourceUtil.b(R.color.c_button_text_color));
                    }
                    currentPhone = DialogUtil2.a(phoneEditText.getText().toString());
                    // The button is re-enabled once the typed number differs from the last one a
                    // code was sent to.
                    if (!TextUtils.equals(lastSentPhone, currentPhone)) {
                        nextButton.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Called after the watcher is attached, so a restored number goes through the same
        // formatting and button styling.
        initToolbar();

        UserSession.s = false;

        try {
            // tipSpannable must exist before highlightText runs, because highlightText writes its
            // span into this field. Any failure leaves the tip as plain text.
            tipSpannable = new SpannableString(tipTextView.getText().toString());
            highlightText(tipTextView.getText().toString(), "若未满16周岁", "#ff785d");
            tipTextView.setText(tipSpannable);
        } catch (Throwable e) {
        }

        // ② 打印
        Log.d("LoginActivity=====>", DensityUtil.a(BaseApplication.getInstance())[0] + "," + DensityUtil.a(BaseApplication.getInstance())[1]);

    }

    // ① 监听转屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Logs the same two values as onInitView after each configuration change.
        super.onConfigurationChanged(newConfig);
        Log.d("LoginActivity===111==>", DensityUtil.a(BaseApplication.getInstance())[0] + "," + DensityUtil.a(BaseApplication.getInstance())[1]);
    }

    /**
     * Colours only the first occurrence found by indexOf. Nothing happens when either string is
     * null or the target is absent, and a bad colour string is caught and logged.
     */
    private void highlightText(String totalString, String targetString, String colorValue) {
        try {
            if (totalString != null && targetString != null && totalString.contains(targetString)) {
                int startIndex = totalString.indexOf(targetString);
                int endIndex = startIndex + targetString.length();
                tipSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(colorValue)), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        // Restores the last saved number from AccountApi. With none, the phone field stays empty
        // and the button stays inactive.
        String phone = AccountApi.x();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        phoneEditText.setText(phone);
        nextButton.setBackgroundResource(R.drawable.a_radius_button_selector);
        nextButton.setTextColor(ResourceUtil.b(R.color.a_button_normal_text_color));
        long currentTimestamp = System.currentTimeMillis();
        // Resumes the 60 s wait if the last send for this number was recent. For example, a send
        // 15000 ms ago gives 60000 - 15000 = 45000 ms, so the countdown starts near 45s. Both
        // phone fields are set to the saved number, so the next button goes straight to the code
        // step.
        long lastTimestamp = AccountApi.g(phone);
        if (currentTimestamp - lastTimestamp < 60000) {
            startCountdown(60000 - currentTimestamp + lastTimestamp);
            isCountingDown = true;
            currentPhone = phone;
            lastSentPhone = phone;
            isVoiceRequested = false;
        }
    }

    private void showGpsSettingsDialog() {
        // Creates the dialog once and reuses it, and a tap while it is showing is ignored. The
        // confirm listener is set again each time the dialog is shown, switching requestType to 2
        // before calling the presenter.
        if (voiceCodeDialog==null) {
            voiceCodeDialog = new ConfirmDialog(this);
        }
        if (voiceCodeDialog.isShowing()) return;
        voiceCodeDialog.show();
        voiceCodeDialog.a(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick() {
                requestType = 2;
                presenter.a();
            }
        });
    }

    private void showPermissionSettingsDialog() {
        // Switches to the code step: the flag, visibility and slide animations (200 ms, repeat
        // count 1) change together. The code view then takes focus and gets the same b call that
        // resetVerCode makes.
        isPhoneStep = false;
        phoneLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.VISIBLE);
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_left);
        outAnimation.setRepeatCount(1);
        outAnimation.setDuration(200);
        Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        inAnimation.setRepeatCount(1);
        inAnimation.setDuration(200);
        phoneLayout.startAnimation(outAnimation);
        codeLayout.startAnimation(inAnimation);
        verCodeView.getEtFocus();
        verCodeView.b();
    }

    private void showPhoneStep() {
        // Reverses showPermissionSettingsDialog with mirrored slide animations and leaves the code
        // view as it is.
        isPhoneStep = true;
        phoneLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);
        Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_right);
        inAnimation.setRepeatCount(1);
        inAnimation.setDuration(200);
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        outAnimation.setRepeatCount(1);
        outAnimation.setDuration(200);
        phoneLayout.startAnimation(outAnimation);
        codeLayout.startAnimation(inAnimation);
    }

    private void startResendCountdown() {
        // lockTimer is cancelled first, so only one timer updates the seconds label and ends the
        // wait.
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
        isCountingDown = true;
        // The timer is built once and reused; calling cancel before start restarts it from 60 s if
        // it was already running.
        if (resendTimer == null) {
            resendTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The label shows whole seconds left; for example, 59999 ms shows 59s.
                    sendCodeTimeTextView.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // When the wait ends, both resend buttons reappear after showCodeSentHint had
                    // hidden them.
                    isCountingDown = false;
                    sendCodeTimeTextView.setText("");
                    sendCodeAgainTextView.setVisibility(View.VISIBLE);
                    sendVoiceCodeTextView.setVisibility(View.VISIBLE);
                }
            };
        }
        resendTimer.cancel();
        resendTimer.start();
    }

    private void startCountdown(long millisUntilFinished) {
        // Hides the resend buttons and writes the sent-to hint before the timer starts.
        showCodeSentHint();
        lockTimer = new CountDownTimer(millisUntilFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeTimeTextView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                isCountingDown = false;
                sendCodeTimeTextView.setText("");
                sendCodeAgainTextView.setVisibility(View.VISIBLE);
                sendVoiceCodeTextView.setVisibility(View.VISIBLE);
            }
        };
        lockTimer.cancel();
        lockTimer.start();
    }

    @Override
    public void onDestroy() {
        // Stops resendTimer so its callbacks stop touching the views. The code view's a method is
        // called before the base class tears down.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        if (verCodeView != null) {
            verCodeView.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the code step, back is consumed and returns to the phone step; otherwise the base
        // class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isPhoneStep) {
            showPhoneStep();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLoginnewNext: {
                // The number is valid only when the converted text is exactly 11 characters;
                // anything else shows login_phone_error.
                phoneNumber = DialogUtil2.a(phoneEditText.getText().toString());
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                    // If the wait for this same number is still running, no new request is sent
                    // and the code step is shown again.
                    if (isCountingDown && lastSentPhone.equals(currentPhone)) {
                        showPermissionSettingsDialog();
                        return;
                    } else {
                        // Otherwise both timers stop and the state is reset, so a new number or an
                        // expired wait starts a fresh SMS request with requestType 1.
                        if (resendTimer != null) {
                            resendTimer.cancel();
                        }
                        if (lockTimer != null) {
                            lockTimer.cancel();
                            lockTimer = null;
                        }
                        isCountingDown = false;
                        sendCodeTimeTextView.setText("");
                        isVoiceRequested = false;
                        requestType = 1;
                        presenter.a();
                    }
                } else {
                    ToastUtil.a(this, R.string.login_phone_error);
                }
            }
            break;
            case R.id.tvLoginnewPhone: {
                DialogUtil2.a(this, phoneEditText);
            }
            break;
            case R.id.tvLoginnewProvision: {
                IntentUtil.a(this, "法律条款及隐私政策", "http://static.example/h5/terms.html");
            }
            break;
            case R.id.tvOfficalCard: {
                IntentUtil.a(this, officialCardTitle, officialCardLink);
            }
            break;
            case com.mmuu.travel.client.R.id.tvSendCodeAgain: {
                // Both flags are set before the guard, so even a tap ignored during a countdown
                // switches back to SMS wording and keeps the next result from sliding the layout.
                isVoiceRequested = true;
                isCodeSmsMode = true;
                if (isCountingDown) {
                    return;
                }
                requestType = 1;
                presenter.a();
            }
            break;
            case com.mmuu.travel.client.R.id.tvSendVoiceCode: {
                // 语音验证码
                isVoiceRequested = true;
                // Nothing is sent until the dialog is confirmed.
                showGpsSettingsDialog();
            }
            break;
            case R.id.oneKeyLoginButton: {
                IntentUtil.a(this);
            }
            break;
        }

    }

    @Override
    public String getPhone() {
        // Trims before conversion, unlike the next-button path, and reads the live field rather
        // than phoneNumber.
        return DialogUtil2.a(phoneEditText.getText().toString().trim());
    }

    @Override
    public String getVerCode() {
        return verCodeView.getVerCode();
    }

    @Override
    public void onSendCodeResult(String msg) {

        // A voice result (requestType 2) keeps lastSentPhone and the current step, and switches
        // the hint to voice wording. An SMS result records phoneNumber as lastSentPhone and slides
        // to the code step unless a resend button started the request. Both restart the 60 s
        // resendTimer, and an empty msg shows no toast.
        if (requestType==2) {
            // 语音获取验证码
            nextButton.setEnabled(true);
            isCodeSmsMode = false;
            if (TextUtils.isEmpty(msg)) {
            } else {
                ToastUtil.a(this, msg);
            }
            startResendCountdown();
            showCodeSentHint();
        } else {
            nextButton.setEnabled(true);
            lastSentPhone = phoneNumber;
            if (TextUtils.isEmpty(msg)) {
            } else {
                ToastUtil.a(this, msg);
            }
            startResendCountdown();
            if (!isVoiceRequested) {
                showPermissionSettingsDialog();
            }
            showCodeSentHint();
        }
    }

    @Override
    public void onSendCodeError(String msg) {
        // Re-enables the button and falls back to login_getvercode_error when msg is empty. No
        // timer is started, so the same number can be retried at once.
        nextButton.setEnabled(true);
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.a(this, R.string.login_getvercode_error);
        } else {
            ToastUtil.a(this, msg);
        }
    }

    @Override
    public int getRequestType() {
        return requestType;
    }

    @Override
    public void resetVerCode() {
        verCodeView.b();
    }

    private void showCodeSentHint() {
        // Hides both resend buttons, which come back only from a timer's onFinish.
        sendCodeAgainTextView.setVisibility(View.GONE);
        sendVoiceCodeTextView.setVisibility(View.GONE);
        try {
            // 这是验证码TEXT
            SpannableString smsCodeSpannable = new SpannableString("验证码已发送至手机：" + currentPhone);
            SpannableString voiceCodeSpannable = new SpannableString("语音验证码已发送：" + currentPhone + "，请注意查收");
            if (isCodeSmsMode) {
                // The SMS prefix is 10 characters, so the span from 10 to 10 + length colours just
                // the number. The voice prefix below is 9 characters, hence its offset of 9.
                smsCodeSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 10, currentPhone.length() + 10, SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsTextView.setText(smsCodeSpannable);
                codeTypeTextView.setText("请输入验证码");
            } else {
                voiceCodeSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 9, currentPhone.length() + 9, SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsTextView.setText(voiceCodeSpannable);
                codeTypeTextView.setText("语音验证码");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void attachPresenter(LoginContract.Presenter presenter) {
        setPageCallback(presenter);
    }
}
