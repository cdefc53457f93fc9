/*
 * Handles the first step of an Alipay withdrawal. The user enters a payee name and account, and
 * the confirm button is enabled only while both fields are non-empty. A tap shows a
 * WithdrawalConfirmDialog with the trimmed values. Confirming there checks the last code send
 * time, kept in preferences under the mobile number plus "tixian". Within a minute it goes
 * straight to the transfer step with the name and account. Otherwise it asks the
 * WithdrawalPresenter to send a new SMS code, and a WithdrawalRequestCallback handles the reply.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import listener.DialogActionListener;
import app.navigation.ActivityNavigator;
import app.navigation.ResourceUtils;
import prefs.SpUtils;
import app.util.CommonUtils;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter;
import com.dalribex.mebikeapp.widget.ClickIntervalTextView;
import com.mmuu.travel.client.R;

import ui.wallet.WithdrawalHost;
import ui.wallet.WithdrawalPresenter;
import ui.wallet.WithdrawalRequestCallback;
import ui.wallet.WithdrawalView;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity implements WithdrawalHost{

	public EditText nameEditText;
	public EditText alipayAccountEditText;
	public ClickIntervalTextView confirmButton;

	public WithdrawalPresenter withdrawalPresenter;
	public String name;
	public String account;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_withdrawal;
	}

	@Override
	public void setPresenter(WithdrawalView presenter) {
		this.presenter = presenter;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		nameEditText = (EditText)findViewById(R.id.nameEditText);
		alipayAccountEditText = (EditText)findViewById(R.id.alipayAccountEditText);
		confirmButton = (ClickIntervalTextView)findViewById(R.id.confirmButton);
		debounceClick(1, confirmButton);

		// Both watchers run the same check, so editing either field re-checks the pair. Emptiness
		// is tested on the raw text, before the trimming that happens on click.
		nameEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if(TextUtils.isEmpty(nameEditText.getText().toString()) || TextUtils.isEmpty(alipayAccountEditText.getText().toString())){//为空，不能点击。
					// The disabled state also swaps the background and text color, so the button
					// looks inactive.
					confirmButton.setEnabled(false);
					confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
					confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
				}else{
					confirmButton.setEnabled(true);
					confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
					confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		alipayAccountEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if(TextUtils.isEmpty(nameEditText.getText().toString()) || TextUtils.isEmpty(alipayAccountEditText.getText().toString())){//为空，不能点击。
					confirmButton.setEnabled(false);
					confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
					confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
				}else{
					confirmButton.setEnabled(true);
					confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
					confirmButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Watchers fire only when text changes, so the button has to start disabled to match the
		// empty fields.
		confirmButton.setEnabled(false);

		withdrawalPresenter = new WithdrawalPresenter(this);
		withdrawalPresenter.host = this;
		// The presenter is stored both in its own field and in the base presenter field.
		this.presenter = withdrawalPresenter;
		withdrawalPresenter.appealDetailHelper = new ChangeMobilePresenter(this);

	}
	
	@Override
	public void setViewClick(View view) {
		if (view == confirmButton) {
			// Kept in fields because the confirm listener below reads them later.
			name = nameEditText.getText().toString().trim();
			account = alipayAccountEditText.getText().toString().trim();

			WithdrawalConfirmDialog dialog = new WithdrawalConfirmDialog();
			Bundle bundle = new Bundle();
			bundle.putString("name", name);
			bundle.putString("account", account);
			// The keys "name" and "account" are the ones the dialog reads in initViews.
			dialog.setArguments(bundle);
			CommonUtils.showFragmentSafely(this, getSupportFragmentManager(), dialog);

			// Assigned after the dialog is shown, which works because it is read only when the
			// dialog's confirm button is tapped.
			dialog.confirmListener = new DialogActionListener() {

				@Override
				public void onConfirm() {
					long now = System.currentTimeMillis();
					long lastTIme = SpUtils.getLong(0, SpUtils.getString("MOBILE") +"tixian" );

					// For example, a send 30000 ms ago skips a new code and navigates, while a
					// send 61000 ms ago requests a new one.
					if (now - lastTIme < 60*1000) {
						ActivityNavigator.navigateToTransfer(WithdrawalActivity.this,name,account);
					}else {
						WithdrawalPresenter presenter = withdrawalPresenter;
						WithdrawalRequestCallback callback = new WithdrawalRequestCallback(presenter);
						// Type 1 asks for an SMS code.
						presenter.addDisposable(presenter.appealDetailHelper.sendVerifyCode(1, callback));
					}
				}
			};
		}

	}
	
	@Override
	public boolean isAdoptSelect() {
		return true;
	}
}
