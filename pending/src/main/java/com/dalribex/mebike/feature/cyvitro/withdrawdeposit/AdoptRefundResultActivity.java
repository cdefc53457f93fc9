/*
 * Shows the two-step progress of an adoption deposit withdrawal or refund. onInitView reads
 * intentType (default 1), orderNo and withdrawApplicationId from the launching intent and binds
 * the step views. It then creates the presenter and asks it for refund progress when intentType is
 * 2, or withdrawal progress otherwise. The three intent values are handed back through
 * initToolbar, showGpsSettingsDialog and showPermissionSettingsDialog. showFirstProgress and
 * showSucceedProgress paint the first and second step from a progress entry, and a back press with
 * intentType 5 routes to the user center first.
 */
package com.dalribex.mebike.feature.cyvitro.withdrawdeposit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.cyvitro.AdoptRefundProgressResponse;
import com.dalribex.mebike.feature.usercenter.UserCenterActivity;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;

/**
 * 认养押金提现/退款结果页面
 */

public class AdoptRefundResultActivity extends BaseActivity implements AdoptRefundContract.AdoptRefundView {

    private AdoptRefundContract.AdoptRefundPresenter presenter; // MVP模式的Presenter

    private ImageView firstResultIcon;
    private ImageView firstLineView;
    private TextView firstResultIntroText;
    private TextView withdrawDepositStartDateText;
    private ImageView bottomLineView;
    private ImageView succeedIconView;
    private TextView succeedIntroTitleText, succeedIntroText, succeedDateText;
    private String orderNo;
    private String withdrawApplicationId;
    /**
     * Drives both the request and the styling: 2 loads refund progress and anything else loads
     * withdrawal progress. Types 1 and 2 get the adopt icons and colors, and 5 also changes back
     * navigation. Stays 0 if the activity has no intent.
     */
    private int intentType;


    @Override
    public void setPresenter(BasePresenter presenter) {
        // Casts without checking, so a presenter that is not an AdoptRefundPresenter throws
        // ClassCastException here.
        bindPresenter((AdoptRefundContract.AdoptRefundPresenter) presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw_deposit_result;
    }

    @Override
    protected void onInitView(final Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.title_background_color);

        if (getIntent() != null) {
            // Falls back to 1 when the extra is missing, so a plain launch behaves as an adopt
            // withdrawal; the two strings stay null if their extras are absent.
            intentType = getIntent().getIntExtra("intentType", 1);
            orderNo = getIntent().getStringExtra("orderNo");
            withdrawApplicationId = getIntent().getStringExtra("withdrawApplicationId");
        }

        firstResultIcon = (ImageView) findViewById(R.id.firstResultIcon);
        firstResultIntroText = (TextView) findViewById(R.id.firstResultIntroduce);
        withdrawDepositStartDateText = (TextView) findViewById(R.id.withdrawDepositStartDateTextView);
        firstLineView = (ImageView) findViewById(R.id.firstLine);
        bottomLineView = (ImageView) findViewById(R.id.bottomLine);

        succeedIconView = (ImageView) findViewById(R.id.withdrawDepositSucceedIcon);
        succeedIntroTitleText = (TextView) findViewById(R.id.withdrawDepositSucceedIntroduceTextView);
        succeedIntroText = (TextView) findViewById(R.id.withdrawDepositSucceedIntroduce);
        succeedDateText = (TextView) findViewById(R.id.withdrawDepositSucceedDateTextView);

        // Views are looked up before the presenter exists and loading starts, so any progress
        // callback finds the fields already bound.
        presenter = new AdoptRefundPresenterImpl(this, this);
        if (intentType == 2) { // 退款
            presenter.loadRefundProgress();
            setTitle(R.string.refund_deposit_result_title);
        } else {
            presenter.loadWithdrawProgress();
            setTitle(R.string.withdraw_deposit_result_title);
        }
    }

    /**
     * Returns the order number read from the intent, or null if that extra was absent.
     */
    @Override
    public String initToolbar() {
        return orderNo;
    }

    /**
     * Returns the withdraw application id read from the intent, or null if that extra was absent.
     */
    @Override
    public String showGpsSettingsDialog() {
        return withdrawApplicationId;
    }

    /**
     * Returns the type read from the intent, so callers see the same 1/2/5 value that chose the
     * request and styling here.
     */
    @Override
    public int showPermissionSettingsDialog() {
        return intentType;
    }

    @Override
    public void showFirstProgress(AdoptRefundProgressResponse.DataBean progressSucceedEntity) {
        // Types 1 and 2 draw the first step in the adopt orange. Any other type, such as 5, uses
        // the other icon with the yellow line and the default text color.
        if (intentType == 1 || intentType == 2) {
            firstResultIcon.setImageResource(R.mipmap.adopt_withdraw_deposit_progress_1);
            firstLineView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF5B39));
            firstResultIntroText.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39));
        } else {
            firstResultIcon.setImageResource(R.mipmap.infinite_withdraw_deposit_progress_1_select);
            firstLineView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFD176));
            firstResultIntroText.setTextColor(ContextCompat.getColor(this, R.color.text_first_color));
        }
        // The entry must be non-null; its detail and time fill the step text whatever the type.
        firstResultIntroText.setText(progressSucceedEntity.getDetail());
        withdrawDepositStartDateText.setText(progressSucceedEntity.getTime());


    }

    @Override
    public void showSucceedProgress(AdoptRefundProgressResponse.DataBean progressSucceedEntity) {
        // Detail and remark are written for every status, so a step that has not been reached
        // still shows its texts, only without a date.
        succeedIntroText.setText(progressSucceedEntity.getDetail());
        succeedIntroTitleText.setText(progressSucceedEntity.getRemark());
        // Only a positive status reveals the date and colors the second step. At 0 or below, the
        // date view keeps its layout visibility and the line and icon stay as laid out.
        if (progressSucceedEntity.getStatus() > 0) {
            succeedDateText.setVisibility(View.VISIBLE);
            ResourceUtil.setText(succeedDateText, progressSucceedEntity.getTime());
            if (intentType == 1 || intentType == 2) {
                bottomLineView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF5B39));
                succeedIconView.setImageResource(R.mipmap.adopt_withdraw_deposit_progress_2_select);
                succeedIntroText.setTextColor(ContextCompat.getColor(this, R.color.color_FF5B39));
            } else {
                bottomLineView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFD176));
                succeedIconView.setImageResource(R.mipmap.infinite_withdraw_deposit_progress_2_select);
                // In the non-adopt palette, status 1 uses the normal text color and 2 a red one; a
                // status above 2 keeps the text color the layout gave it.
                if (progressSucceedEntity.getStatus() == 1) {
                    succeedIntroText.setTextColor(ContextCompat.getColor(this, R.color.text_first_color));
                } else if (progressSucceedEntity.getStatus() == 2) {
                    succeedIntroText.setTextColor(ContextCompat.getColor(this, R.color.color_FF3939));
                }
            }
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.withdraw_deposit_result_title;
    }

    public void bindPresenter(AdoptRefundContract.AdoptRefundPresenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    public void onBackPressed() {
        // For type 5 the user center is brought back if it is already on the activity stack,
        // otherwise it is started fresh.
        if (intentType == 5) {
            if (ActivityStack.getInstance().containsActivity(UserCenterActivity.class)) {
                ActivityStack.getInstance().returnToActivity(UserCenterActivity.class);
            } else {
                IntentUtil.startUserCenterActivity((Context) this);
            }
        }
        // The default back handling still runs for every type, after any redirect above.
        super.onBackPressed();
    }
}
