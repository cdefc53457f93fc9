/*
 * Shows a pull-to-refresh, pageable list of transaction details for one card, whose id comes from
 * the "unlimitedCardId" extra of the launching intent. initData first builds the presenter, then
 * binds the list and status views, registers this activity as the refresh and load-more listener,
 * and finally starts an automatic refresh. Pull-down calls loadDetailList(true) on the presenter
 * and pull-up calls loadDetailList(false). The rows are kept in dataList, which the adapter
 * receives when it is created.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness;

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
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.CommonDetailAdapter;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import belletor.BelleTorPresenter;
import belletor.BelleTorView;
import http.RequestHelper;

import java.util.ArrayList;

public class BelleTorBusinessActivity extends BaseActivity implements BelleTorView, OnRefreshListener, OnLoadMoreListener {

    public Button errorRefreshButton;
    public LinearLayout errorLayout;
    public Button trayAgainButton;
    public LinearLayout noNetLayout;
    public TextView noDataText;
    public ImageView noDataImage;
    public ConstraintLayout noDataLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Raw list given to CommonDetailAdapter in initData; the adapter shows the rows it holds.
     */
    public final ArrayList dataList = new ArrayList();
    /**
     * Set from the intent in initData; stays 0 when getIntent() returns null.
     */
    public int cardId;
    public CommonDetailAdapter adapter;
    public BelleTorPresenter presenter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_wollet_detail;
    }

    @Override
    public boolean isAdoptSelect() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view and the RequestHelper are set before the presenter is stored, and the listeners
        // are only registered later. So onRefresh and onLoadMore always reach a presenter that is
        // fully wired.
        BelleTorPresenter cardPresenter = new BelleTorPresenter(this);
        cardPresenter.view = this;
        cardPresenter.requestHelper = new RequestHelper(this);
        presenter = cardPresenter;
        if (getIntent() != null) {
            cardId = getIntent().getExtras().getInt("unlimitedCardId");
        }

        refreshLayout = findViewById(R.id.refreshLayout_wollet_detail);
        recyclerView = findViewById(R.id.recyclerview_wollet_detail);
        errorLayout = findViewById(R.id.llError);
        noDataLayout = findViewById(R.id.llNodata);
        errorRefreshButton = findViewById(R.id.btPageErrorRefresh);
        noNetLayout = findViewById(R.id.llNonet);
        trayAgainButton = findViewById(R.id.btTrayAgain);
        noDataImage = findViewById(R.id.noDataImageView);
        noDataText = findViewById(R.id.noDataTextView);

        // Configures the shared empty-state view so that it reads as an empty history for this
        // screen.
        noDataImage.setBackgroundResource(R.drawable.icon_none_detail);
        noDataText.setText("暂无历史记录");


        MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        // progress colour of the header
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        // Clears any earlier no-more-data flag, so pull-up loading starts out enabled.
        refreshLayout.resetNoMoreData();
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonDetailAdapter(this, dataList, R.layout.item_common_detail);
        recyclerView.setAdapter(adapter);


        // refresh and load-more callbacks
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        debounceClick(1, errorRefreshButton);
        debounceClick(1, trayAgainButton);
        // Starts the first load: autoRefresh animates the header and fires onRefresh, which calls
        // loadDetailList(true).
        refreshLayout.autoRefresh();

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // finishLoadMore(5000) closes the footer 5000 ms from now, so the spinner stops by then
        // even if no answer has come. The load then runs with false, unlike the true sent on
        // refresh.
        refreshLayout.finishLoadMore(5000);
        presenter.loadDetailList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // finishRefresh(5000) schedules the header to close after 5000 ms, which puts a limit on
        // how long the refresh animation can show.
        refreshLayout.finishRefresh(5000);
        presenter.loadDetailList(true);
    }

    @Override
    public void setViewClick(View v) {
        int id = v.getId();
        // The error and no-network retry buttons both repeat the refreshLayout.autoRefresh() call that ends
        // initData.
        if (id == R.id.btPageErrorRefresh || id == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public String getTitleText() {
        return "畅行卡交易明细";
    }

    /**
     * Hides the no-network, error and no-data layouts together, so that none of them covers the
     * list.
     */
    public void hideStatusViews() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }
}
