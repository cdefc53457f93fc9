/*
 * Hosts OrderDetailFragment and passes it the orderNo from the launching intent. An existing
 * fragment in the container is reused, otherwise a new one is added.
 */
package com.dalribex.mebike.feature.usercenter.stroke.orderdetail;

import android.os.Bundle;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.util.FragmentUtil;

/**
 * @desc 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    private String orderNo;
    private OrderDetailFragment fragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // After recreation the fragment may already sit in the container, so it is reused instead
        // of being added twice. setOrderNo runs in either case, possibly with null.
        fragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentById(R.id.orderDetailFragment);
        if (fragment == null) {
            fragment = OrderDetailFragment.newInstance();
            FragmentUtil.addFragment(i(), fragment, R.id.orderDetailFragment);
        }
        fragment.setOrderNo(orderNo);
    }
}
