/*
 * Hosts the order-detail fragment. It reads the order number from the launching intent, adds the
 * fragment into R.id.orderDetailFragment, and passes the number on to it.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.os.Bundle;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.mmuu.travel.client.R;

import app.util.CommonUtils;

public class OrderDetailActivity extends BaseActivity {

    public OrderDetailFragment fragment;
    public String orderNo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null)
            orderNo = getIntent().getStringExtra("orderNo");
        fragment = new OrderDetailFragment();
        CommonUtils.addFragment(getSupportFragmentManager(), fragment, R.id.orderDetailFragment);
        // The fragment reads this field in its trail request and its navigation actions, so it is
        // assigned right after the fragment is created.
        fragment.orderNo = orderNo;
    }
}
