/*
 * Shows a confirmation screen before a bike is used, filled entirely from static AppConfig values.
 * onInitView sets the intro texts, the hint image, the driving distance and the battery state,
 * then creates the presenter, which reads rentType and intentType back through this view's
 * getters. The confirm button hands off to the presenter's confirm(), and the return-area button
 * opens the return area with AppConfig's coordinates and area id. The toolbar's right button opens
 * the price rule web page.
 */
package com.dalribex.mebike.feature.scan.mirebex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.AppConfig;
import com.dalribex.mebike.data.type.RideZoneType;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;

public class ConfirmMireBexNewActivity extends BaseActivity implements View.OnClickListener, MireBexContract.MireBexView {
    private MireBexContract.MireBexPresenter presenter;
    private TextView leftTextView;
    private TextView dispatchTextView;
    private TextView centerTextView;
    private TextView rightTextView;
    private TextView returnAreaButton;
    private TextView drivingDistanceView;
    private ImageView batteryIcon;
    private ImageView hintImageView;
    private TextView batteryTextView;
    private TextView confirmButton;
    private int intentType;

    @Override
    public void bindPresenter(BasePresenter presenter) {
        setPresenter((MireBexContract.MireBexPresenter) presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Defaults to 1 when the launching intent has no "intentType" extra; getIntentType hands
        // this value to the presenter.
        intentType = getIntent().getIntExtra("intentType", 1);
        leftTextView = (TextView) findViewById(R.id.mireBexIntroduceLeftTextView);
        centerTextView = (TextView) findViewById(R.id.mireBexIntroduceCenterTextView);
        rightTextView = (TextView) findViewById(R.id.mireBexIntroduceRightTextView);
        dispatchTextView = (TextView) findViewById(R.id.dispatchIntroduceTextView);
        returnAreaButton = (TextView) findViewById(R.id.intoReturnAreaButton);
        drivingDistanceView = (TextView) findViewById(R.id.drivingDistanceTextView);
        // The battery icon and the confirm button come from a different R class, so the id
        // compared in onClick must come from that same class.
        batteryIcon = (ImageView) findViewById(com.mmuu.travel.client.R.id.batteryIcon);
        hintImageView = (ImageView) findViewById(R.id.hintImageView);
        batteryTextView = (TextView) findViewById(R.id.batteryIntroduceTextView);
        confirmButton = (TextView) findViewById(com.mmuu.travel.client.R.id.confirmButton);
        returnAreaButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // AppConfig.zoneType is matched against three RideZoneType codes. Any other code sets none
        // of these texts or the hint image, so the layout's defaults stay in place.
        if (AppConfig.zoneType == RideZoneType.HALF_PRICE.code) {
            leftTextView.setText("骑至");
            rightTextView.setText("内还车半价");
            dispatchTextView.setText("还车区域外还车会产生调度费");
            hintImageView.setImageResource(R.mipmap.confirm_use_bike_half_picture);
        } else if (AppConfig.zoneType == RideZoneType.IN_FORBID_TRAVEL.code) {
            leftTextView.setText("请骑往");
            rightTextView.setText("还车");
            dispatchTextView.setText("否则会产生车辆调度费");
            hintImageView.setImageResource(R.mipmap.confirm_use_bike_forbidden_picture);
        } else if (AppConfig.zoneType == RideZoneType.GENERAL.code) {
            leftTextView.setText("需在");
            rightTextView.setText("内还车");
            dispatchTextView.setText("否则会产生车辆调度费");
            hintImageView.setImageResource(R.mipmap.confirm_use_bike_normal_picture);
        }
        // The unit is appended directly to AppConfig.drivingDistance with no space between them.
        drivingDistanceView.setText(AppConfig.drivingDistance + "km");
        // The threshold is strict: a level of 29 gets the low-battery icon and red text, while 30
        // or more gets the full icon and green text.
        if (AppConfig.batteryLevel < 30) {
            batteryIcon.setImageResource(R.mipmap.icon_confirm_use_bike_battery_lack);
            batteryTextView.setText("动力可能有所下降");
            batteryTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            batteryIcon.setImageResource(R.mipmap.icon_confirm_use_bike_battery_enough);
            batteryTextView.setText("电量充沛");
            batteryTextView.setTextColor(ContextCompat.getColor(this, R.color.color_2c9d23));
        }
        // The presenter is created only after every view has been filled, and this activity is
        // passed for both constructor arguments.
        presenter = new MireBexPresenterImpl(this, this);
        // Only the visibility changes here; the click listener set above stays attached.
        if (ResourceUtil.isHideReturnArea()) {
            returnAreaButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        // When priceRuleUrl is null or empty, the click does nothing beyond the superclass
        // handling.
        if (!TextUtils.isEmpty(AppConfig.priceRuleUrl)) {
            IntentUtil.openWebView(this, getResources().getString(R.string.price_rule_title), AppConfig.priceRuleUrl);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.mmuu.travel.client.R.id.confirmButton) {
            presenter.confirm();
        } else if (id == R.id.intoReturnAreaButton) {
            // Coordinates and area id are read from AppConfig at click time, so they reflect any
            // change made since the screen opened.
            IntentUtil.openReturnArea(this, 3, AppConfig.latitude, AppConfig.longitude, AppConfig.areaId);
        }
    }

    @Override
    public int getRentType() {
        return AppConfig.rentType;
    }

    @Override
    public int getIntentType() {
        return intentType;
    }

    /**
     * This only registers the presenter as the page callback; the presenter field itself is
     * assigned in onInitView.
     */
    public void setPresenter(MireBexContract.MireBexPresenter presenter) {
        setPageCallback(presenter);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getRightButtonString() {
        // Label of the toolbar's right button, whose clicks are handled by
        // setRightButtonClickListener.
        return "计价规则";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confirm_use_bike_new;
    }
}
