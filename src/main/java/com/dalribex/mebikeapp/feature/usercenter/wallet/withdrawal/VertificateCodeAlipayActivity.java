/*
 * Handles the second step of an Alipay withdrawal. The user types a verification code, and once
 * the code view reports it complete, the code, real name and account from the intent are sent to
 * /bike/alipay/transfer through a VerificationPresenter. Codes can be re-sent by SMS or requested
 * by voice through a dialog. The last send time is kept in preferences under the stored mobile
 * number plus "tixian", the same key WithdrawalActivity checks. Opening this screen within a
 * minute of a send therefore resumes the countdown instead of offering a resend. Both timers and
 * the code view are released in onDestroy.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.ApiRequest;
import prefs.SpUtils;
import com.dalribex.mebikeapp.base.ApiRequester;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter;
import com.dalribex.mebikeapp.feature.login.VercodeDialog;
import com.dalribex.mebikeapp.widget.VerificationCodeView;
import com.velnono.network.data.BaseResponse;
import com.mmuu.travel.client.R;

import ui.wallet.CountdownTimer;
import ui.wallet.ResendCodeListener;
import ui.wallet.ResendCountdownTimer;
import ui.wallet.SendCodeCallback;
import ui.wallet.VerificationHost;
import ui.wallet.VerificationPresenter;
import ui.wallet.VerificationRequestCallback;
import ui.wallet.VerificationView;

import java.util.HashMap;

/**
 * 提现
 */
public class VertificateCodeAlipayActivity extends BaseActivity implements VerificationHost{

	public TextView typeTextView;
	public TextView tipsTextView;
	public VerificationCodeView codeView;
	public TextView sendAgainTextView;
	public TextView countdownTextView;
	public TextView voiceCodeTextView;
	public ResendCountdownTimer sendCodeTimer;
	public VercodeDialog voiceDialog;// 语音验证码弹窗
	public int codeType = 1;//1短信验证码，其余为语音验证码
	public CountdownTimer countDownTimer;// 上次发送后剩余时间倒计时

	public VerificationPresenter verificationPresenter;

	public String realName;
	public String account;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_vertificate_code_alipay;
	}

	@Override
	public void setPresenter(VerificationView presenter) {
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		try {
			// Any failure here, such as missing extras, is printed and leaves name and account
			// null. They are then sent as they are.
			realName = getIntent().getExtras().getString("name");
			account = getIntent().getExtras().getString("account");
		} catch (Exception e) {
			e.printStackTrace();
		}

		verificationPresenter = new VerificationPresenter(this);
		// The host must be this activity, because the code listener and the send click cast it
		// back to read its fields.
		verificationPresenter.host = this;
		verificationPresenter.appealDetailHelper = new ChangeMobilePresenter(this);

		LinearLayout codeLinearLayout = (LinearLayout)findViewById(R.id.llLoginnewCode);
		typeTextView = (TextView)findViewById(R.id.tvLoginnewCodeType);
		tipsTextView = (TextView)findViewById(R.id.tvLoginnewTips);
		codeView = (VerificationCodeView)findViewById(R.id.vercodevLoginnew);
		sendAgainTextView = (TextView)findViewById(R.id.tvSendCodeAgain);
		countdownTextView = (TextView)findViewById(R.id.tvSendcodeTime);
		voiceCodeTextView = (TextView)findViewById(R.id.tvSendVoiceCode);
		debounceClick(1, sendAgainTextView);
		debounceClick(1, voiceCodeTextView);
		
		// Fires when the code view reports a finished code. The code that gets sent is read again
		// from the view, not taken from the callback argument.
		codeView.setOnVerCodeFinishListener(new VerificationCodeView.OnVerCodeFinishListener() {
			
			@Override
			public void verCodeFinish(String vercode) {
				VerificationPresenter presenter = verificationPresenter;
				VertificateCodeAlipayActivity host = (VertificateCodeAlipayActivity) presenter.host;
				String verCode = host.codeView.getVerCode();
				String name = host.realName;
				String payeeAccount = host.account;
				VerificationRequestCallback callback = new VerificationRequestCallback(presenter);
				ApiRequester apiRequester = presenter.appealDetailHelper;
				HashMap<String, Object> params = new HashMap<>();
				params.put("VerifyCode", verCode);
				params.put("realName", name);
				params.put("payeeAccount", payeeAccount);
				presenter.addDisposable(ApiRequest.request(apiRequester.activity, "/bike/alipay/transfer", params, true,
						callback, BaseResponse.class));
			}
		});
		
		// 距上次发送不足一分钟时继续倒计时
		long now = System.currentTimeMillis();
		// Uses the same key that WithdrawalActivity checks. A stored value of 0 makes the gap far
		// larger than a minute, so no countdown starts.
		long lastTIme = SpUtils.getLong(0, SpUtils.getString("MOBILE") +"tixian" );
		
		if (now - lastTIme < 60*1000) {
			sendAgainTextView.setVisibility(View.GONE);
			voiceCodeTextView.setVisibility(View.GONE);
			// The remaining time is 60000 minus the time elapsed. For example, a send 20000 ms ago
			// leaves 40000 ms.
			long restTIme = 60*1000 - now + lastTIme;
			countDownTimer = new CountdownTimer(VertificateCodeAlipayActivity.this, restTIme);
			countDownTimer.cancel();
			countDownTimer.start();
			// codeType is still its initial 1 here, so the SMS wording is shown.
			showCodeSentTips();
		}
	}
	
	@Override
	public void setViewClick(View view) {
		switch (view.getId()) {
		case R.id.tvSendCodeAgain:// 重新发送
			{
				// The type is set before it is read back through the host, so this button always
				// asks for code type 1, the SMS code.
				codeType = 1;
				VerificationPresenter presenter = verificationPresenter;
				int type = ((VertificateCodeAlipayActivity) presenter.host).codeType;
				SendCodeCallback callback = new SendCodeCallback(presenter);
				presenter.addDisposable(presenter.appealDetailHelper.sendVerifyCode(type, callback));
				break;
			}
		case R.id.tvSendVoiceCode:// 语音验证码弹窗
			if (voiceDialog == null) {
				voiceDialog = new VercodeDialog(this);
			}
			// A tap while the dialog is already showing does nothing.
			if (voiceDialog.isShowing()) {
				
			}else {
				voiceDialog.show();
				// A new listener tied to this activity is attached each time the dialog is shown.
				voiceDialog.listener = new ResendCodeListener(this);
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean isAdoptSelect() {
		
		return true;
	}
	
	/**
	 * Starts the full resend countdown after a send. It hides the resend buttons, cancels and
	 * drops any countdown resumed in initData so only one timer runs, and restarts the single
	 * ResendCountdownTimer.
	 */
	public void startCountDown(String mobileVerifyId) {

		sendAgainTextView.setVisibility(View.GONE);
		voiceCodeTextView.setVisibility(View.GONE);
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		if (sendCodeTimer == null) {
			sendCodeTimer = new ResendCountdownTimer(this);
		}
		sendCodeTimer.cancel();
		sendCodeTimer.start();
		showCodeSentTips();

	}

	/**
	 * Hides the resend options and shows where the code was sent, with the phone number colored.
	 */
	public void showCodeSentTips() {
		sendAgainTextView.setVisibility(View.GONE);
		voiceCodeTextView.setVisibility(View.GONE);
		try {
			SpannableString ss = new SpannableString("验证码已发送至手机："+ SpUtils.getString("MOBILE"));
			
			SpannableString ssv = new SpannableString("语音验证码已发送："+ SpUtils.getString("MOBILE")+"，请注意查收");
			if (codeType == 1) {
				// The SMS prefix is 10 characters long, so the span starting at 10 covers exactly
				// the number. The voice prefix is 9 characters, hence the 9 below.
				ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 10, 10+SpUtils.getString("MOBILE").length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tipsTextView.setText(ss);
				typeTextView.setText("请输入验证码");
			}else {
				ssv.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B218")), 9, 9+SpUtils.getString("MOBILE").length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tipsTextView.setText(ssv);
				typeTextView.setText("语音验证码");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Both timers are cancelled and cleared, and the code view released, before the base class
		// tears the screen down.
		if (sendCodeTimer != null) {
			sendCodeTimer.cancel();
			sendCodeTimer = null;
		}
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		if (codeView != null) {
			codeView.release();
		}
		
		
		super.onDestroy();
	}

}
