/*
 * Screen showing the refund details of one order, with a button to confirm quitting. The order
 * number from the "orderNo" extra is exposed through initToolbar. presenter.a() runs once at setup
 * and presenter.d() on each confirm click. showRefundDetails fills in the capital, the start and
 * end dates and the accumulated income; product 1 shows a money profit and other products show a
 * coin count.
 */
package com.dalribex.mebike.feature.cyvitro.quitadopt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.cyvitro.RefundOrderDetailsResponse;

public class QuitAdoptActivity extends BaseActivity implements QuitAdoptContract.View{
    private String orderNo;
    private TextView capitalTextView;
    private TextView startDateTextView;
    private TextView accumulatedIncomeTextView;
    private TextView endDateTextView;
    private TextView confirmButton;

    private QuitAdoptContract.Presenter presenter;

    protected int getLayoutResId() {
        return R.layout.activity_quit_adopt;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.quit_adopt_title;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // If the extra is absent, orderNo stays null and initToolbar returns null.
            orderNo = getIntent().getStringExtra("orderNo");
        }
        setToolbarBackgroundColor(R.color.title_background_color);

        capitalTextView = (TextView) findViewById(R.id.adoptCapitalTextView);
        startDateTextView = (TextView) findViewById(R.id.adoptStartDateTextView);
        accumulatedIncomeTextView = (TextView) findViewById(R.id.adoptAccumulatedIncomeTextView);
        endDateTextView = (TextView) findViewById(R.id.adoptEndDateTextView);

        confirmButton = (TextView) findViewById(com.mmuu.travel.client.R.id.confirmButton);
        clickWithDelay(confirmButton, 1);

        // The presenter is created and a() called only after every view that showRefundDetails
        // writes is bound, so a reply arriving then finds them set.
        presenter = new QuitAdoptPresenter(this, this);
        presenter.a();
    }

    protected void setViewClick(View view) {
        super.setViewClick(view);

        // Matches the confirm button by reference; other views get only the base handling.
        if (view == confirmButton) {
            presenter.d();
        }
    }

    @Override
    public String initToolbar() {
        return orderNo;
    }

    @Override
    public void showRefundDetails(RefundOrderDetailsResponse.DataBean data) {
        // Values are shown as received, with no formatting.
        capitalTextView.setText("\uffe5" + data.getOrderAmount());

        startDateTextView.setText(data.getBeginTime());
        endDateTextView.setText(data.getEndTime());

        // Product id 1 shows profitAmount with "元"; any other id shows profitMiCoin with "个".
        if (data.getProduct_id() == 1) {
            accumulatedIncomeTextView.setText(data.getProfitAmount() + "元");
        } else {
            accumulatedIncomeTextView.setText(data.getProfitMiCoin() + "个");
        }
    }

    public void attachPresenter(QuitAdoptContract.Presenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Throws ClassCastException for a presenter of another contract.
        attachPresenter((QuitAdoptContract.Presenter) presenter);
    }
}
