/*
 * Shows one of two withdrawal screens, chosen by the intentStatus intent extra, with the amount
 * that was passed in and buttons that lead to the next step. onInitView reads every value from
 * intent extras once and fills the views for the chosen branch. It creates the presenter only
 * after that, so later taps see fixed state. setViewClick dispatches taps by comparing the tapped
 * view against the stored fields, and the toolbar's right button forwards intentStatus. On the
 * second branch, showConversionRatio adds a conversion entry only when the conversionFlag extra is
 * non-zero.
 */
package com.dalribex.mebike.feature.belletor.withdrawdeposit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.dialog.CommonDialog;
import com.dalribex.mebike.dialog.DialogUtils;
import com.dalribex.mebike.feature.belletor.withdrawdeposit.conversion_mibi.ConversionMoneyActivity;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;

/**
 * @Description 提现中／已提现／提现失败
 */
public class WithdrawDepositActivity extends BaseActivity implements WithdrawDepositContract.View2 {

    /**
     * Selects the branch in onInitView and setViewClick, and is also the fallback when the extra
     * is absent. Any value other than 1 takes the else branch in onInitView, while setViewClick
     * acts only on 1 and 2.
     */
    private int intentStatus = 1; //默认是提现保证金
    private double amount;
    /**
     * Checked only in the intentStatus 1 branch, where a value of 2 hides the confirm button and
     * shows withdrawDepositingButton instead. The extra defaults to 0.
     */
    private int pritaRixStatus;
    /**
     * Shown through showConversionRatio and handed unchanged, together with amount, to
     * ConversionMoneyActivity. It is 0 when the extra is missing.
     */
    private double conversionRatio;
    private ImageView iconImageView;
    private TextView amountTotalTextView;
    private TextView introduceTextView;
    private TextView confirmButton;
    private TextView withdrawDepositingButton;
    private TextView conversionMoneyButton;
    private TextView conversionRatioTextView;
    private ImageView backgroundImageView;
    private ImageView noDataImageView;
    private TextView noDataTextView;
    private WithdrawDepositContract.Presenter presenter;
    private String withdrawApplicationId;
    /**
     * Decides whether a confirm tap on intentStatus 1 goes through a confirmation dialog. A value
     * of 2 skips the dialog, and any other value, including the default 0, shows it.
     */
    private int refundGuaranteeStatus;

    /**
     * Gate for showConversionRatio: the default 0 leaves the conversion button and ratio label in
     * their layout state.
     */
    private int conversionFlag;

    @Override
    public void bindPresenter(BasePresenter presenter) {
        attachPresenter((WithdrawDepositContract.Presenter) presenter);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getRightButtonResId() {
        return R.string.history_record;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.background_color);
        // Every extra has a default, so a bare intent gives intentStatus 1, zero amount and ratio,
        // status 0 and a null withdrawApplicationId.
        intentStatus = getIntent().getIntExtra("intentStatus", 1);
        amount = getIntent().getDoubleExtra("amount", 0d);
        pritaRixStatus = getIntent().getIntExtra("pritaRixStatus", 0);
        refundGuaranteeStatus = getIntent().getIntExtra("refundGuaranteeStatus", 0);
        withdrawApplicationId = getIntent().getStringExtra("withdrawApplicationId");
        conversionRatio = getIntent().getDoubleExtra("conversionRatio", 0d);
        conversionFlag = getIntent().getIntExtra("conversionFlag", 0);

        // Ids are taken from two R classes, and each one must belong to the inflated layout for
        // the calls below to reach a view.
        iconImageView = findViewById(com.mmuu.travel.client.R.id.iconImageView);
        amountTotalTextView = findViewById(R.id.amountTotalTextView);
        introduceTextView = findViewById(com.mmuu.travel.client.R.id.introduceTextView);
        confirmButton = findViewById(com.mmuu.travel.client.R.id.confirmButton);
        withdrawDepositingButton = findViewById(R.id.withdrawDepositingButton);
        conversionMoneyButton = findViewById(R.id.conversionMoneyButton);
        conversionRatioTextView = findViewById(R.id.conversionProportionPop);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        noDataImageView = findViewById(com.mmuu.travel.client.R.id.noDataImageView);
        noDataTextView = findViewById(com.mmuu.travel.client.R.id.noDataTextView);


        if (intentStatus == 1) {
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
            // Only the non-1 branch can show the conversion entry, and even here it returns early
            // when conversionFlag is 0.
            showConversionRatio(conversionRatio);
        }

        // ResourceUtil.a formats the amount before the 元 suffix is appended; with no extra the
        // amount is 0.
        amountTotalTextView.setText(ResourceUtil.a(amount) + "元");
        // Each of these four views has a matching branch in setViewClick.
        clickWithDelay(confirmButton, 1);
        clickWithDelay(withdrawDepositingButton, 1);
        clickWithDelay(backgroundImageView, 1);
        clickWithDelay(conversionMoneyButton, 1);
        // Built last, after all extras and views are set, and kept in the field that setViewClick
        // calls.
        presenter = new WithdrawDepositPresenter(this, this);
    }


    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        // On intentStatus 1 the presenter call runs at once when refundGuaranteeStatus is 2.
        // Otherwise it waits for the dialog's confirm, and cancel does nothing. intentStatus 2
        // goes to IntentUtil.g instead, and any other value ignores the tap.
        if (v == confirmButton) {
            if (intentStatus == 1) {
                if (refundGuaranteeStatus == 2) {
                    presenter.a();
                } else {
                    DialogUtils.a(i(), R.string.withdraw_deposit_vip_cash_pledge_hint, new DialogUtils.DialogListener() {
                        @Override
                        public void onConfirm() {
                            presenter.a();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                }
            } else if (intentStatus == 2) {
                IntentUtil.g(WithdrawDepositActivity.this, 0);
            }
        } else if (v == withdrawDepositingButton) {
            // withdrawApplicationId comes straight from the intent and is null if that extra was
            // not supplied.
            IntentUtil.a(WithdrawDepositActivity.this, withdrawApplicationId, 3); //跳入提现中页面
        } else if (v == conversionMoneyButton) {
            // Forwards the same ratio and amount this screen received.
            ConversionMoneyActivity.Companion.a(this, conversionRatio, amount);
        } else if (v == backgroundImageView) {
        }
    }

    @Override
    public void setRightButtonClickListener(View v) {
        super.setRightButtonClickListener(v);
        // Forwards intentStatus unchanged to IntentUtil.c.
        IntentUtil.c(WithdrawDepositActivity.this, intentStatus);
    }

    public void attachPresenter(WithdrawDepositContract.Presenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    public void showDialog(String massage) {
        // Displays massage with the i_know_button label and the icon_dis_certificate drawable.
        CommonDialog.a(this, i(), null, massage, getString(R.string.i_know_button), null, R.drawable.icon_dis_certificate, null);

    }

    public void showConversionRatio(double ratio) {
        // Example: conversionFlag 1 and ratio 1.5 make both views visible with the text 1.5倍转换. A
        // ratio of 2 prints as 2.0倍转换 because the double is concatenated directly.
        if (conversionFlag == 0) return;
        conversionMoneyButton.setVisibility(View.VISIBLE);
        conversionRatioTextView.setVisibility(View.VISIBLE);
        conversionRatioTextView.setText(ratio + "倍转换");
    }
}
