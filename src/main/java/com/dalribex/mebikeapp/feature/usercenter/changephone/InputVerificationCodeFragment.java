/*
 * Shows the code-entry step for the phone number passed in the arguments. It starts a countdown
 * for whatever is left of the activity's 60 s send window and picks SMS or voice tip text from the
 * activity's phoneMode. Tapping resend asks the presenter for a new SMS code. A successful send
 * arrives in onCodeSent, which restamps lastSendTime and restarts the timer at a full 60 s. The
 * voice option opens a VercodeDialog instead. onRequestEnd shows a tips dialog whose confirm
 * action navigates on with the phone number. The timer is cancelled and the code view released as
 * the view and fragment are torn down.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.feature.login.VercodeDialog;
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener;
import com.dalribex.mebikeapp.feature.usercenter.IdentifyVerificationActivity;
import com.dalribex.mebikeapp.widget.VerificationCodeView;
import com.mmuu.travel.client.R;

import app.callbacks.CallbackRouter;
import app.navigation.ActivityNavigator;

import listener.DialogActionListener;

import presenter.CodeCountDownTimer;
import usercenter.UserCenterModel;
import usercenter.UserCenterPresenter;
import usercenter.UserCenterView;

public class InputVerificationCodeFragment extends BaseFragment implements UserCenterView, View.OnClickListener {
    public UserCenterPresenter userCenterPresenter;
    public String phone;
    public VerificationCodeView codeView;
    public TextView resendText;
    public TextView timerText;
    public TextView codeTypeText;
    public TextView voiceText;
    public TextView tipsText;
    public CountDownTimer countDownTimer;
    /**
     * Duration handed to the next timer. initData derives it from lastSendTime, for example 45000
     * when the code was sent 15 s earlier, and onCodeSent resets it to 60000.
     */
    public long remainingMillis;
    public VercodeDialog loginTipsDialog;

    @Override
    public final void attachPresenter(BasePresenter presenter) {
        // initData later replaces this with a new UserCenterModel, so the presenter used for
        // resends is the one built there.
        userCenterPresenter = (UserCenterPresenter) presenter;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_input_verification_code;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        codeTypeText = (TextView) rootView.findViewById(R.id.loginCodeTypeTextView);
        tipsText = (TextView) rootView.findViewById(R.id.tvLoginnewTips);
        codeView = (VerificationCodeView) rootView.findViewById(R.id.vercodevLoginnew);
        resendText = (TextView) rootView.findViewById(R.id.tvSendCodeAgain);
        timerText = (TextView) rootView.findViewById(R.id.tvSendcodeTime);
        voiceText = (TextView) rootView.findViewById(R.id.tvSendVoiceCode);
        resendText.setOnClickListener(this);
        voiceText.setOnClickListener(this);

        if (getArguments() != null) {
            phone = getArguments().getString("phone");
        }

        codeView.getEtFocus();// 设置获取焦点
        codeView.clearInput();
        codeView.setOnVerCodeFinishListener(new CallbackRouter(11, this));

        long now = System.currentTimeMillis();
        // This is the same window arithmetic the number step uses, so the countdown continues
        // rather than restarting when this step opens.
        remainingMillis = ((ChangePhoneActivity) getActivity()).lastSendTime + 60000L - now;
        userCenterPresenter = new UserCenterModel(getActivity(), this);

        resendText.setVisibility(View.GONE);
        voiceText.setVisibility(View.GONE);
        try {
            SpannableString codeMsg = new SpannableString("验证码已发送至手机：" + phone);
            SpannableString voiceMsg = new SpannableString("语音验证码已发送：" + phone + "，请注意查收");

            // The highlight span starts right after each prefix. The SMS prefix is 10 characters,
            // so an 11-digit number is coloured over indexes 10 to 21. The voice prefix is 9
            // characters, so the span stops before the trailing notice.
            if (((ChangePhoneActivity) getActivity()).phoneMode == 1) {
                codeMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 10, phone.length() + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsText.setText(codeMsg);
                codeTypeText.setText("请输入验证码");
            } else {
                voiceMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 9, phone.length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsText.setText(voiceMsg);
                codeTypeText.setText("语音验证码");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        startCountDown();
    }

    @Override
    public final void onStatusChanged(int status) {
    }

    @Override
    public final void openIdentifyVerification() {
        Intent intent = new Intent(getContext(), IdentifyVerificationActivity.class);
        intent.putExtra("phone", phone);
        getContext().startActivity(intent);
    }

    @Override
    public final void onRequestEnd() {
        CommonTipsDialog dialog = new CommonTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 11);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "succeed");
        dialog.listener = new DialogActionListener() {
            @Override
            public final void onConfirm() {
                FragmentActivity activity = getActivity();
                ActivityNavigator.startPage(1, phone, activity);
            }
        };
    }

    public final void startCountDown() {
        // Any running timer is cancelled first so that two timers never update the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        timerText.setVisibility(View.VISIBLE);
        // If remainingMillis is zero or negative, CountDownTimer.start calls onFinish at once
        // instead of ticking.
        countDownTimer = new CodeCountDownTimer(this, remainingMillis);
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public final void onCodeSent() {
        // A code was just sent, so the full window applies again.
        remainingMillis = 60000L;
        resendText.setVisibility(View.GONE);
        codeView.getEtFocus();// 设置获取焦点
        codeView.clearInput();
        ((ChangePhoneActivity) getActivity()).lastSendTime = System.currentTimeMillis();
        startCountDown();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSendCodeAgain:
                ((ChangePhoneActivity) getActivity()).phoneMode = 1;
                userCenterPresenter.sendVerificationCode(1, phone);
                break;
            case R.id.tvSendVoiceCode:
                // The dialog is created once and reused, and the isShowing check stops a repeated
                // tap from showing it a second time.
                if (loginTipsDialog == null) {
                    loginTipsDialog = new VercodeDialog(getActivity());
                }
                if (loginTipsDialog.isShowing()) return;
                loginTipsDialog.show();
                loginTipsDialog.listener = new DispatchingListener(this, 13);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        if (codeView != null) codeView.release();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled here, with the views, so that no tick runs against a destroyed
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (codeView != null) codeView.release();
    }
}
