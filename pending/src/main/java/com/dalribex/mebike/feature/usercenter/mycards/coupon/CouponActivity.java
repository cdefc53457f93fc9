/*
 * Lists the user's coupons in a pull-to-refresh list and offers a redeem-code field. onInitView
 * sets up the refresh layout and list, registers this activity for both refresh-layout callbacks
 * and triggers the first load. Those callbacks ask the presenter for coupons, one passing false
 * and the other true. The presenter answers through the view methods, which append to the shared
 * couponList, update the layout and show the no-network or empty-list panels. The retry buttons
 * restart the load, and the redeem button checks the field first.
 */
package com.dalribex.mebike.feature.usercenter.mycards.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.center.wollet.CouponResponse;
import com.dalribex.mebike.feature.usercenter.mycards.coupon.contract.CouponListInfo;
import com.dalribex.mebike.feature.usercenter.mycards.coupon.contract.CouponView;
import com.dalribex.mebike.util.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements CouponView,
        com.scwang.smartrefresh.layout.d.a_2, com.scwang.smartrefresh.layout.d.c {
    private SmartRefreshLayout refreshLayout;
    private EditText codeEditText;
    private TextView exchangeButton;
    private RecyclerView couponRecyclerView;
    private LinearLayout errorLayout;
    private Button errorRetryButton;
    private LinearLayout noNetLayout;
    private Button noNetRetryButton;
    private LinearLayout noCouponLayout;
    private CouponPresenter couponPresenter;
    private CouponAdapter couponAdapter;
    /**
     * Shared with the adapter, so appendCoupons changes it in place and then notifies the adapter
     * instead of handing over a new list.
     */
    private List<CouponResponse.DataBean>couponList = new ArrayList<>();

    @Override
    public void onAttachPresenter(BasePresenter presenter) {
        attachPresenterView((CouponListInfo)presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        couponPresenter = new CouponPresenter(this,this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_mycoupon);
        codeEditText = (EditText) findViewById(R.id.etMycouCode);
        exchangeButton = (TextView) findViewById(R.id.tvMycouExchange);
        couponRecyclerView = (RecyclerView) findViewById(R.id.rvMycoupon);

        errorLayout = (LinearLayout) findViewById(com.mmuu.travel.client.R.id.llError);
        errorRetryButton = (Button) findViewById(com.mmuu.travel.client.R.id.btPageErrorRefresh);

        noNetLayout = (LinearLayout) findViewById(com.mmuu.travel.client.R.id.llNonet);
        noNetRetryButton = (Button) findViewById(com.mmuu.travel.client.R.id.btTrayAgain);

        noCouponLayout = (LinearLayout) findViewById(R.id.llNocoupon);

        refreshLayout.a(new MaterialHeader(this).a(false).a(getResources().getColor(R.color.main_color)));
        refreshLayout.c(false);
        refreshLayout.a(R.color.main_color,R.color.main_color,R.color.main_color);
        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        couponRecyclerView.setLayoutManager(manager);
        couponRecyclerView.setHasFixedSize(true);

        couponAdapter = new CouponAdapter(this,couponList,R.layout.item_coupon);
        couponRecyclerView.setAdapter(couponAdapter);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.c) this);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.a_2) this);
        // The three views passed to clickWithDelay are the ones setViewClick switches on below.
        clickWithDelay(errorRetryButton, 1);
        clickWithDelay(noNetRetryButton, 1);
        clickWithDelay(exchangeButton, 1);
        // The same call is the retry action in setViewClick, so the first load and a retry start
        // the same way.
        refreshLayout.q();
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        switch (view.getId()){
            case com.mmuu.travel.client.R.id.btPageErrorRefresh:
            case com.mmuu.travel.client.R.id.btTrayAgain:
                refreshLayout.q();
                break;
            case R.id.tvMycouExchange:
                // A blank or whitespace-only code shows a toast and stops here; otherwise the
                // button is disabled.
                if (TextUtils.isEmpty(codeEditText.getText().toString().trim())){
                    ToastUtil.showToast(this,"请先填写兑换码");
                    return;
                }
                exchangeButton.setEnabled(false);

                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected String getTitleString() {
        return "优惠券";
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    public void attachPresenterView(CouponListInfo presenter) {

    }

    @Override
    public void initToolbar() {
       refreshLayout.m();
       refreshLayout.e(false);
    }

    @Override
    public void showRefreshError(String message) {
        refreshLayout.m().e(true);
        if (!TextUtils.isEmpty(message)){
            ToastUtil.showToast(this,message);
        }
    }

    @Override
    public void showGpsSettingsDialog() {
        refreshLayout.f(true);
    }

    @Override
    public void showLoadMoreError(String message) {
        refreshLayout.n().e(false);
        if (!TextUtils.isEmpty(message)){
            ToastUtil.showToast(this,message);
        }
    }

    @Override
    public void showPermissionSettingsDialog() {
        // The empty panel is shown only when the adapter has no items; if items are already
        // listed, only the layout call runs.
        if (couponAdapter.getCount() <= 0){
            noCouponLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void showNoNetView() {
        // The no-network panel follows the same rule: it covers the list only when nothing has
        // been loaded yet.
        if (couponAdapter.getCount() <= 0){
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void hideStatusViews() {
        // Hides all three status panels at once, so the next result starts from a bare list.
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noCouponLayout.setVisibility(View.GONE);
    }

    @Override
    public void appendCoupons(List<CouponResponse.DataBean> coupons, boolean isReset) {
        // With isReset the list is cleared first: a reset of 5 items after 10 shows 5, while an
        // append shows 15. A null list would make addAll throw.
        if (isReset){
            couponList.clear();
        }

        couponList.addAll(coupons);
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void a(h refreshlayout) {
        // Both callbacks pass 5000 to the layout before asking the presenter; this one loads with
        // false and b with true.
        refreshLayout.d(5000);
        couponPresenter.loadCoupons(false);
    }

    @Override
    public void b(h refreshlayout) {
        refreshLayout.d(5000);
        couponPresenter.loadCoupons(true);
    }
}
