/*
 * Fragment form of the trip list, using the same layout, StrokeListAdapter and StrokePresenter
 * callbacks as StrokeActivity. It differs in three ways: the cl_top block is hidden, the invoice
 * flag is ignored, and row taps go to a DispatchingListener. It also starts no refresh in
 * initData; onResume calls autoRefresh, so the list reloads from the first page each time the
 * fragment resumes. The presenter answers through the StrokeView methods, which fill the trips
 * list, show the no-data or no-network overlays and close the refresh layout.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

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

import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener;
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
public class StrokeListFragment extends BaseFragment implements StrokeView, OnLoadMoreListener, CarOwnerPageContract {
    public RecyclerView recyclerView;
    public LinearLayout noNetLayout;
    public LinearLayout errorLayout;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout noDataLayout;
    public Button pageErrorRefreshButton, trayAgainButton;
    public StrokePresenter presenter;

    @Override
    public void setPresenter(Object presenter) {
        if (presenter instanceof StrokePresenter) {
            this.presenter = (StrokePresenter) presenter;
        }
    }

    /**
     * Shared with the adapter from initData; showTrips clears or extends it in place before
     * notifying the adapter.
     */
    public final ArrayList<StrokeResponse.DataBean.TripsBean> trips = new ArrayList<>();
    public StrokeListAdapter strokeListAdapter;
    public TextView totalKmTextView,totalKmLabelTextView,reduceKgLabelTextView, reduceKgTextView;
    public ImageView noDataImageView,twoBgImageView,totalMileageIconImageView,reduceKgIconImageView,strokeLineImageView;
    public TextView noDataTextView,totalKmUnitTextView,reduceKgUnitTextView;

    @Override
    public void onViewInit(View v) {
        // Receives clicked views; both retry buttons, registered with debounceClick in initData,
        // restart loading through autoRefresh.
        int id = v.getId();
        if (id == R.id.btPageErrorRefresh || id == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_stroke;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter gets the host activity as its context and must exist before onResume
        // triggers the first refresh.
        presenter = new StrokePresenter(getActivity(), this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);

        ((ConstraintLayout) rootView.findViewById(R.id.cl_top)).setVisibility(View.GONE);

        errorLayout = (LinearLayout) rootView.findViewById(R.id.llError);
        noDataLayout = (ConstraintLayout) rootView.findViewById(R.id.llNodata);
        pageErrorRefreshButton = (Button) rootView.findViewById(R.id.btPageErrorRefresh);
        noNetLayout = (LinearLayout) rootView.findViewById(R.id.llNonet);
        trayAgainButton = (Button) rootView.findViewById(R.id.btTrayAgain);
        totalKmTextView = (TextView) rootView.findViewById(R.id.totalkmTv);
        totalKmLabelTextView=(TextView) rootView.findViewById(R.id.totalkmTextTextView);
        reduceKgTextView = (TextView) rootView.findViewById(R.id.reducekgTv);
        reduceKgLabelTextView=(TextView) rootView.findViewById(R.id.reducekgTextTextView);

        noDataImageView=rootView.findViewById(R.id.noDataImageView);
        noDataTextView=rootView.findViewById(R.id.noDataTextView);

        noDataImageView.setBackgroundResource(R.drawable.pic_none_orderlist);
        noDataTextView.setText("还没有骑行哦~");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        strokeListAdapter = new StrokeListAdapter(getContext(), trips, R.layout.item_order_list);
        recyclerView.setAdapter(strokeListAdapter);

        // The lambda casts the layout back so that it reaches this fragment's own onRefresh
        // overload.
        refreshLayout.setOnRefreshListener(l -> onRefresh((SmartRefreshLayout) l));
        refreshLayout.setOnLoadMoreListener(this);

        debounceClick(1,pageErrorRefreshButton);
        debounceClick(1,trayAgainButton);

        // Row taps go through a DispatchingListener built with this fragment and 16, instead of
        // the activity's inline choice between payment and order detail.
        strokeListAdapter.itemClickListener = new DispatchingListener(this, 16);

        // In compact mode the same summary icons, units, values and labels are hidden as in the
        // activity.
        if(ResourceUtils.isCompactMode()){
            twoBgImageView=rootView.findViewById(R.id.userTwoBgIv);
            totalMileageIconImageView=rootView.findViewById(R.id.userTotalMileageIconIv);
            totalKmUnitTextView=rootView.findViewById(R.id.userTotalkmUnitTv);
            reduceKgIconImageView=rootView.findViewById(R.id.userReduceKgIconIv);
            reduceKgUnitTextView=rootView.findViewById(R.id.userReducekgUnitTv);
            strokeLineImageView=rootView.findViewById(R.id.lineStroke);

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
    public void showEnergySaving(StrokeResponse.DataBean.EnergySavingBean energySaving) {
        totalKmTextView.setText(energySaving.getTotalTravelMileage() + "");
        reduceKgTextView.setText(energySaving.getCarbonEmissions() + "");
        totalKmLabelTextView.setText(energySaving.getTotalTravelMileageText()+"");
        reduceKgLabelTextView.setText(energySaving.getCarbonEmissionsText()+"");
    }

    @Override
    public void showInvoiceOpen(boolean open) {
    }

    @Override
    public void showTrips(List<StrokeResponse.DataBean.TripsBean> trips, boolean needClean) {

        // needClean replaces the shown rows; otherwise the page is appended.
        if (needClean) {
            this.trips.clear();
        }
        this.trips.addAll(trips);

        strokeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a refresh, which also gives the first load because initData starts
        // none; refreshLayout must therefore be set by initData before onResume.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // The footer closes after at most five seconds even without a result. Then the next page
        // is requested with loadTrips(false).
        this.refreshLayout.finishLoadMore(5000);
        presenter.loadTrips(false);
    }

    @Override
    public void onRefresh(final SmartRefreshLayout refreshLayout) {
        // The header closes after at most five seconds. Then loadTrips(true) reloads from the
        // start.
        this.refreshLayout.finishRefresh(5000);
        presenter.loadTrips(true);
    }

    @Override
    public void hideLoading() {
        // The no-network, error and no-data overlays are cleared together.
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
            getActivity();
            AppUtils.showToast(errorMessage);
        }
    }

    @Override
    public void showRefreshError(String errorMessage) {
        // The toast appears only when resetRefreshState returns false.
        if (!CaptureFileHelper.resetRefreshState(refreshLayout, true, errorMessage)) {
            getActivity();
            AppUtils.showToast(errorMessage);
        }
    }

    @Override
    public void showEmptyState() {
        // The no-data overlay shows only for an empty list, so earlier trips stay visible after an
        // empty later page.
        if (strokeListAdapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void finishLoadMore() {
        // With no rows, the no-network overlay is shown; the footer is still closed as successful.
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

}
