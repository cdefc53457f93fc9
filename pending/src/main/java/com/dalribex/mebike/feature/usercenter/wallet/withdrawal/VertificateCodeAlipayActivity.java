/*
 * Collects the verification code that authorizes an Alipay withdrawal. The name and account arrive
 * as intent extras and are exposed through initToolbar and showGpsSettingsDialog. The typed code
 * and the delivery mode are read through getVerCode and getCodeType. Entering a full code calls
 * withdraw, while the resend and voice links call sendVerifyCode after setting codeType. Two
 * countdown timers, seeded from the send time stored in LoginCache, hide those links for up to 60
 * seconds; startCodeTimer cancels the resend timer so that both never write to countdownTv at
 * once.
 */
package com.dalribex.mebike.feature.usercenter.wallet.withdrawal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.callback.DialogCallback;
import com.dalribex.mebike.data.LoginCache;
import com.dalribex.mebike.dialog.CommonDialog;
import com.dalribex.mebike.feature.login.ConfirmDialog;
import com.dalribex.mebike.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.widget.VerificationCodeView;

public class VertificateCodeAlipayActivity extends BaseActivity implements VertificateContract.VertificateView {

    private VertificatePresenterImpl presenter;
    private LinearLayout codeLayout;// 验证码父布局
    private TextView codeTypeTv;// 验证码类型提示
    private TextView tipsTv;// 验证码提示
    private VerificationCodeView codeView;// 验证码输入框
    private TextView resendTv;// 重新发送验证码
    private TextView countdownTv;// 验证码倒计时
    private TextView voiceCodeTv;// 发送语音验证码
    private ConfirmDialog loginDialog;// 确认弹出框，发送语音验证码
    private CountDownTimer codeTimer;// 验证码倒计时器
    private CountDownTimer resendTimer;// 验证码60秒内重新获取提示倒计时器

    /**
     * Copied from the extras once in onInitView. They stay null if the extras are missing, because
     * the catch below only logs.
     */
    private String name;
    private String account;

    private int codeType = 1;// 1为短信发送；2为语音发送

    @Override
    public void bindPresenter(BasePresenter presenter) {
        setPresenter((VertificateContract.VertificatePresenter) presenter);
    }

    @Override
    public void setPresenter(VertificateContract.VertificatePresenter presenter) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // A missing extras bundle throws here, and the catch lets the screen open anyway with a
        // null name and account.
        try {
            name = getIntent().getExtras().getString("name");
            account = getIntent().getExtras().getString("account");
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter = new VertificatePresenterImpl(this, this);
        codeLayout = (LinearLayout) findViewById(R.id.llLoginnewCode);
        codeTypeTv = (TextView) findViewById(R.id.tvLoginnewCodeType);
        tipsTv = (TextView) findViewById(com.mmuu.travel.client.R.id.tvLoginnewTips);
        codeView = (VerificationCodeView) findViewById(com.mmuu.travel.client.R.id.vercodevLoginnew);
        resendTv = (TextView) findViewById(com.mmuu.travel.client.R.id.tvSendCodeAgain);
        countdownTv = (TextView) findViewById(com.mmuu.travel.client.R.id.tvSendcodeTime);
        voiceCodeTv = (TextView) findViewById(com.mmuu.travel.client.R.id.tvSendVoiceCode);
        clickWithDelay(resendTv, 1);
        clickWithDelay(voiceCodeTv, 1);
        // Fires once the code view reports a complete code. The code itself is read back through
        // getVerCode rather than passed on.
        codeView.setOnVerCodeFinishListener(new VerificationCodeView.OnVerCodeFinishListener() {
            @Override
            public void verCodeFinish(String verCode) {
                presenter.withdraw();
            }
        });
        // Restores the lock after the screen is reopened: if a code went out under a minute ago,
        // only the remaining time is counted down instead of a fresh 60 seconds.
        startCountdownIfNeeded();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vertificate_code_alipay;
    }

    @Override
    public void setViewClick(View v) {
        switch (v.getId()) {
            case com.mmuu.travel.client.R.id.tvSendCodeAgain:
                // Reset to SMS before requesting, so a resend that follows a voice request is
                // reported as type 1 by getCodeType.
                codeType = 1;
                codeType = 1;
                presenter.sendVerifyCode();
                break;
            case com.mmuu.travel.client.R.id.tvSendVoiceCode:
                showVoiceCodeConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * 判断发送验证码时间，建立验证码提示倒计时
     */
    private void startCountdownIfNeeded() {
        long nowTime = System.currentTimeMillis();
        long sendTime = LoginCache.AccountApi.getCodeSendTime();
        // Example: a code sent 20,000 ms ago gives 20,000 < 60,000, so the resend timer runs for
        // 60,000 - 20,000 = 40,000 ms and the hint is shown immediately.
        if (nowTime - sendTime < 60 * 1000) {
            startResendTimer(60 * 1000 - nowTime + sendTime);
            showCodeSentHint();
        }
    }

    /**
     * 显示发送语音验证码的提示
     */
    private void showVoiceCodeConfirm() {
        if (loginDialog == null) {
            loginDialog = new ConfirmDialog(this);
        }
        // Ignores repeat taps while the dialog is already open.
        if (loginDialog.isShowing()) {
            return;
        }
        loginDialog.show();
        // codeType switches to voice only inside the confirm callback, so closing the dialog any
        // other way leaves the previous mode in place.
        loginDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick() {
                codeType = 2;
                presenter.sendVerifyCode();
            }
        });
    }

    /**
     * 开启验证码倒计时，倒计时结束后可重新获取
     */
    private void startCodeTimer() {
        resendTv.setVisibility(View.GONE);
        voiceCodeTv.setVisibility(View.GONE);

        // Stopping the restored countdown keeps it from ticking into countdownTv and re-showing
        // the links while this timer runs.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }

        // Built once and then reused. Cancelling before start restarts the full 60 seconds on
        // every call.
        if (codeTimer == null) {
            codeTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 45,300 ms remaining shows as "45s".
                    countdownTv.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    countdownTv.setText("");
                    resendTv.setVisibility(View.VISIBLE);
                    voiceCodeTv.setVisibility(View.VISIBLE);
                }
            };
        }
        codeTimer.cancel();
        codeTimer.start();
    }

    /**
     * 开启验证码获取倒计时，用于控制重新获取的时间间隔
     */
    private void startResendTimer(long millis) {
        resendTv.setVisibility(View.GONE);
        voiceCodeTv.setVisibility(View.GONE);

        // Unlike codeTimer, a new timer is built on each call, using the remaining duration passed
        // in by the caller.
        resendTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                countdownTv.setText("");
                resendTv.setVisibility(View.VISIBLE);
                voiceCodeTv.setVisibility(View.VISIBLE);
            }
        };
        resendTimer.cancel();
        resendTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers stops their ticks from updating views after the activity is
        // destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        if (codeView != null)
            codeView.release();
        super.onDestroy();
    }

    @Override
    public String initToolbar() {
        return name;
    }

    @Override
    public String showGpsSettingsDialog() {
        return account;
    }

    @Override
    public void showPermissionSettingsDialog() {
        // Shown with status 1. On confirm, any MyWalletActivity still in the stack is closed and a
        // new one is started, then this screen finishes.
        final CommonDialog dialog = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        dialog.setArguments(bundle);
        dialog.showDialog(getFragmentManagerCompat(), "succeed");
        dialog.setDialogCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                ActivityStack.getInstance().finishActivity(MyWalletActivity.class);
                IntentUtil.startMyWallet((Context) VertificateCodeAlipayActivity.this);
                finish();
            }
        });
    }

    /**
     * 展示失败提示，关闭后结束页面
     */
    @Override
    public void showFailure(String message) {
        // Carries status 2 plus the message as content; a confirm closes only this screen.
        final CommonDialog dialog = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 2);
        bundle.putString("content", message);
        dialog.setArguments(bundle);
        dialog.showDialog(getFragmentManagerCompat(), "succeed");
        dialog.setDialogCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                finish();
            }
        });
    }

    @Override
    public String getVerCode() {
        return codeView.getVerCode();
    }

    @Override
    public void onCodeError(String message) {
        // Restarts the full 60-second lock and refreshes the hint text for the current codeType.
        startCodeTimer();
        showCodeSentHint();
    }

    /**
     * 展示验证码已发送至手机
     */
    private void showCodeSentHint() {
        resendTv.setVisibility(View.GONE);
        voiceCodeTv.setVisibility(View.GONE);
        try {
            // Both strings are built, but only the one matching codeType is shown.
            SpannableString numString = new SpannableString("验证码已发送至手机：" + LoginCache.AccountApi.getPhone());
            SpannableString numVoiceString = new SpannableString("语音验证码已发送：" + LoginCache.AccountApi.getPhone() + "，请注意查收");
            if (codeType == 1) {
                // The SMS prefix is 10 characters long, so the highlight covers exactly the phone
                // number; an 11-digit number spans offsets 10 to 21.
                numString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 10,
                        LoginCache.AccountApi.getPhone().length() + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsTv.setText(numString);
                codeTypeTv.setText("请输入验证码");
            } else {
                // The voice prefix is one character shorter, hence the start offset of 9, giving 9
                // to 20 for an 11-digit number.
                numVoiceString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 9,
                        LoginCache.AccountApi.getPhone().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsTv.setText(numVoiceString);
                codeTypeTv.setText("语音验证码");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCodeType() {
        return codeType;
    }

}
