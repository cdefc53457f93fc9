/*
 * Lets the user redeem a recharge card by its password. initData connects a RechargePresenter to
 * this activity as its host and to a ChangeMobilePresenter as its requester. A tap on the recharge
 * button checks the trimmed password, shows a loading dialog that is created once, and queues a
 * request to /bike/micard/pay through the presenter with a RechargeCallback. onRechargeFinished
 * then closes the dialog and either shows a failure tip or starts CobinCardSuccessActivity with
 * the money and time.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.net.ApiRequest;
import app.util2.AppUtils;
import com.dalribex.mebikeapp.base.ApiRequester;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinCardResponse;
import com.dalribex.mebikeapp.dialog.CommonTipsDialog;
import com.dalribex.mebikeapp.dialog.RechargeOrUnlockDialog;
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter;
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess.CobinCardSuccessActivity;
import com.mmuu.travel.client.R;

import java.util.HashMap;

import recharge.RechargeCallback;
import recharge.RechargePresenter;
import recharge.RechargeView;

/**
 * Card recharge screen. It sends the card password to the pay endpoint, hides the loading dialog
 * when the result arrives and on success opens the result page.
 */
public class RechargeCobinCardActivity extends BaseActivity implements RechargeView{

	public EditText passwordEditText;
	public TextView rechargeButton;
	
	public RechargePresenter rechargePresenter;
	public RechargeOrUnlockDialog loadingDialog;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_recharge_cobin_card;
	}

	@Override
	public String getTitleText() {
		return "充值卡充值";
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The presenter fields are filled here, before any click can happen, because setViewClick
		// reads host and apiRequester from the presenter. The host must be this activity for the
		// cast made when sending.
		this.rechargePresenter = new RechargePresenter(this);
		rechargePresenter.timeoutMillis = 3000L;
		rechargePresenter.host = this;
		rechargePresenter.apiRequester = new ChangeMobilePresenter(this);

		setToolbarColor(R.color.title_background_color);

		passwordEditText = (EditText)findViewById(R.id.cobinCardPasswordEt);
		
		rechargeButton = (TextView)findViewById(R.id.cobinCardRechargeTextView);
		// setViewClick picks out this button by identity.
		debounceClick(1, rechargeButton);
	}

	@Override
	public void setViewClick(View view) {
		if(view == rechargeButton){
			String password = passwordEditText.getText().toString().trim();
			// A password that is empty after trimming, such as three spaces, only shows a toast.
			// No dialog opens and no request is sent.
			if(TextUtils.isEmpty(password)){
				AppUtils.showToast("请输入充值卡密码");
				return;
			}
			
			// The dialog is created on the first tap and reused on later taps.
			if (loadingDialog == null) {
    			loadingDialog = new RechargeOrUnlockDialog(this, 0);
    		}
    		loadingDialog.show();
    		
			rechargePresenter.requestStartTime = System.currentTimeMillis();
			// Reads the field again through the presenter's host, which initData set to this
			// activity, so the value equals password.
			String cardPassword = ((RechargeCobinCardActivity) rechargePresenter.host).passwordEditText.getText().toString().trim();
			RechargeCallback callback = new RechargeCallback(rechargePresenter);
			ApiRequester apiRequester = rechargePresenter.apiRequester;
			HashMap<String, Object> params = new HashMap<>();
			// The card password is the only request parameter.
			params.put("password", cardPassword);
			rechargePresenter.addRequest(ApiRequest.request(apiRequester.activity, "/bike/micard/pay", params, false,
					callback, RechargeCobinCardResponse.class));
			
		}
	}

	@Override
	public boolean isAdoptSelect() {
		return true;
	}

	/**
	 * A failure shows the message in a tips dialog. Success opens the result page with the
	 * recharged money and time.
	 */
	public void onRechargeFinished(final String message, boolean rechargeSuccessful,
			RechargeCobinCardResponse.DataBean result) {
		// With no loading dialog, no request was started from this screen, so the result is
		// ignored.
		if(loadingDialog == null){
			return;
		}
			loadingDialog.dismiss();
		if(!rechargeSuccessful){
			CommonTipsDialog.showTips(this,getSupportFragmentManager(), "充值失败",
					message, "好的", "",R.drawable.icon_dis_certificate, true, null);
				} else {
			Intent intent = new Intent(this, CobinCardSuccessActivity.class);
			// These keys must match what CobinCardSuccessActivity reads. A null result sends 0.00
			// and an empty time.
			intent.putExtra("money", result == null ? 0.00 : result.getMoney());
			intent.putExtra("time", result == null ? "" : result.getTime());
			startActivity(intent);
		}
	}

}
