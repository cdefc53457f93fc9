/*
 * Creates the order card's views in code from one activity and holds them with the order values
 * the presenter fills, so presenter and fragment share a single object per page.
 */
package com.dalribex.mebikeapp.feature.mirebex;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.mirebex.ActivityContextHolder;

/**
 * Views and values of the order card of the ride screen (MireBexFragment) that
 * app.mirebex.MireBexPresenter fills from each order refresh.
 */
public final class OrderInfoHolder {
    public final ActivityContextHolder contextHolder;

    public TextView tempLockButton;
    public TextView plateNoText;
    public TextView mileageText;
    public ImageView batteryIcon;
    public TextView orderTimeText;
    public TextView mileageValueText;
    public TextView baseAmountText;
    public TextView helmetLockButton;

    /**
     * All state values start at 0, and plateNo and priceRuleUrl at null, until set.
     */
    public int tempLockState;
    public int helmetLockState;
    public int helmetStatus;
    public int bikeId;
    public String plateNo;
    public String priceRuleUrl;

    public OrderInfoHolder(Activity activity) {
        // The views get no layout parameters or text here; MireBexFragment adds them to its panel.
        contextHolder = new ActivityContextHolder(activity);
        tempLockButton = new TextView(activity);
        plateNoText = new TextView(activity);
        mileageText = new TextView(activity);
        batteryIcon = new ImageView(activity);
        orderTimeText = new TextView(activity);
        mileageValueText = new TextView(activity);
        baseAmountText = new TextView(activity);
        helmetLockButton = new TextView(activity);
    }
}
