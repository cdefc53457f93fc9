/*
 * Earnings detail page titled 收益明细 that lists balance log entries. initData builds an
 * ObvoVioPresenter with an AppealPresenterBase as its api and sets up a SmartRefreshLayout over a
 * vertical RecyclerView with an ObvoVioAdapter on dataList. It starts the first load with
 * autoRefresh. Pull-to-refresh calls loadBalanceLogs(true) and load-more calls it with false.
 * Tapping an entry whose change type is 3 opens the withdraw screen for its withdraw application
 * id.
 */
package com.dalribex.mebikeapp.feature.cyvitro.obvovio;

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

import app.appeal.AppealPresenterBase;
import app.obvovio.ObvoVioAdapter;
import app.obvovio.ObvoVioPresenter;
import app.obvovio.ObvoVioView;
import app.navigation.ActivityNavigator;
import app.util.CommonUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.dalribex.mebikeapp.data.response.cyvitro.ObvoVioRespinse;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 收益明细页面
 */
public class ObvoVioActivity extends BaseActivity implements ObvoVioView, OnLoadMoreListener, OnRefreshListener {
    public RecyclerView recyclerView;
    public LinearLayout errorLayout;
    public ConstraintLayout noDataLayout;
    public Button errorRefreshButton;
    public LinearLayout noNetLayout;
    public Button trayAgainButton;
    public SmartRefreshLayout refreshLayout;
    public ImageView noDataImage;
    public TextView noDataText;
    /**
     * Set in initData; setPresenter replaces it only with an ObvoVioPresenter and ignores any
     * other object, null included.
     */
    public ObvoVioPresenter obvoVioPresenter;

    @Override
    public void setPresenter(Object presenter) {
        if (presenter instanceof ObvoVioPresenter) {
            this.obvoVioPresenter = (ObvoVioPresenter) presenter;
        }
    }

    public ObvoVioAdapter adapter;
    /**
     * Final and handed to the adapter's constructor, so the adapter and the item click handler
     * work from the same list reference.
     */
    public final ArrayList dataList = new ArrayList();

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final void initData(final Bundle savedInstanceState) {
        final ObvoVioPresenter presenter = new ObvoVioPresenter(this);
        presenter.view = this;
        presenter.api = new AppealPresenterBase(this);
        this.obvoVioPresenter = presenter;
        setToolbarColor(R.color.title_background_color);
        this.recyclerView = (RecyclerView) findViewById(R.id.obvoVioRecyclerView);
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.arningDetailRefreshLayout);
        this.errorLayout = (LinearLayout) findViewById(R.id.llError);
        this.errorRefreshButton = (Button) findViewById(R.id.btPageErrorRefresh);
        this.noNetLayout = (LinearLayout) findViewById(R.id.llNonet);
        this.trayAgainButton = (Button) findViewById(R.id.btTrayAgain);
        this.noDataLayout = (ConstraintLayout) findViewById(R.id.llNodata);
        this.noDataImage = (ImageView) findViewById(R.id.noDataImageView);
        this.noDataText = (TextView) findViewById(R.id.noDataTextView);
        // The empty-state image and text are fixed here for the whole page.
        this.noDataImage.setBackgroundResource(R.drawable.pic_none_adopt);
        this.noDataText.setText("暂无数据");
        //设置Material风格的下拉刷新头
        final MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        int[] colors = {getResources().getColor(R.color.main_color)};
        header.setColorSchemeColors(colors);
        this.refreshLayout.setRefreshHeader(header);
        // Clears no-more-data state so load-more is enabled before the first response.
        this.refreshLayout.resetNoMoreData();
        this.refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        //设置布局管理者
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        // Orientation 1 is RecyclerView's vertical, and false keeps the order unreversed.
        this.recyclerView.setLayoutManager(layoutManager);
        //设置adapter
        this.adapter = new ObvoVioAdapter(this, this.dataList, R.layout.item_earning_detail);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(this);
        //设置刷新监听
        this.refreshLayout.setOnLoadMoreListener(this);
        this.debounceClick(1, errorRefreshButton);
        this.debounceClick(1, trayAgainButton);
        // Runs after the adapter and both listeners are set, so the onRefresh it triggers and the
        // loadBalanceLogs(true) call that follows have a list to fill.
        this.refreshLayout.autoRefresh();
        this.adapter.itemClickListener = new BaseCommonAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(final int position) {
                // An empty list has no entry to cast, so the tap is dropped before dataList.get is
                // reached.
                if (CommonUtils.isCollectionEmpty(ObvoVioActivity.this.dataList)) {
                    return;
                }
                // Only change type 3 navigates, and other entries ignore taps. The element is cast
                // to BalanceLogListBean, so dataList must hold only that type.
                if (((ObvoVioRespinse.DataBean.BalanceLogListBean) ObvoVioActivity.this.dataList.get(position)).getChangeType() == 3) {
                    // Concatenation with an empty string turns the id into text; for example, an
                    // id of 57 becomes "57".
                    final String s = "" + ((ObvoVioRespinse.DataBean.BalanceLogListBean) ObvoVioActivity.this.dataList.get(position)).getWithdrawApplicationId();
                    ActivityNavigator.navigateWithdraw(1, s, ObvoVioActivity.this);
                }
            }
        };
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_earning_detail;
    }

    @Override
    public final String getTitleText() {
        return "收益明细";
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // The load-more indicator closes after 5000 ms at the latest; then the presenter loads
        // with false, where onRefresh passes true.
        this.refreshLayout.finishLoadMore(5000);
        this.obvoVioPresenter.loadBalanceLogs(false);
    }

    /**
     * Hides the no-network, error and no-data layouts in one call, leaving the list area to show.
     */
    public final void hideStatusLayouts() {
        this.noNetLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public final void setViewClick(final View view) {
        final int viewId = view.getId();
        // The error-page and retry buttons both restart loading through autoRefresh and onRefresh.
        // Unlike the earnings statistics page, there is no back image to handle here.
        if (viewId == R.id.btPageErrorRefresh || viewId == R.id.btTrayAgain) {
            this.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Same 5000 ms cap for the refresh header, followed by loadBalanceLogs(true).
        this.refreshLayout.finishRefresh(5000);
        this.obvoVioPresenter.loadBalanceLogs(true);
    }
}
