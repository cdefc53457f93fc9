/*
 * Shows the figures for leaving an adoption and sends the refund request for one order. initData
 * takes orderNo from the intent, builds a QuitAdoptPresenter with this activity as its view and a
 * QuitAdoptModel, and calls load only after both are set. Pressing confirm reads orderNo back
 * through the presenter's view and posts it to the refund endpoint. The request is registered on
 * the presenter.
 */
package com.dalribex.mebikeapp.feature.cyvitro.quitadopt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.net.ApiRequest;
import quitadopt.QuitAdoptContract;
import quitadopt.QuitAdoptModel;
import quitadopt.QuitAdoptPresenter;
import quitadopt.QuitAdoptRefundCallback;
import quitadopt.QuitAdoptRefundListener;
import quitadopt.QuitAdoptView;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.velnono.network.data.BaseResponse;
import com.mmuu.travel.client.R;

import java.util.HashMap;

/**
 * 退出认养界面
 */

public class QuitAdoptActivity extends BaseActivity implements QuitAdoptView {

    public TextView capitalTextView; //退还本金
    public TextView startDateTextView; //认养起始日期
    public TextView accumulatedIncomeTextView; //累计收益
    public TextView endDateTextView; //退出认养日期

    public TextView confirmButton;
    public String orderNo;
    public QuitAdoptPresenter quitPresenter;

    @Override
    public final void attachPresenter(BasePresenter2 presenter) {
        // Casts to QuitAdoptContract, so any other presenter type throws ClassCastException here.
        this.presenter = (QuitAdoptContract) presenter;
    }

    @Override
    public final int getTitleResId() {
        return R.string.quit_adopt_title;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_quit_adopt;
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

        if (getIntent() != null) {
            // Without the extra, orderNo stays null, and that null is the value the refund map
            // carries.
            orderNo = getIntent().getStringExtra("orderNo");
        }

        setToolbarColor(R.color.title_background_color);

        capitalTextView = (TextView) findViewById(R.id.adoptCapitalTextView);
        startDateTextView = (TextView) findViewById(R.id.adoptStartDateTextView);
        accumulatedIncomeTextView = (TextView) findViewById(R.id.adoptAccumulatedIncomeTextView);
        endDateTextView = (TextView) findViewById(R.id.adoptEndDateTextView);

        confirmButton = (TextView) findViewById(R.id.confirmButton);
        debounceClick(1, confirmButton);

        QuitAdoptPresenter quit = new QuitAdoptPresenter(this);
        quit.view = this;
        presenter = quit;
        quit.model = new QuitAdoptModel(this);
        quitPresenter = quit;
        quit.load();
    }

    @Override
    public final void setViewClick(View view) {
        // The match is by reference. confirmButton is the only view registered for clicks here, so
        // nothing else reaches this branch.
        if (view == confirmButton) {
            //退出认养
            QuitAdoptPresenter quit = quitPresenter;
            // quit.view is this activity, so this is the same orderNo read in initData.
            String refundOrderNo = ((QuitAdoptActivity) quit.view).orderNo;
            QuitAdoptRefundListener listener = new QuitAdoptRefundListener(quit);
            QuitAdoptModel model = quit.model;
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderNo", refundOrderNo);
            quit.addDisposable(ApiRequest.request(model.context, "/bike/adopt/refund", map, true,
                    new QuitAdoptRefundCallback(model, listener), BaseResponse.class));
        }
    }
}
