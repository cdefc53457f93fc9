/*
 * Presents a menu of support services. onInitView looks up the views and passes five of them to
 * clickWithDelay, and setViewClick then dispatches by view id. Fault reporting, feedback and order
 * appeals each check ResourceUtil.isLoggedIn and send a logged-out user to the login screen
 * instead. The close button finishes the screen, and the customer-service entry works without a
 * login.
 */
package com.dalribex.mebike.feature.usercenter.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.feature.appeal.appeal_list.AppealListActivity;
import com.dalribex.mebike.feature.main.fault.ReportFaultActivity;
import com.dalribex.mebike.feature.main.teasing.TeasingActivity;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.mmuu.travel.client.R;

public class MoreServiceActivity extends BaseActivity {


    private TextView titleText;

    private ImageView closeButton, lineImageView, useIntroduceView;

    private LinearLayout faultLayout, teasingLayout, orderAppealLayout, customerServiceLayout;

    @Override
    protected int getLayoutResId() {
        // Ids come from two R classes. The unqualified R is com.mmuu.travel.client.R, while most
        // ids here are fully qualified as com.dalribex.mebike.R.
        return com.dalribex.mebike.R.layout.activity_more_service;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.titleTextView);
        closeButton = (ImageView) findViewById(com.dalribex.mebike.R.id.closeButton);
        faultLayout = (LinearLayout) findViewById(com.dalribex.mebike.R.id.faultLayout);
        teasingLayout = (LinearLayout) findViewById(com.dalribex.mebike.R.id.teasingLayout);
        orderAppealLayout = (LinearLayout) findViewById(com.dalribex.mebike.R.id.orderAppealLayout);
        customerServiceLayout = (LinearLayout) findViewById(com.dalribex.mebike.R.id.customerServiceLayout);
        lineImageView = (ImageView) findViewById(R.id.lineImageView);
        useIntroduceView = (ImageView) findViewById(com.dalribex.mebike.R.id.useIntroduce);
        // Each view registered here has a matching case in setViewClick. A click on a view with no
        // case falls through the switch without action here.
        clickWithDelay(closeButton, 1);
        clickWithDelay(faultLayout, 1);
        clickWithDelay(teasingLayout, 1);
        clickWithDelay(orderAppealLayout, 1);
        clickWithDelay(customerServiceLayout, 1);
    }

    @Override
    protected void setViewClick(View view) {
        // The base handling runs for every click, before the id switch.
        super.setViewClick(view);
        switch (view.getId()) {
            case com.dalribex.mebike.R.id.closeButton:
                finish();
                break;
            case com.dalribex.mebike.R.id.faultLayout:
                // The same login gate guards three entries: a logged-in user opens the feature,
                // otherwise IntentUtil.startLogin is called and the feature is not opened.
                if (ResourceUtil.isLoggedIn()) {
                    startActivity(new Intent(this, ReportFaultActivity.class));
                } else {
                    IntentUtil.startLogin(MoreServiceActivity.this);
                }
                break;
            case com.dalribex.mebike.R.id.teasingLayout:
                if (ResourceUtil.isLoggedIn()) {
                    startActivity(new Intent(this, TeasingActivity.class));
                } else {
                    IntentUtil.startLogin(MoreServiceActivity.this);
                }
                break;
            case com.dalribex.mebike.R.id.orderAppealLayout:
                if (ResourceUtil.isLoggedIn()) {
                    // The appeal list is started through its companion start method rather than a
                    // plain Intent.
                    AppealListActivity.Companion.start(MoreServiceActivity.this);
                } else {
                    IntentUtil.startLogin(MoreServiceActivity.this);
                }
                break;
            case com.dalribex.mebike.R.id.customerServiceLayout:
                // Customer service is the one entry with no login check.
                IntentUtil.callCustomerService(MoreServiceActivity.this);
                break;
        }
    }
}
