/*
 * Shows a balance the user can withdraw, either a deposit or cash, and routes the screen's button
 * clicks. initData reads every setting from intent extras, picks the deposit or cash layout from
 * intentStatus, shows or hides buttons, and then builds the presenter and model. setViewClick uses
 * that presenter's model to send the refund-auditing request, so clicks depend on initData having
 * run first. The other buttons open the main page, the withdraw-progress page or the conversion
 * screen, and each passes along values read in initData.
 */
package com.dalribex.mebikeapp.feature.belletor.withdrawdeposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.data.response.cyvitro.WithdrawDepositResponse;
import com.dalribex.mebikeapp.dialog.DoubleButtonDialog;
import com.dalribex.mebikeapp.feature.belletor.detail.WithdrawCardDetailActivity;
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.conversion_mibi.ConversionMoneyActivity;
import com.mmuu.travel.client.R;

import model.WithdrawDepositModel;

import app.net.ApiRequest;

import withdraw.RefundAuditingCallback;
import withdraw.RefundAuditingListener;
import withdraw.WithdrawDepositPresenter;
import withdraw.WithdrawDepositPresenterBase;
import withdraw.WithdrawDepositView;

import app.navigation.ActivityNavigator;
import app.navigation.ResourceUtils;

public class WithdrawDepositActivity extends BaseActivity implements WithdrawDepositView {

    /**
     * Defaults to 1 when the extra is missing. A value of 1 selects the deposit layout and the
     * refund flow, and 2 makes confirm open the main page. Any other value still gets the cash
     * layout, but confirm does nothing.
     */
    public int intentStatus = 1; //用于记录页面接入点选择，并根据不通状态切换页面
    public ImageView iconImageView;
    public TextView amountTotalTextView;
    public TextView introduceTextView;
    public TextView confirmButton;
    public TextView withdrawDepositingButton;
    public WithdrawDepositPresenter withdrawPresenter;
    public TextView conversionMoneyButton; //兑换米币
    public TextView conversionProportionPop; //几倍转换标签
    /**
     * Shown with a "元" suffix and sent as "amount" to the conversion screen.
     */
    public double totalAmount; //提现金额或者保证金的总金额
    /**
     * Only read when intentStatus is 1; a value of 2 swaps the confirm button for the withdrawing
     * button.
     */
    public int pritaRixStatus;
    /**
     * A value of 2 sends the refund request at once; any other value asks for confirmation in a
     * dialog first.
     */
    public int refundGuaranteeStatus;
    /**
     * getStringExtra gives null when the extra is absent, and that null is passed on to the
     * progress page.
     */
    public String withdrawApplicationId; //押金申请退款ID（保证金）
    /**
     * Defaults to 0. In cash mode any value other than 1 shows a label, e.g. 1.5 becomes "1.5倍转换"
     * and 2 becomes "2.0", because a double is concatenated.
     */
    public double conversionRatio; //用于记录米币转换比例
    public ImageView backgroundImageView;
    public int conversionFlag; //米币开关，0位关闭

    @Override
    public final void setViewClick(View v) {
        // Reference comparison works because these fields hold the exact views looked up in
        // initData.
        if (v == confirmButton) {
            int status = intentStatus;
            if (status == 1) {
                if (refundGuaranteeStatus == 2) {
                    new RefundAuditingListener(withdrawPresenter);
                    WithdrawDepositModel model = withdrawPresenter.model;
                    // Posts to "/bike/refund/auditing" with no parameters. The response is parsed
                    // as WithdrawDepositResponse and handled by a callback bound to the
                    // presenter's model.
                    ApiRequest.request(model.context, "/bike/refund/auditing", null, true,
                            new RefundAuditingCallback(model), WithdrawDepositResponse.class);
                } else {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    DoubleButtonDialog.DoubleButtonListener listener = new DoubleButtonDialog.DoubleButtonListener() {
                        @Override
                        public void onCancelClicked() {

                        }

                        @Override
                        public void onConfirmClicked() {
                            new RefundAuditingListener(withdrawPresenter);
                            WithdrawDepositModel model = withdrawPresenter.model;
                            ApiRequest.request(model.context, "/bike/refund/auditing", null, true,
                                    new RefundAuditingCallback(model), WithdrawDepositResponse.class);
                        }
                    };
                    DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog();
                    Bundle bundle = new Bundle();
                    // Passes the deposit hint text to the dialog as a resource id under
                    // "contentResId".
                    bundle.putInt("contentResId", R.string.withdraw_deposit_vip_cash_pledge_hint);
                    doubleButtonDialog.setArguments(bundle);
                    doubleButtonDialog.show(fragmentManager, "doubleDialog");
                    // Set after show(); show() commits its fragment transaction asynchronously, so
                    // this field is set before the dialog's view is created.
                    doubleButtonDialog.listener = listener;
                }
            } else if (status == 2) {
                ActivityNavigator.openMainPage(0, this);
            }
        } else if (v == withdrawDepositingButton) {
            // Progress type 3 together with the stored application id.
            ActivityNavigator.openWithdrawProgress(3, withdrawApplicationId, this);
        } else if (v == conversionMoneyButton) {
            // The conversion screen gets the ratio, the amount and intentType 1.
            double ratio = conversionRatio;
            double amount = totalAmount;
            Intent intent = new Intent();
            intent.setClass(this, ConversionMoneyActivity.class);
            intent.putExtra("ratio", ratio);
            intent.putExtra("amount", amount);
            intent.putExtra("intentType", 1);
            startActivity(intent);
        }
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        int status = intentStatus;
        // Opens the detail screen behind the "history record" right button and passes the current
        // intentStatus along.
        Intent intent = new Intent(this, WithdrawCardDetailActivity.class);
        intent.putExtra("intentStatus", status);
        ActivityNavigator.prepareIntent(this, intent);
        startActivity(intent);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public final int getRightButtonTextResId() {
        return R.string.history_record;
    }

    @Override
    public final void initData(Bundle bundle) {
        findViewById(android.R.id.content).setBackgroundResource(R.color.background_color);
        // Each extra falls back to a default when missing: status 1, amount 0, the two status
        // values 0, ratio 0 and the conversion switch 0.
        intentStatus = getIntent().getIntExtra("intentStatus", 1);
        totalAmount = getIntent().getDoubleExtra("amount", 0);
        pritaRixStatus = getIntent().getIntExtra("pritaRixStatus", 0);
        refundGuaranteeStatus = getIntent().getIntExtra("refundGuaranteeStatus", 0);
        withdrawApplicationId = getIntent().getStringExtra("withdrawApplicationId");
        conversionRatio = getIntent().getDoubleExtra("conversionRatio", 0);
        conversionFlag = getIntent().getIntExtra("conversionFlag",0);

        iconImageView = findViewById(R.id.iconImageView);
        amountTotalTextView = findViewById(R.id.amountTotalTextView);
        introduceTextView = findViewById(R.id.introduceTextView);
        confirmButton = findViewById(R.id.confirmButton);
        withdrawDepositingButton = findViewById(R.id.withdrawDepositingButton);
        conversionMoneyButton = findViewById(R.id.conversionMoneyButton);
        conversionProportionPop = findViewById(R.id.conversionProportionPop);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        ImageView noDataImageView = findViewById(R.id.noDataImageView);
        TextView noDataTextView = findViewById(R.id.noDataTextView);
        // Deposit mode hides the conversion controls by not touching them, and cash mode ignores
        // pritaRixStatus.
        if (intentStatus == 1) {
            //判断接入点
            setTitle(R.string.withdraw_deposit_vip_cash_pledge_title);
            introduceTextView.setText(getString(R.string.withdraw_deposit_vip_cash_pledge_title));
            iconImageView.setImageResource(R.mipmap.withdraw_deposit_cash_pledge_icon);
            if (pritaRixStatus == 2) {
                confirmButton.setVisibility(View.GONE);
                withdrawDepositingButton.setVisibility(View.VISIBLE);
            }
        } else {
            setTitle(R.string.withdraw_deposit_cash_title);
            introduceTextView.setText(getString(R.string.withdraw_deposit_cash_title));
            iconImageView.setImageResource(R.mipmap.withdraw_deposit_cash_icon);
            //开关打开时显示兑换按钮，比例不为1时显示倍数标签
            double proportion = conversionRatio;
            // Both conversion controls stay as the layout sets them unless the switch is non-zero;
            // a ratio of exactly 1 shows the button without the multiplier label.
            if (conversionFlag != 0) {
                conversionMoneyButton.setVisibility(View.VISIBLE);
                if (proportion != 1) {
                    conversionProportionPop.setVisibility(View.VISIBLE);
                    conversionProportionPop.setText(proportion + "倍转换");
                }
            }
        }
        // The amount is formatted by ResourceUtils, then "元" is appended, e.g. 0 when no amount
        // extra was passed.
        amountTotalTextView.setText(ResourceUtils.formatMoney(totalAmount) + "元");
        debounceClick(1, confirmButton);
        debounceClick(1, withdrawDepositingButton);
        debounceClick(1, backgroundImageView);
        debounceClick(1, conversionMoneyButton);
        // One presenter object is stored both in the base presenter field and in
        // withdrawPresenter; its view and model are set here because the confirm path reads
        // withdrawPresenter.model.
        WithdrawDepositPresenter withdrawDepositPresenter = new WithdrawDepositPresenter(this);
        withdrawDepositPresenter.view = this;
        presenter = withdrawDepositPresenter;
        withdrawDepositPresenter.model = new WithdrawDepositModel(this);
        withdrawPresenter = withdrawDepositPresenter;
    }

    @Override
    public final void setPresenter(BasePresenter basePresenter) {
        // Casts to WithdrawDepositPresenterBase, so passing any other presenter type throws
        // ClassCastException.
        presenter = (WithdrawDepositPresenterBase) basePresenter;
    }
}
