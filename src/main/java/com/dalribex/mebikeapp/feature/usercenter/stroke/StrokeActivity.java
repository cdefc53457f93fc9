/*
 * Shows the trip list with pull-to-refresh and load-more, a mileage and carbon summary, and an
 * invoice button in the title bar. initData builds the views and a StrokePresenter, then starts a
 * refresh. The refresh and load-more listeners call presenter.loadTrips, and the presenter answers
 * through the StrokeView callbacks below. Those callbacks fill the shared trips list, toggle the
 * no-data and no-network overlays and close the refresh layout. Tapping a row opens either payment
 * or the order detail.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import app.navigation.ActivityNavigator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import listener.CarOwnerPageContract;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;
import com.dalribex.mebikeapp.feature.usercenter.invoice.SelectInvoiceTypeActivity;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.camera.capture.CaptureFileHelper;
import app.navigation.ResourceUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import feature.stroke.StrokePresenter;
import feature.stroke.StrokeView;
import app.util2.AppUtils;

/**
 * 功  能: 趟数列表
 */
public class StrokeActivity extends BaseActivity implements StrokeView, OnLoadMoreListener,CarOwnerPageContract {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout errorLayout, noNetLayout;
    public ConstraintLayout noDataLayout;
    public Button pageErrorRefreshButton, trayAgainButton;
    public TextView totalKmTextView, reduceKgTextView,totalKmLabelTextView,reduceKgLabelTextView;
    public ImageView noDataImageView,twoBgImageView,totalMileageIconImageView,reduceKgIconImageView,strokeLineImageView;
    public TextView noDataTextView,totalKmUnitTextView,reduceKgUnitTextView;
    public StrokePresenter presenter;

    @Override
    public void setPresenter(Object presenter) {
        if (presenter instanceof StrokePresenter) {
            this.presenter = (StrokePresenter) presenter;
        }
    }

    /**
     * Backing list handed to StrokeListAdapter in initData and filled in place by showTrips; it is
     * never reassigned.
     */
    public final ArrayList<StrokeResponse.DataBean.TripsBean> trips = new ArrayList<>();
    public StrokeListAdapter strokeListAdapter;

    @Override
    public boolean isAdoptSelect() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_stroke;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before any listener is attached, since onRefresh and onLoadMore call the
        // presenter directly.
        presenter = new StrokePresenter(this, this);

        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        errorLayout = findViewById(R.id.llError);
        noDataLayout = findViewById(R.id.llNodata);
        pageErrorRefreshButton = findViewById(R.id.btPageErrorRefresh);
        noNetLayout = findViewById(R.id.llNonet);
        trayAgainButton = findViewById(R.id.btTrayAgain);
        totalKmTextView = findViewById(R.id.totalkmTv);
        totalKmLabelTextView=findViewById(R.id.totalkmTextTextView);
        reduceKgTextView = findViewById(R.id.reducekgTv);
        reduceKgLabelTextView=findViewById(R.id.reducekgTextTextView);
        noDataImageView=findViewById(R.id.noDataImageView);
        noDataTextView=findViewById(R.id.noDataTextView);

        noDataImageView.setBackgroundResource(R.drawable.pic_none_orderlist);
        noDataTextView.setText("还没有骑行哦~");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        strokeListAdapter = new StrokeListAdapter(this, trips, R.layout.item_order_list);
        recyclerView.setAdapter(strokeListAdapter);

        // The lambda casts the layout back to SmartRefreshLayout so that it reaches this class's
        // own onRefresh overload.
        refreshLayout.setOnRefreshListener(l -> onRefresh((SmartRefreshLayout) l));
        refreshLayout.setOnLoadMoreListener(this);

        // Both retry buttons are registered here and handled in setViewClick.
        debounceClick(1, pageErrorRefreshButton);
        debounceClick(1, trayAgainButton);
        // autoRefresh shows the header animation and fires the refresh listener, so the first page
        // loads through onRefresh with loadTrips(true).
        refreshLayout.autoRefresh();

        // Unpaid trips (payStatus -1) open the payment, the others their order detail.
        strokeListAdapter.itemClickListener = position -> {
            // A position outside the current list is ignored, so a tap never reads past the rows
            // shown.
            if (position < 0 || position >= trips.size()) {
                return;
            }
            StrokeResponse.DataBean.TripsBean trip = trips.get(position);
            // AppUtils.carType is a shared static, set to the tapped trip's type before either
            // screen opens.
            AppUtils.carType = trip.getCarType();
            if (trip.getPayStatus() == -1) {
                // The payment screen gets the order number as a string plus the bike id, lock type
                // and car type of the same trip.
                ActivityNavigator.navigateToPayment(this, "" + trip.getOrderNo(), trip.getBikeId(), trip.getBikeLockType(), trip.getCarType());
            } else {
                ActivityNavigator.navigateToOrderDetail(this, trip.getOrderNo());
            }
        };

        // In compact mode the whole mileage and carbon summary is hidden, including the views that
        // showEnergySaving still writes into.
        if(ResourceUtils.isCompactMode()){
            twoBgImageView=findViewById(R.id.userTwoBgIv);
            totalMileageIconImageView=findViewById(R.id.userTotalMileageIconIv);
            totalKmUnitTextView=findViewById(R.id.userTotalkmUnitTv);
            reduceKgIconImageView=findViewById(R.id.userReduceKgIconIv);
            reduceKgUnitTextView=findViewById(R.id.userReducekgUnitTv);
            strokeLineImageView=findViewById(R.id.lineStroke);

            twoBgImageView.setVisibility(View.GONE);
            totalMileageIconImageView.setVisibility(View.GONE);
            totalKmUnitTextView.setVisibility(View.GONE);
            reduceKgIconImageView.setVisibility(View.GONE);
            reduceKgUnitTextView.setVisibility(View.GONE);
            strokeLineImageView.setVisibility(View.GONE);

            totalKmTextView.setVisibility(View.GONE);
            totalKmLabelTextView.setVisibility(View.GONE);
            reduceKgTextView.setVisibility(View.GONE);
            reduceKgLabelTextView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getTitleResId() {
        return R.string.my_stroke;
    }

    @Override
    public void setRightButtonClickListener(View view) {
        // After the base handling, the right title button opens invoice type selection;
        // showInvoiceOpen decides its text.
        super.setRightButtonClickListener(view);
        startActivity(new Intent(this, SelectInvoiceTypeActivity.class));
    }

    @Override
    public void showEnergySaving(StrokeResponse.DataBean.EnergySavingBean energySaving) {
        totalKmTextView.setText(energySaving.getTotalTravelMileage() + "");
        reduceKgTextView.setText(energySaving.getCarbonEmissions() + "");
        totalKmLabelTextView.setText(energySaving.getTotalTravelMileageText()+"");
        reduceKgLabelTextView.setText(energySaving.getCarbonEmissionsText()+"");
    }

    @Override
    public void showInvoiceOpen(boolean open) {
        // When invoicing is not open, the button text is set to an empty string.
        String text = "";
        if (open) {
            text = "开发票";
        }
        setRightButtonText(text);
    }

    @Override
    public void showTrips(List<StrokeResponse.DataBean.TripsBean> trips, boolean needClean) {
        // needClean drops the earlier rows; otherwise the new page is appended after the rows
        // already shown.
        if (needClean) {
            this.trips.clear();
        }
        this.trips.addAll(trips);

        strokeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // finishLoadMore(5000) closes the footer after five seconds at most, even if no later
        // callback finishes it. Then the next page is requested with loadTrips(false).
        this.refreshLayout.finishLoadMore(5000);
        presenter.loadTrips(false);
    }

    @Override
    public void onRefresh(final SmartRefreshLayout refreshLayout) {
        // finishRefresh(5000) closes the header after five seconds at most. Then loadTrips(true)
        // reloads from the start.
        this.refreshLayout.finishRefresh(5000);
        presenter.loadTrips(true);
    }


    @Override
    public void hideLoading() {
        // All three overlays are cleared, so the list shows again until a later callback raises
        // one.
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError(String errorMessage) {
        // A failed page closes the footer as failed; the message is toasted only when it is
        // non-empty.
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.showToast(errorMessage);
        }
    }

    @Override
    public void showRefreshError(String errorMessage) {
        // The toast is shown only when CaptureFileHelper.resetRefreshState returns false.
        if (!CaptureFileHelper.resetRefreshState(refreshLayout, true, errorMessage)) {
            AppUtils.showToast(errorMessage);
        }
    }

    @Override
    public void showEmptyState() {
        // The no-data overlay appears only when the list has no rows, so an empty later page keeps
        // the earlier trips visible.
        if (strokeListAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void finishLoadMore() {
        // With no rows at all, the no-network overlay is shown instead of an empty list.
        if (strokeListAdapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void setViewClick(View v) {
        int id = v.getId();
        // Both retry buttons restart loading through autoRefresh rather than calling the presenter
        // directly, so the header animation and its five-second close are reused.
        if (id == R.id.btPageErrorRefresh || id == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();
        }
    }
}
