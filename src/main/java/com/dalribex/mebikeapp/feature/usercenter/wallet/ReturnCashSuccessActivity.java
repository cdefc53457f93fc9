/*
 * Displays the result of a deposit refund. initData reads the amount and description from the
 * launching Intent and fills each text view only when its value is non-empty, so otherwise the
 * layout's default text stays. The OK button goes through the base class's click registration to
 * setViewClick, which closes the screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;

/**
 * 类描述：退款成功
 */

public class ReturnCashSuccessActivity extends BaseActivity {

    public String amount = "";
    public String desc = "";
    public TextView okButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_returncash_succeed;
    }

    @Override
    public final String getTitleText() {
        return ResourceUtils.getString(com.umeng.umzid.R.string.app_name);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        try {
            // getStringExtra returns null when the extra is absent, and the isEmpty checks below
            // treat null and empty alike.
            desc = getIntent().getStringExtra("desc");
            amount = getIntent().getStringExtra("amount");
        } catch (Exception e) {
        }
        TextView amountTextView = (TextView) findViewById(R.id.tvReturnCashSucceedMoney);
        TextView descTextView = (TextView) findViewById(R.id.tvDescReturnCashSuccess);
        okButton = (TextView) findViewById(R.id.btReturnCashSucceedOk);
        if (!TextUtils.isEmpty(amount)) {
            amountTextView.setText("" + amount);
        }
        if (!TextUtils.isEmpty(desc)) {
            descTextView.setText(desc);
        }
        // Clicks on the OK button registered here arrive in setViewClick.
        debounceClick(1, okButton);
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final void setViewClick(View v) {
        if (v == okButton) {
            finish();
        }
    }

}
