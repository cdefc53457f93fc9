/*
 * Shows the result of a paid order: the amount, the payment type, a satisfied or dissatisfied
 * choice and a carousel of advertisements. onInitView creates the presenter, then calls start and
 * loadData; the presenter answers through showPayType, showMoney and showAdvertisements. Choosing
 * "dissatisfied" opens an evaluation dialog. Submitting it stores the text, which the presenter
 * reads back through showGpsSettingsDialog, and then locks both boxes. The carousel advances every
 * 2000ms through handler messages, which stop while the user touches or drags it. Back presses are
 * ignored.
 */
package com.dalribex.mebike.feature.pay.succeed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.LoginCache;
import com.dalribex.mebike.data.response.AdvertisementData;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.widget.CarouselViewPager;

import java.util.List;

public class PayFinishActivity extends BaseActivity implements View.OnClickListener, PayFinishContract.View {
    private PayFinishContract.Presenter presenter;

    private TextView moneyTextView, payTypeTextView, tripDetailsButton;
    private CheckBox dissatisfiedCheckBox, satisfiedCheckBox;
    private CarouselViewPager activityViewPager;
    private TextView finishButton;
    private String orderNo;
    /**
     * Holds the text from the evaluation dialog; it is null until an evaluation is submitted.
     */
    private String evaluateContent;

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast assumes a PayFinishContract.Presenter; attachPresenter also registers it with
        // the base class.
        attachPresenter((PayFinishContract.Presenter) presenter);
    }

    // message 0 advances the carousel, 1 stops it, 2 restarts it
    @Override
    protected void onHandleMessage(Message msg) {
        // Any pending advance is removed first, so at most one is queued. Message 1 therefore
        // stops the carousel simply by matching no case.
        if (getHandler().hasMessages(0)) {
            getHandler().removeMessages(0);
        }
        switch (msg.what) {
            case 0: {
                // Advancing one page past the current item and scheduling the next advance creates
                // the repeating 2000ms loop.
                activityViewPager.setCurrentItem(activityViewPager.getCurrentItem() + 1);
                getHandler().sendEmptyMessageDelayed(0, 2000L);
                break;
            }
            case 2: {
                getHandler().sendEmptyMessageDelayed(0, 2000L);
                break;
            }
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        setToolbarBackgroundColor(R.color.white_color);

        moneyTextView = findViewById(R.id.allMoneyTextView);
        payTypeTextView = findViewById(R.id.payTypeTextView);
        tripDetailsButton = findViewById(R.id.tripDetailsButton);
        dissatisfiedCheckBox = findViewById(R.id.dissatisfiedCheckBox);
        satisfiedCheckBox = findViewById(R.id.satisfiedCheckBox);
        activityViewPager = findViewById(R.id.activityViewPager);
        finishButton = findViewById(com.mmuu.travel.client.R.id.finishButton);
        finishButton.setOnClickListener(this);
        tripDetailsButton.setOnClickListener(this);
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        presenter = new PayFinishPresenter(this, this);
        presenter.start();
        // The presenter is started and loaded once here, not on resume.
        presenter.loadData();
        showPermissionSettingsDialog();

    }

    private void showPermissionSettingsDialog() {
        // The two boxes act as one exclusive choice: checking one clears the other. Clearing it
        // fires the other listener with false, which does nothing, so the listeners cannot loop.
        dissatisfiedCheckBox.setOnCheckedChangeListener((b, s) -> onDissatisfiedChecked(b, s));
        satisfiedCheckBox.setOnCheckedChangeListener((b, s) -> onSatisfiedChecked(b, s));
    }

    private void onDissatisfiedChecked(CompoundButton b, boolean s) {
        if (s == true) {
            satisfiedCheckBox.setChecked(false);
            // The evaluation dialog opens only when the box becomes checked, not when it is
            // cleared.
            showEvaluationDialog();
        }
    }

    private void onSatisfiedChecked(CompoundButton b, boolean s) {
        if (s == true) {
            dissatisfiedCheckBox.setChecked(false);
        }
    }

    private void showEvaluationDialog() {
        EvaluationDialog evaluationDialog = new EvaluationDialog();
        evaluationDialog.show(getSupportFragmentManager(), "evaluationDialog");
        evaluationDialog.setOnEvaluateListener(new EvaluationDialog.OnEvaluateListener() {
            @Override
            public void onEvaluationSubmitted(String evaluation) {
                evaluateContent = evaluation;
                // The text is stored before submitEvaluation is called, so the presenter can read
                // it through showGpsSettingsDialog.
                PayFinishActivity.this.presenter.submitEvaluation();
                // Both boxes are disabled after submitting, so the rating can no longer change.
                satisfiedCheckBox.setEnabled(false);
                dissatisfiedCheckBox.setEnabled(false);
            }

            @Override
            public void onEvaluationCancelled() {
                // Cancelling returns the dissatisfied box to unchecked, leaving neither box
                // checked.
                dissatisfiedCheckBox.setChecked(false);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == finishButton) {

            IntentUtil.openHome((Context) this);
        } else if (v == tripDetailsButton) {

            IntentUtil.openOrderPage(this, orderNo);
        }
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        AppealDialog appealDialog = new AppealDialog();
        appealDialog.show(getSupportFragmentManager(), "AppealDialog");
        appealDialog.setOnConfirmListener(new AppealDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming the appeal dialog opens the trip details for this order.
                IntentUtil.openTripDetails(PayFinishActivity.this, orderNo);
            }
        });
    }

    @Override
    public String initToolbar() {
        return orderNo;
    }

    @Override
    public String showGpsSettingsDialog() {
        // The presenter reads the stored evaluation text through this method; it returns null
        // before any submission.
        return evaluateContent;
    }

    @Override
    public void showPayType(String payType) {
        payTypeTextView.setText(payType);
    }

    @Override
    public void showMoney(String money) {
        moneyTextView.setText(String.format(getString(R.string.pay_finish_money_content), money));

        //显示是否首次完成订单
        if (LoginCache.AccountApi.isFirstOrderEvaluate(this)) {
            // The first-order flag is marked before the dialog is built, so it is set whether or
            // not the user acts on the dialog.
            LoginCache.AccountApi.markFirstOrderEvaluated(this);
            FirstOrderEvaluateDialog firstOrderDialog = new FirstOrderEvaluateDialog();
            firstOrderDialog.show(getSupportFragmentManager(), "FirstOrderFinishEvaluateDialog");
            firstOrderDialog.setOnDetailsClickListener(() -> openTripDetails());
        }
    }

    private void openTripDetails() {
        IntentUtil.openTripDetails(this, orderNo);
    }

    @Override
    public void showAdvertisements(List<AdvertisementData> advertisements) {
        if (advertisements.size() <= 0) {
            return;
        }
        AdvertisementPagerAdapter adapter = new AdvertisementPagerAdapter(advertisements, this);
        activityViewPager.setAdapter(adapter);
        // start far from position 0 on a page aligned to the first item, so the carousel can scroll both ways
        activityViewPager.setCurrentItem(500 - 500 % advertisements.size());
        // This queues the first advance, which starts the loop handled in onHandleMessage.
        getHandler().sendEmptyMessageDelayed(0, 2000L);
        adapter.setOnItemClickListener(new AdvertisementPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (advertisements.size() == 0) {
                    return;
                }
                // The pager positions run far beyond the list, so the position is folded back onto
                // it; position 499 with 3 ads maps to ad 1.
                index = index % advertisements.size();
                if (advertisements == null) {
                    return;
                }
                if (advertisements.size() - 1 < index) {
                    return;
                }
                // Ads without a link are not opened.
                if (TextUtils.isEmpty(advertisements.get(index).getHrefUrl())) {
                    return;
                }
                IntentUtil.openAdvertisement(PayFinishActivity.this, advertisements.get(index));
            }
        });

        activityViewPager.setOnViewPagerTouchEventListener(new CarouselViewPager.OnCarouselTouchListener() {
            @Override
            public void onTouchDown() {
                // Message 1 cancels any queued advance while the finger is down.
                getHandler().sendEmptyMessage(1);
            }

            @Override
            public void onTouchUp() {
                // Lifting the finger restarts the 2000ms countdown.
                getHandler().sendEmptyMessageDelayed(0, 2000L);
            }
        });
        activityViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // State 0 means the pager is idle, so advancing resumes; state 1 means the
                    // user is dragging, so advancing stops.
                    case 0: {
                        getHandler().sendEmptyMessageDelayed(0, 2000L);
                        break;
                    }
                    case 1: {
                        getHandler().sendEmptyMessage(1);
                        break;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    public void attachPresenter(PayFinishContract.Presenter presenter) {
        this.presenter = presenter;
        setPageCallback((BasePresenter) this.presenter);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    public String getRightButtonString() {
        return "费用疑问";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_finish_pay;
    }
}
