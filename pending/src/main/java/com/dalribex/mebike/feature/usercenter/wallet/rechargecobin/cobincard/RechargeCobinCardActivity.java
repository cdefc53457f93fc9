/*
 * Lets the user redeem a recharge card by typing its password. A click on the recharge button
 * checks the trimmed input, shows a loading dialog and calls the presenter's recharge. initToolbar
 * exposes the trimmed password through the view contract. Results come back through
 * showRechargeResult, which dismisses the loading dialog and opens a tip dialog only when the
 * result is a failure.
 */
package com.dalribex.mebike.feature.usercenter.wallet.rechargecobin.cobincard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.dialog.CommonDialog;
import com.dalribex.mebike.dialog.LoadingDialog2;
import com.dalribex.mebike.util.ToastUtil;

public class RechargeCobinCardActivity extends BaseActivity implements CobinCardContract.CobinCardView {

    private RechargeCobinCardPresenterImpl presenter;

    private TextView rechargeButton;
    private EditText passwordEt;

    /**
     * Created on the first valid click and then reused. A null value also tells showRechargeResult
     * that no recharge was started from this screen.
     */
    private LoadingDialog2 loadingDialog;

    @Override
    public void bindPresenter(BasePresenter presenter) {
        setPresenter((CobinCardContract.CobinCardPresenter) presenter);
    }

    @Override
    public void setPresenter(CobinCardContract.CobinCardPresenter presenter) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new RechargeCobinCardPresenterImpl(this, this);
        setToolbarBackgroundColor(R.color.title_background_color);
        passwordEt = (EditText) findViewById(R.id.cobinCardPasswordEt);
        rechargeButton = (TextView) findViewById(R.id.cobinCardRechargeTextView);
        clickWithDelay(rechargeButton, 1);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "充值卡充值";
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == rechargeButton) {
            // Trimming makes whitespace-only input count as empty, so the user gets the toast
            // instead of a request being sent.
            String cardPassword = passwordEt.getText().toString().trim();
            if (TextUtils.isEmpty(cardPassword)) {
                ToastUtil.showToast(this, "请输入充值卡密码");
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog2(this);
            }
            // Shown before the request starts; only showRechargeResult dismisses it.
            loadingDialog.show();
            presenter.recharge();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_cobin_card;
    }

    @Override
    public String initToolbar() {
        // Returns the same trimmed password that the click handler checked, read fresh from the
        // field on each call.
        return passwordEt.getText().toString().trim();
    }

    @Override
    public void showRechargeResult(boolean result, String message) {
        // Without a dialog, no recharge was sent from here, so the result is ignored.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
        // A successful result gets no dialog here; only a failure shows the given message with a
        // single confirm button.
        if (!result) {
            CommonDialog.showTipDialog(this, getFragmentManagerCompat(), "充值失败", message, "好的", "",
                    R.drawable.icon_dis_certificate, null);
        }
    }

}
