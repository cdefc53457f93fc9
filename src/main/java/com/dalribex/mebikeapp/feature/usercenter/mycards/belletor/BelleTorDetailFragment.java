/*
 * Shows the user's time-limited cards in a pull-to-refresh list and asks a presenter to load them.
 * initData builds the presenter with this fragment as its view, finds the list and the three state
 * layouts, sets up the refresh header and the adapter, and then starts a refresh. Pull-down and
 * pull-up each call loadInfiniteCards, with true for a fresh load and false for the next page. The
 * retry buttons on the error and no-network layouts reach onViewInit, which starts the same
 * refresh again.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.belletor;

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

import app.callbacks.CallbackRouter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalribex.mebikeapp.base.BaseFragmentNew;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.BelleTorListResponse;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.belletor.BelleTorCallback;
import app.belletor.BelleTorPresenter;

import java.util.ArrayList;

import app.ui.base.ActivityHolder;

public class BelleTorDetailFragment extends BaseFragmentNew implements BelleTorCallback, OnRefreshListener, OnLoadMoreListener {

    public BelleTorPresenter presenter;


    /**
     * Any object that is not a BelleTorPresenter is ignored, and the field keeps its current
     * presenter.
     */
    @Override
    public void setPresenter(Object presenter) {
        if (presenter instanceof BelleTorPresenter) {
            this.presenter = (BelleTorPresenter) presenter;
        }
    }

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BelleTorDetailAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so rows are read from it on each bind.
     */
    public final ArrayList<BelleTorListResponse.DataBean.UnlimitedCardsBean> dataList = new ArrayList<>();


    public LinearLayout noNetLayout;
    public LinearLayout errorLayout;
    public ConstraintLayout noDataLayout;

    public Button noNetRetryButton;
    public Button errorRefreshButton;

    public ImageView noDataImageView;
    public TextView noDataTextView;


    @Override
    public final int getLayoutResId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override
    public final void initData() {

        FragmentActivity activity = getActivity();
        // Setting view to this lets the presenter report results back through the BelleTorCallback
        // methods. The presenter is replaced on every initData.
        presenter = new BelleTorPresenter(activity);
        presenter.view = this;
        presenter.repository = new ActivityHolder(activity);


        // rootView must already be inflated from getLayoutResId's layout before initData runs, or
        // these lookups return null.
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerview);

        errorLayout = rootView.findViewById(R.id.layout_page_error);
        errorRefreshButton = errorLayout.findViewById(R.id.btPageErrorRefresh);

        noNetLayout = rootView.findViewById(R.id.layout_page_no_net);
        noNetRetryButton = noNetLayout.findViewById(R.id.btTrayAgain);

        noDataLayout = rootView.findViewById(R.id.layout_nodata);
        noDataImageView = noDataLayout.findViewById(R.id.noDataImageView);
        noDataTextView = noDataLayout.findViewById(R.id.noDataTextView);


        // The no-data layout is shared with other screens, so its image and text are set here for
        // cards.
        recyclerView.setBackgroundResource(R.color.background_color);
        noDataImageView.setBackgroundResource(R.drawable.icon_no_card);
        noDataTextView.setText("暂无畅行卡");

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setShowBezierWave(false);
        // A single colour is used for the spinner of the Material header.
        int[] colors = {getResources().getColor(R.color.main_color)};
        header.setColorSchemeColors(colors);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.resetNoMoreData();
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        // The adapter gets the same dataList that the fragment holds.
        adapter = new BelleTorDetailAdapter(getActivity(), dataList, R.layout.item_belletor_detail);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        //刷新按钮
        debounceClick(1, errorRefreshButton);
        // onViewInit recognises both of these button ids and answers either one with a refresh.
        debounceClick(1, noNetRetryButton);
        // autoRefresh animates the header and calls onRefresh, which is what triggers the first
        // load.
        refreshLayout.autoRefresh();


        adapter.itemClickListener = new CallbackRouter(14, this);
    }

    /**
     * Hides the no-network, error and no-data layouts together, so that at most one of them can be
     * shown after a load.
     */
    public final void hideStateViews() {

        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onViewInit(View rootView) {
        final int id = rootView.getId();
        // Any other id is ignored.
        if (id == R.id.btPageErrorRefresh || id == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The header is scheduled to close after 5000 ms whether or not the presenter answers, so
        // the spinner cannot hang forever.
        this.refreshLayout.finishRefresh(5000);

        // true asks for a fresh load; onLoadMore passes false for the next page.
        presenter.loadInfiniteCards(true);
    }

    //上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The same 5000 ms timeout as onRefresh, applied to the load-more footer.
        this.refreshLayout.finishLoadMore(5000);

        presenter.loadInfiniteCards(false);
    }


}
