/*
 * Shows the outcome of a recharge-card top-up. It reads the amount and time from the launching
 * intent's extras, writes them into three text views, and closes itself when the OK button is
 * clicked.
 */
package com.dalribex.mebike.feature.usercenter.wallet.rechargecobin.cobincardsuccess;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;

public class CobinCardSuccessActivity extends BaseActivity implements CobinCardSuccessContract.CobinCardSuccessView {

    private CobinCardSuccessPresenterImpl presenter;

    private TextView okButton;
    private TextView amountTv;
    private TextView amountRmbTv;
    private TextView timeTv;

    /**
     * Defaults to 0 when the "money" extra is missing from the bundle.
     */
    private double money;
    /**
     * Replaced by the "time" extra, which becomes null if that key is absent.
     */
    private String time = "";

    @Override
    public void bindPresenter(BasePresenter presenter) {
        setPresenter((CobinCardSuccessContract.CobinCardSuccessPresenter) presenter);
    }

    @Override
    public void setPresenter(CobinCardSuccessContract.CobinCardSuccessPresenter presenter) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new CobinCardSuccessPresenterImpl(this, this);
        setToolbarBackgroundColor(R.color.title_background_color);
        if (getIntent() != null) {
            money = getIntent().getExtras().getDouble("money", 0);
            time = getIntent().getExtras().getString("time");
        }
        amountTv = (TextView) findViewById(R.id.cobinCardSuccessNumTv);
        amountRmbTv = (TextView) findViewById(R.id.cobinCardSuccessContent1RightTv);
        timeTv = (TextView) findViewById(R.id.cobinCardSuccessContent2RightTv);
        okButton = (TextView) findViewById(R.id.cobinCardSuccessOkTv);
        clickWithDelay(okButton, 1);

        // Both views use Java's double-to-string form, so 10 shows as "10.0" and "10.0元", and 12.5
        // shows as "12.5" and "12.5元".
        amountTv.setText("" + money);
        amountRmbTv.setText(money + "元");
        timeTv.setText(time);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "充值结果";
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == okButton) {
            // Finishing returns to whatever screen lies below this one in the task.
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cobin_card_success;
    }
}
