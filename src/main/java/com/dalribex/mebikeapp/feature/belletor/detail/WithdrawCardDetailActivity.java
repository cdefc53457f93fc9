/*
 * Shows a pull-to-refresh list of withdrawal records whose kind (1 or 2) comes from the launching
 * intent and picks both the title and which rows open a detail screen. initData creates the
 * presenter, binds the list and state views, builds the adapter on the shared records list,
 * registers this activity for refresh and load-more, and then starts an automatic refresh. Refresh
 * calls presenter.loadRecords(true) and load-more calls it with false, and each caps its own
 * spinner at 5 seconds. The retry buttons on the error and no-network views restart the same
 * refresh.
 */
package com.dalribex.mebikeapp.feature.belletor.detail;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.CommonDetailAdapter;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.ui.base.ActivityHolder;
import app.navigation.ActivityNavigator;
import feature.belletor.records.WithdrawRecordPresenter;
import records.WithdrawRecordView;

public class WithdrawCardDetailActivity extends BaseActivity implements WithdrawRecordView, OnRefreshListener, OnLoadMoreListener {

    public CommonDetailAdapter adapter;
    public WithdrawRecordPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout pageErrorLayout, noNetLayout;
    public ConstraintLayout noDataLayout;
    public Button pageErrorRefreshButton, noNetRetryButton;
    public ImageView noDataImage;
    public TextView noDataText;

    public final ArrayList<RecordDetailResponse.DataBean.LogsBean> records = new ArrayList<>();
    /**
     * Stays 1 when the intent has no "intentStatus" extra; the item click below acts only for 1
     * and 2.
     */
    public int detailType = 1;//1保证金记录，2奖励金记录

    @Override
    public final void onBeforeSetContent() {
        if (getIntent() != null) {
            // Any value is accepted here, so a value such as 5 gets the second title and row taps
            // that do nothing.
            detailType = getIntent().getIntExtra("intentStatus", 1);

        }
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override
    public final String getTitleText() {
        // Only 1 gives the first title; 2 and every other value fall to the second.
        if (detailType == 1) {
            return "保证金明细";
        } else {
            return "现金奖励明细";
        }
    }


    @Override
    public final void initData(Bundle savedInstanceState) {
        presenter = new WithdrawRecordPresenter(this);
        // The constructor already receives this activity, yet view and model are also assigned
        // directly, and the presenter relies on both.
        presenter.view = this;
        presenter.model = new ActivityHolder(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        pageErrorLayout = findViewById(R.id.layout_page_error);
        pageErrorRefreshButton = pageErrorLayout.findViewById(R.id.btPageErrorRefresh);
        noNetLayout = findViewById(R.id.layout_page_no_net);
        noNetRetryButton = noNetLayout.findViewById(R.id.btTrayAgain);
        noDataLayout = findViewById(R.id.layout_nodata);
        noDataImage = noDataLayout.findViewById(R.id.noDataImageView);
        noDataText = noDataLayout.findViewById(R.id.noDataTextView);

        noDataImage.setBackgroundResource(R.drawable.icon_none_detail);
        noDataText.setText("暂无明细");

        MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        // Clears any earlier "no more data" state so load-more is enabled again from the start.
        refreshLayout.resetNoMoreData();
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);

        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linerLayoutManager);
        // The adapter is built on the same records list the click handler below indexes into, so
        // positions from the adapter map straight to records.
        adapter = new CommonDetailAdapter(this, records, R.layout.item_common_detail);
        recyclerView.setAdapter(adapter);

        // Both listeners must be registered before autoRefresh() below, or the first refresh would
        // never reach onRefresh and the presenter.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        debounceClick(1, pageErrorRefreshButton);
        debounceClick(1, noNetRetryButton);

        refreshLayout.autoRefresh();
        // Record kind 1 opens detail mode 3 only for change types 4 or 6, and kind 2 opens mode 4
        // only for change types 3 or 7. For example, a kind-2 row with change type 4 does nothing.
        // The application id becomes a string by concatenation with "".
        adapter.itemClickListener = position -> {
            if (detailType == 1) {
                if (records.get(position).getChangeType() == 4
                        || records.get(position).getChangeType() == 6) {
                    ActivityNavigator.startWithdrawDetail(3, records.get(position).getWithdrawApplicationId() + "", this);
                }
            } else if (detailType == 2) {
                if (records.get(position).getChangeType() == 3
                        || records.get(position).getChangeType() == 7) {
                    ActivityNavigator.startWithdrawDetail(4, records.get(position).getWithdrawApplicationId() + "", this);
                }
            }
        };
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // The argument is a delay in milliseconds, so the footer spinner stops after 5 seconds
        // whether or not the presenter has answered.
        refreshLayout.finishLoadMore(5000);
        presenter.loadRecords(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        refreshLayout.finishRefresh(5000);
        presenter.loadRecords(true);
    }

    /**
     * Hides all three state views at once so only the list remains visible.
     */
    public final void hideStateViews() {
        noNetLayout.setVisibility(View.GONE);
        pageErrorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public final void setViewClick(View v) {
        switch (v.getId()) {
            // There is no break here, so the page-error refresh button falls through to the retry
            // case. Both buttons end up calling refreshLayout.autoRefresh().
            case R.id.btPageErrorRefresh:

            case R.id.btTrayAgain:
                refreshLayout.autoRefresh();
                break;
            default:
        }
    }

}
