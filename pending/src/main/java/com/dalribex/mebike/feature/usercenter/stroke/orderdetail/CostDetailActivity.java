/*
 * Shows the cost breakdown of one order, using the orderNo and isPay values from the launching
 * intent. onInitView sets up three vertical lists, reads the extras and then calls initToolbar.
 * initToolbar posts orderNo to costDetailPath. On success showCostDetail fills in the amount and
 * the payment state, and fills each cost group that is not empty. The ok button and the appeal
 * paths open the payment or appeal screens for the same orderNo. The pending request is disposed
 * in onDestroy.
 */
package com.dalribex.mebike.feature.usercenter.stroke.orderdetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.callback.HttpCallback;
import com.dalribex.mebike.data.response.order.OrderPayDetailsResponse;
import com.dalribex.mebike.feature.pay.payment.PaymentActivity;
import com.dalribex.mebike.feature.pay.succeed.AppealDialog;
import com.dalribex.mebike.net.HttpHelper;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 费用详情
 */
public class CostDetailActivity extends BaseActivity {

    private TextView amountTextView;
    private TextView payTypeTextView;
    private RecyclerView firstRecyclerView;
    private View firstLine;
    private RecyclerView secondRecyclerView;
    private View secondLine;
    private RecyclerView thirdRecyclerView;
    private View thirdLine;
    private Button okButton;
    private TextView appealButton;
    /**
     * Holds the disposable returned by HttpHelper.request, so onDestroy can cancel a request still
     * in flight.
     */
    private io.reactivex.b.b requestCall;

    private String orderNo;
    /**
     * Defaults to false when the extra is missing, so the screen then shows the unpaid state with
     * the pay button.
     */
    private boolean isPay;
    private final String costDetailPath = "/bike/get/cost/detail/new";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        amountTextView = findViewById(R.id.CostDetailAmountTv);
        payTypeTextView = findViewById(R.id.CostDetailPaytype);
        firstRecyclerView = findViewById(R.id.CostDetailRecyclerView);
        firstLine = findViewById(R.id.CostDetailLineOne);
        secondRecyclerView = findViewById(R.id.CostDetailRecyclerViewTwo);
        secondLine = findViewById(R.id.CostDetailLineTwo);
        thirdRecyclerView = findViewById(R.id.CostDetailRecyclerViewThree);
        thirdLine = findViewById(R.id.CostDetailLineThree);
        okButton = findViewById(R.id.CostDetailOkButton);
        appealButton = findViewById(R.id.appealButton);

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two RecyclerViews.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        firstRecyclerView.setLayoutManager(linearLayoutManager1);
        firstRecyclerView.setHasFixedSize(true);
        secondRecyclerView.setLayoutManager(linearLayoutManager2);
        secondRecyclerView.setHasFixedSize(true);
        thirdRecyclerView.setLayoutManager(linearLayoutManager3);
        thirdRecyclerView.setHasFixedSize(true);
        // orderNo must be read before initToolbar runs, because the request it sends is built from
        // orderNo.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            isPay = getIntent().getBooleanExtra("isPay", false);
        }

        clickWithDelay(okButton, 1);
        clickWithDelay(appealButton, 1);
        // Despite its name, this call sends the cost detail request. It must come after the extras
        // are read.
        initToolbar();
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.CostDetailOkButton:
                // okButton is made visible only in the unpaid state, so this branch runs only for
                // orders still waiting for payment.
                IntentUtil.openPayment((Context) this, orderNo);
                ActivityStack.getInstance().finishActivity(PaymentActivity.class);
                break;
            case R.id.appealButton:
                IntentUtil.openAppeal(this, orderNo);
                break;
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getRightButtonString() {
        return "不认可费用";
    }

    @Override
    public void setRightButtonClickListener(View view) {
        AppealDialog appealDialog = new AppealDialog();
        // The appeal listener is set on the dialog once it exists. Confirming the appeal goes to
        // showGpsSettingsDialog, which opens the appeal screen for this orderNo.
        appealDialog.a(i(), "AppealDialog");
        appealDialog.setOnAppealListener(() -> showGpsSettingsDialog());
    }

    /**
     * Opens the appeal screen for orderNo. It serves as the AppealDialog callback.
     */
    private void showGpsSettingsDialog() {
        IntentUtil.openAppeal(this, orderNo);
    }

    private void showCostDetail(OrderPayDetailsResponse.DataBean bean) {
        // When paid, the amount reads, for example, "已支付3.5元" for 3.5, and the payment method is
        // shown. When unpaid, it reads "待支付3.5元" and okButton is revealed, while payTypeTextView
        // keeps its layout text.
        if (isPay) {
            amountTextView.setText("已支付" + bean.getOrderTotalAmount() + "元");
            payTypeTextView.setText(bean.getPayMethodStr());
        } else {
            amountTextView.setText("待支付" + bean.getOrderTotalAmount() + "元");
            okButton.setVisibility(View.VISIBLE);
        }
        // Each of the three groups gets an adapter and its divider only when its list is non-null
        // and non-empty. An empty group leaves its RecyclerView without an adapter and its line as
        // the layout set it.
        if (bean.getFirst() != null && bean.getFirst().size() > 0) {
            CostDetailAdapter firstAdapter = new CostDetailAdapter(this, bean.getFirst(), R.layout.item_cost_detail);
            firstRecyclerView.setAdapter(firstAdapter);
            firstLine.setVisibility(View.VISIBLE);
        }
        if (bean.getSecond() != null && bean.getSecond().size() > 0) {
            CostDetailAdapter secondAdapter = new CostDetailAdapter(this, bean.getSecond(), R.layout.item_cost_detail);
            secondRecyclerView.setAdapter(secondAdapter);
            secondLine.setVisibility(View.VISIBLE);
        }
        if (bean.getThird() != null && bean.getThird().size() > 0) {
            CostDetailAdapter ThirdAdapter = new CostDetailAdapter(this, bean.getThird(), R.layout.item_cost_detail);
            thirdRecyclerView.setAdapter(ThirdAdapter);
            thirdLine.setVisibility(View.VISIBLE);
        }
    }

    private void initToolbar() {
        // Without an orderNo no request is sent, and the screen keeps its layout defaults.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // isAutoPay is always sent as 1.
        params.put("isAutoPay", 1);
        requestCall = HttpHelper.request(this, costDetailPath, params, new HttpCallback<OrderPayDetailsResponse>() {

            @Override
            public void onSuccess(OrderPayDetailsResponse response) {
                super.onSuccess(response);

                // A response with no data shows R.string.result_error instead of reaching
                // showCostDetail with null.
                if (response.getData() == null) {
                    ToastUtil.show(CostDetailActivity.this, R.string.result_error);
                    return;
                }
                showCostDetail(response.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtil.show(CostDetailActivity.this, msg);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Errors are sent to onFailure, so a toast of msg appears in both cases. The base
                // onError and the base onFailure then both run.
                onFailure(code, msg);
            }
        }, OrderPayDetailsResponse.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request is disposed only if it is not already disposed.
        if (requestCall != null && !requestCall.isDisposed()) {
            requestCall.dispose();
        }
    }
}
