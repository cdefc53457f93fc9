/*
 * A compound view that inflates view_trip_detail into itself and shows one trip's time, bike id,
 * duration, distance and cost. Every constructor binds the child views through initView, so the
 * setters work however the view was created. The questions area is hidden in simple mode, and
 * setClickListener attaches the caller's listener to that area.
 */
package com.dalribex.mebike.feature.usercenter.stroke.orderdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;
import com.dalribex.mebike.util.ResourceUtil;

/**
 * @desc: 行程详情视图
 */
public class OrderDetailPage extends LinearLayout {

    private TextView timeTextView;
    private TextView bikeIdTextView;
    private TextView usedTimeTextView;
    private TextView usedDistanceTextView;
    private TextView usedMoneyTextView;
    private RelativeLayout questionsLayout;

    /**
     * Each constructor ends in initView, so the child fields are set whether the view is built in
     * code or inflated from XML.
     */
    public OrderDetailPage(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_trip_detail, this);
        timeTextView = findViewById(R.id.trip_view_time);
        bikeIdTextView = findViewById(R.id.trip_view_bike_id);
        usedTimeTextView = findViewById(R.id.trip_view_used_time);
        usedDistanceTextView = findViewById(R.id.trip_view_used_distance);
        usedMoneyTextView = findViewById(R.id.trip_view_used_money);
        questionsLayout = findViewById(R.id.questionsRelativeLayout);
        // In simple mode the questions area is hidden. setClickListener still attaches a listener
        // to it, but the hidden area cannot be tapped.
        if (ResourceUtil.isSimpleMode()) {
            questionsLayout.setVisibility(GONE);
        }
    }

    public void setClickListener(OnClickListener listener) {
        questionsLayout.setOnClickListener(listener);
    }

    /**
     * Only bikeId gets a prefix, so "A123" is shown as "车辆编号：A123". The other strings are shown
     * exactly as given.
     */
    public void setTripDetail(String time, String bikeId, String usedTime, String usedDistance, String usedMonry) {
        timeTextView.setText(time);
        bikeIdTextView.setText("车辆编号：" + bikeId);
        usedTimeTextView.setText(usedTime);
        usedDistanceTextView.setText(usedDistance);
        usedMoneyTextView.setText(usedMonry);
    }
}
