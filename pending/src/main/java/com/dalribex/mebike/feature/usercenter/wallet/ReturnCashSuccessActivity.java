/*
 * Shows a result screen built from two intent extras, "amount" and "desc", each written into its
 * own text view, with one button that only closes the screen. When an extra is absent or empty,
 * its view keeps the text the layout gives it.
 */
package com.dalribex.mebike.feature.usercenter.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.util.ResourceUtil;

public class ReturnCashSuccessActivity extends BaseActivity {

    private TextView btOk;

    private String amount = "";
    private String desc = "";

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // Any exception while reading the extras is ignored, and both fields then keep their
        // initial empty strings.
        try {
            desc = getIntent().getStringExtra("desc");
            amount = getIntent().getStringExtra("amount");
        } catch (Exception e) {

        }

        TextView tvMoney = (TextView) findViewById(R.id.tvReturnCashSucceedMoney);
        TextView tvDesc = (TextView) findViewById(R.id.tvDescReturnCashSuccess);
        btOk = (TextView) findViewById(R.id.btReturnCashSucceedOk);

        // getStringExtra yields null for a missing key, and TextUtils.isEmpty treats null and ""
        // alike, so neither value reaches setText.
        if (!TextUtils.isEmpty(amount)) {
            tvMoney.setText("" + amount);
        }

        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }

        clickWithDelay(btOk, 1);

    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        // After super runs, only a tap on btOk finishes the activity and returns to the screen
        // below it in the back stack.
        if (view == btOk) finish();
    }

    @Override
    protected String getTitleString() {
        return ResourceUtil.getString(R.string.app_name);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_returncash_succeed;
    }

}
