/*
 * Shows the user's free-deposit cards in a pull-to-refresh list. A refresh asks the presenter for
 * cards with loadDepositCards(true), and load-more uses false, though load-more starts disabled.
 * Every resume calls autoRefresh, so the list reloads each time the fragment comes back into view.
 * The page-error and no-network retry buttons also route to autoRefresh through onViewInit.
 * Tapping a row's renew button opens that card's web page.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.freedepositecard;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.depositcard.FreeDepositeCardPresenter;
import depositcard.FreeDepositeCardView;
import app.ui.base.ActivityHolder;
import app.navigation.ActivityNavigator;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.base.BaseFragmentNew;
import com.dalribex.mebikeapp.data.response.center.FreeDepositeCardResponse;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class FreeDepositeCardFragment extends BaseFragmentNew implements FreeDepositeCardView, OnRefreshListener,
        OnLoadMoreListener {

    public FreeDepositeCardPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout pageErrorLayout,noNetLayout;
    public ConstraintLayout noDataLayout;
    public Button pageErrorRefreshButton,noNetRetryButton;
    public ImageView noDataImageView;
    public TextView noDataTextView;
    public FreeDepositeCardAdapter adapter;

    /**
     * This list is given to the adapter in initData, and the renew click handler reads it by the
     * clicked position.
     */
    public final ArrayList<FreeDepositeCardResponse.DataBean.DepositCardBean> dataList = new ArrayList<>();

    @Override
    public final void initData() {
        FragmentActivity activity = getActivity();
        presenter = new FreeDepositeCardPresenter(activity);
        presenter.view = this;
        presenter.model = new ActivityHolder(activity);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        pageErrorLayout = rootView.findViewById(R.id.layout_page_error);
        // Both retry buttons are looked up inside their own state layouts, not from the root view.
        pageErrorRefreshButton = pageErrorLayout.findViewById(R.id.btPageErrorRefresh);
        noNetLayout = rootView.findViewById(R.id.layout_page_no_net);
        noNetRetryButton = noNetLayout.findViewById(R.id.btTrayAgain);
        noDataLayout = rootView.findViewById(R.id.layout_nodata);
        noDataImageView = noDataLayout.findViewById(R.id.noDataImageView);
        noDataTextView = noDataLayout.findViewById(R.id.noDataTextView);
        recyclerView.setBackgroundResource(R.color.background_color);
        noDataImageView.setBackgroundResource(R.drawable.icon_no_card);
        noDataTextView.setText("暂无免押金卡");

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setShowBezierWave(false);
        int[] colors = {getResources().getColor(R.color.main_color)};
        header.setColorSchemeColors(colors);
        refreshLayout.setRefreshHeader(header);
        // Clears any no-more-data state so that later loads start fresh.
        refreshLayout.resetNoMoreData();

        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FreeDepositeCardAdapter(getActivity(), dataList, R.layout.item_free_deposite_card);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this);
        // The listener is attached, but onLoadMore only fires once load-more is enabled again.
        refreshLayout.setEnableLoadMore(false);
        // refresh listener
        refreshLayout.setOnRefreshListener(this);

        // onViewInit below handles the ids of these two buttons.
        debounceClick(1, pageErrorRefreshButton);
        debounceClick(1, noNetRetryButton);

        adapter.itemChildClickListener = new BaseCommonAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(int position, View view) {
                if (view.getId() == R.id.renewDepositeCardTv) {
                    // A null entry at the clicked position opens nothing.
                    if (dataList.get(position) == null) {
                        return;
                    }
                    ActivityNavigator.openWebPage(getActivity(), dataList.get(position).getTitle(), dataList.get(position).getUrl());
                }
            }
        };
    }

    @Override
    public final void onViewInit(View view) {
        int i = view.getId();
        if (i == R.id.btPageErrorRefresh ||
                i == R.id.btTrayAgain) {
            // autoRefresh shows the header and fires onRefresh, which reloads the first page.
            refreshLayout.autoRefresh();
        }
    }
    @Override
    public final int getLayoutResId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override public void onLoadMore(@NonNull RefreshLayout layout) {
        // The indicator is scheduled to close 5000 ms later, whatever the load does.
        refreshLayout.finishLoadMore(5000);
        presenter.loadDepositCards(false);
    }

    @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshLayout.finishRefresh(5000);
        presenter.loadDepositCards(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This also runs after returning from a renew web page, so the list reloads on every
        // resume.
        refreshLayout.autoRefresh();
    }

    /**
     * Hides the no-network, page-error and no-data layouts together.
     */
    public final void hideStateLayouts() {
        noNetLayout.setVisibility(View.GONE);
        pageErrorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }
}
