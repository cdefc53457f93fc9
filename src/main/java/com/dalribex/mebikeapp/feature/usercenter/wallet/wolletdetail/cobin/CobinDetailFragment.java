/*
 * Shows a pull-to-refresh list of cobin detail entries and leaves all loading to
 * CobinDetailPresenter. initData wires the presenter to this fragment and looks up the list and
 * the error, no-network and empty-state layouts. It then sets up the refresh header and adapter
 * and finally starts a refresh. Pulling down and both retry buttons lead to loadData(true), while
 * loading more at the end of the list leads to loadData(false).
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.CarOwnerPageContract;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.dalribex.mebikeapp.base.BaseFragmentNew;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.base.ActivityHolder;

import java.util.ArrayList;

public class CobinDetailFragment extends BaseFragmentNew implements CarOwnerPageContract, OnLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout pageErrorLayout;
    public Button pageErrorRefreshBtn;
    public LinearLayout noNetLayout;
    public Button noNetRetryBtn;
    public ConstraintLayout noDataLayout;
    public ImageView noDataImage;
    public TextView noDataText;
    public CobinDetailPresenter cobinDetailPresenter;
    /**
     * Passed to the adapter when it is built. It is created in the constructor, so it exists
     * before initData runs.
     */
    public final ArrayList dataList;
    public CobinDetailAdapter adapter;


    public CobinDetailFragment() {
        dataList = new ArrayList();
    }

    @Override
    public final void initData() {
        FragmentActivity activity = this.getActivity();
        cobinDetailPresenter = new CobinDetailPresenter(activity);
        // The presenter's view and holder are set before any refresh can start, because the
        // autoRefresh at the end of initData reaches onRefresh and so the presenter.
        cobinDetailPresenter.view=this;
        cobinDetailPresenter.activityHolder=new ActivityHolder(activity);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        pageErrorLayout = rootView.findViewById(R.id.layout_page_error);
        // Each retry button sits inside its state layout, so it is looked up from that layout
        // rather than from rootView.
        pageErrorRefreshBtn = pageErrorLayout.findViewById(R.id.btPageErrorRefresh);
        noNetLayout = rootView.findViewById(R.id.layout_page_no_net);
        noNetRetryBtn = noNetLayout.findViewById(R.id.btTrayAgain);
        noDataLayout = rootView.findViewById(R.id.layout_nodata);
        noDataImage = noDataLayout.findViewById(R.id.noDataImageView);
        noDataText = noDataLayout.findViewById(R.id.noDataTextView);
        recyclerView.setBackgroundResource(R.color.white_color);
        noDataImage.setBackgroundResource(R.drawable.icon_none_detail);
        noDataText.setText("暂无明细");
        MaterialHeader header = new MaterialHeader(this.getActivity());
        header.setShowBezierWave(false);
        // The one-element array gives the header spinner a single solid colour.
        int[] colors = new int[]{getResources().getColor(R.color.main_color)};
        header.setColorSchemeColors(colors);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.resetNoMoreData();
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CobinDetailAdapter(this.getActivity(), this.dataList, R.layout.item_wollet_detail);
        recyclerView.setAdapter(adapter);
        // The lambda casts the RefreshLayout back to SmartRefreshLayout so that this class's
        // onRefresh can be reused.
        refreshLayout.setOnRefreshListener(l -> onRefresh((SmartRefreshLayout) l));
        refreshLayout.setOnLoadMoreListener(this);
        debounceClick(1, pageErrorRefreshBtn);
        debounceClick(1, noNetRetryBtn);

        // Starts the first load through the refresh listener, after the adapter and presenter are
        // in place.
        this.refreshLayout.autoRefresh();
    }

    /**
     * Both retry buttons restart loading the same way, through autoRefresh and therefore
     * onRefresh.
     */
    @Override
    public final void onViewInit(View view) {
        int id = view.getId();
        if (id == R.id.btPageErrorRefresh) {
            refreshLayout.autoRefresh();
        } else if (id == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // finishLoadMore(5000) schedules the loading footer to close after 5000 ms, and false
        // tells the presenter this is a load-more rather than a refresh.
        refreshLayout.finishLoadMore(5000);
        cobinDetailPresenter.loadData(false);
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        // Same pattern for pulling down: the header is scheduled to close after 5000 ms, and true
        // marks the call as a refresh.
        refreshLayout.finishRefresh(5000);
        cobinDetailPresenter.loadData(true);
    }

    /**
     * Hides the error, no-network and empty-state layouts together in one call.
     */
    public final void hideStateLayouts() {
        noNetLayout.setVisibility(View.GONE);
        pageErrorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }
}
