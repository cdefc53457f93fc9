/*
 * Shows a recharge result. The amount and time come from the launching intent's "money" and "time"
 * extras and are written into three labels once, in initData. The OK button closes the screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.cobincardsuccess;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.base.BaseView;
import com.mmuu.travel.client.R;

/**
 * 充值卡充值成功页
 */
public class CobinCardSuccessActivity extends BaseActivity implements BaseView {

	public TextView numberTextView;
	public TextView content1TextView;
	public TextView content2TextView;
	public TextView okTextView;
	public double money;
	public String time = "";

	@Override
	public void setPresenter(Object presenter) {
		// Any other presenter type is ignored and leaves the field unchanged.
		if (presenter instanceof BasePresenter2) {
			this.presenter = (BasePresenter2) presenter;
		}
	}


	@Override
	public int getLayoutResId() {
		return R.layout.activity_cobin_card_success;
	}

	@Override
	public String getTitleText() {
		return "充值结果";
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		setToolbarColor(R.color.title_background_color);

		if (getIntent()!=null) {
			// A missing money extra reads as 0.00. A missing time extra replaces the empty default
			// with null.
			money = getIntent().getExtras().getDouble("money", 0.00);
			time = getIntent().getExtras().getString("time");
		}
		
		numberTextView = (TextView)findViewById(R.id.cobinCardSuccessNumTv);
		content1TextView = (TextView)findViewById(R.id.cobinCardSuccessContent1RightTv);
		content2TextView = (TextView)findViewById(R.id.cobinCardSuccessContent2RightTv);
		
		okTextView = (TextView)findViewById(R.id.cobinCardSuccessOkTv);
		debounceClick(1, okTextView);
		// Concatenation uses Double's text form, so 10 shows as "10.0" and 12.5 as "12.5". The
		// second label adds the 元 suffix.
		numberTextView.setText(money+"");
		content1TextView.setText(money+"元");
		content2TextView.setText(time);
	}

	@Override
	public void setViewClick(View view) {
		if(view == okTextView){
			finish();
		}
	}

	@Override
	public boolean isAdoptSelect() {
		
		return true;
	}
	
}
