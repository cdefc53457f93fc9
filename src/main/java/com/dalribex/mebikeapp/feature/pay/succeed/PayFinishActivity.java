/*
 * Screen shown once a trip is paid: it clears the active-order flag in AppSession, binds views,
 * reads orderNo from the intent, and builds PayFinishPresenterImpl to load the order result, the
 * advertisements and the evaluation list. Dialogs in this package read and write its public fields
 * (presenter, orderNo, selectedReasons and the rating checkboxes) directly. The finish,
 * trip-details and order-question buttons lead to navigation or AppealDialog, and back presses are
 * ignored.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.base.ActivityPresenter;
import app.callbacks.CallbackRouter;
import session.AppSession;
import app.navigation.ActivityNavigator;
import app.payfinish.PayFinishPresenter;
import app.payfinish.PayFinishPresenterImpl;
import app.payfinish.PayFinishView;
import com.dalribex.energy.ui.mall.bike.product.details.ProductDetailsCheckedListener;
import com.dalribex.invoice.ui.order.available.AvailableOrderCheckedListener;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.widget.CarouselViewPager;
import com.mmuu.travel.client.R;

public class PayFinishActivity extends BaseActivity implements View.OnClickListener, PayFinishPresenter {

    public static final int DEFAULT_FLAG2 = 0;

    public TextView allMoneyTextView;
    public TextView payTypeTextView;
    public TextView finishButton;
    public TextView tripDetailsButton;
    public TextView orderQuestionButton;
    public CheckBox dissatisfiedCheckBox;
    public CheckBox satisfiedCheckBox;

    public CarouselViewPager activityViewPager;

    public PayFinishView presenter;

    /**
     * Comma-separated reason codes written by EvaluationDialog just before it calls
     * submitEvaluation.
     */
    public String selectedReasons;
    /**
     * Stays null when the activity starts without an intent or without the extra.
     */
    public String orderNo;

    @Override
    public boolean isAdoptSelect() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_finish_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarColor(R.color.white_color);
        // Records in the shared session that no order is active, since this trip is paid.
        AppSession.hasActiveOrder = false;
        allMoneyTextView = (TextView) findViewById(R.id.allMoneyTextView);
        orderQuestionButton = (TextView) findViewById(R.id.orderQuestionButton);
        payTypeTextView = (TextView) findViewById(R.id.payTypeTextView);
        tripDetailsButton = (TextView) findViewById(R.id.tripDetailsButton);
        dissatisfiedCheckBox = (CheckBox) findViewById(R.id.dissatisfiedCheckBox);
        satisfiedCheckBox = (CheckBox) findViewById(R.id.satisfiedCheckBox);
        activityViewPager = (CarouselViewPager) findViewById(R.id.activityViewPager);
        finishButton = (TextView) findViewById(R.id.finishButton);
        finishButton.setOnClickListener(this);
        tripDetailsButton.setOnClickListener(this);
        orderQuestionButton.setOnClickListener(this);
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // Wiring order: the view is set, the presenter is registered through setPresenter, then
        // the repository is assigned, all before the first load call.
        PayFinishPresenterImpl presenter = new PayFinishPresenterImpl(this);
        presenter.view = this;
        setPresenter(presenter);
        presenter.repository = new ActivityPresenter(this);
        this.presenter = presenter;
        presenter.loadOrderFinish();
        this.presenter.loadAdvertisement();
        dissatisfiedCheckBox.setOnCheckedChangeListener(new ProductDetailsCheckedListener(1, this));
        satisfiedCheckBox.setOnCheckedChangeListener(new AvailableOrderCheckedListener(1, this));
        this.presenter.loadEvaluationList();
    }

    @Override
    public void onClick(View v) {
        if (v == finishButton) {
            ActivityNavigator.finishPay(this);
        } else if (v == tripDetailsButton) {
            ActivityNavigator.openTripDetails(this, orderNo);
        } else if (v == orderQuestionButton) {
            AppealDialog dialog = new AppealDialog();
            dialog.show(getSupportFragmentManager(), "AppealDialog");
            // The listener is assigned after show, but AppealDialog reads it only on a click; the
            // router wraps this activity as the target from which the dialog takes orderNo.
            dialog.listener = new CallbackRouter(5, this);
        }
    }

    @Override
    public void setPresenter(PayFinishView newPresenter) {
        presenter = newPresenter;
        // Keeps this class's typed field and the base class's field pointing to the same
        // presenter.
        super.presenter = newPresenter;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData bound the pager.
        if (activityViewPager != null)
            activityViewPager.release();
    }
}
