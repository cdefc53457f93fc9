/*
 * Page listing daily earnings for one profit type. initData wires an EarningStatisticsPresenter
 * with an EarningStatisticsPresenterBase repository and reads profitType from the intent. It sets
 * the heading and card visibility from that type, then sets up a SmartRefreshLayout over a
 * vertical RecyclerView whose EarningStatisticsAdapter gets the same profitType and the dataList
 * field. Pull-to-refresh calls loadEarningStatistics(true) and load-more calls it with false. The
 * closing autoRefresh in initData starts the first load, and the error and retry buttons start
 * another.
 */
package com.dalribex.mebikeapp.feature.cyvitro.earningstatistics;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.earnings.EarningStatisticsCallback;
import app.earnings.EarningStatisticsPresenter;
import app.earnings.EarningStatisticsPresenterBase;
import app.navigation.StatusBarUtils;
import app.util.CommonUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BaseCommonAdapter;
import com.mmuu.travel.client.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 收益统计页面
 */
public class EarningStatisticsActivity extends BaseActivity implements EarningStatisticsCallback, OnRefreshListener, OnLoadMoreListener {
    public ImageView backImage;
    public TextView titleTv, descTv;
    public CardView cardView;
    public TextView descOneTv, descTwoTv, descThreeTv;
    public ImageView cardTogetherImage;
    public RecyclerView recyclerView;
    public LinearLayout errorLayout;
    public ConstraintLayout noDataLayout;
    public Button errorRefreshButton;
    public LinearLayout noNetLayout;
    public Button trayAgainButton;
    public SmartRefreshLayout refreshLayout;
    /**
     * Set in initData, and replaced by setPresenter only when it is handed an
     * EarningStatisticsPresenter.
     */
    public EarningStatisticsPresenter earningStatisticsPresenter;

    @Override
    public void setPresenter(Object presenter) {
        // Any other object, including null, fails instanceof and leaves the current presenter in
        // place.
        if (presenter instanceof EarningStatisticsPresenter) {
            this.earningStatisticsPresenter = (EarningStatisticsPresenter) presenter;
        }
    }

    /**
     * Passed to the adapter's constructor in initData, so it is the list the adapter is built on;
     * being final, it is never reassigned.
     */
    public final ArrayList dataList = new ArrayList();
    public EarningStatisticsAdapter adapter;
    /**
     * 收益类型
     */
    public int profitType = 1;
    public ImageView noDataImage;
    public TextView noDataText;

    @Override
    public final void initData(final Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, false);
        final EarningStatisticsPresenter presenter = new EarningStatisticsPresenter(this);
        presenter.view = this;
        presenter.repository = new EarningStatisticsPresenterBase(this);
        this.earningStatisticsPresenter = presenter;
        // Without an intent, or with no profitType extra, the type stays 1.
        if (this.getIntent() != null) {
            this.profitType = this.getIntent().getIntExtra("profitType", 1);
        }
        this.backImage = (ImageView) findViewById(R.id.earningStatisticsBackIv);
        this.titleTv = (TextView) findViewById(R.id.earningStatisticsTitleTv);
        this.descTv = (TextView) findViewById(R.id.earningStatisticsDescTv);
        this.cardView = (CardView) findViewById(R.id.earningStatisticsCardView);
        TextView titleOneTv = (TextView) findViewById(R.id.adoptCardViewTitleOneTv);
        this.descOneTv = (TextView) findViewById(R.id.adoptCardViewDescOneTv);
        TextView titleTwoTv = (TextView) findViewById(R.id.adoptCardViewTitleTwoTv);
        this.descTwoTv = (TextView) findViewById(R.id.adoptCardViewDescTwoTv);
        TextView titleThreeTv = (TextView) findViewById(R.id.adoptCardViewTitleThreeTv);
        this.descThreeTv = (TextView) findViewById(R.id.adoptCardViewDescThreeTv);
        this.cardTogetherImage = (ImageView) findViewById(R.id.earningStatisticsCardTogetherIv);
        ImageView bgImage = (ImageView) findViewById(R.id.earningStatisticsBgIv);
        this.recyclerView = (RecyclerView) findViewById(R.id.earningStatisticsRv);
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.earningStatisticsRefreshLayout);
        this.errorLayout = (LinearLayout) findViewById(R.id.llError);
        this.noDataLayout = (ConstraintLayout) findViewById(R.id.llNodata);
        this.errorRefreshButton = (Button) findViewById(R.id.btPageErrorRefresh);
        this.noNetLayout = (LinearLayout) findViewById(R.id.llNonet);
        this.trayAgainButton = (Button) findViewById(R.id.btTrayAgain);
        this.noDataImage = (ImageView) findViewById(R.id.noDataImageView);
        this.noDataText = (TextView) findViewById(R.id.noDataTextView);
        // The no-data placeholder image and text are set once here for the whole page.
        this.noDataImage.setBackgroundResource(R.drawable.pic_none_adopt);

        this.noDataText.setText("暂无数据");

        // Types 2 and 4 show the card and the joined image; types 1 and 3 hide both. Types 3 and 4
        // take their label from string resources; 1 and 2 use literal text.
        switch (this.profitType) {
            // A profitType outside 1 to 4 matches no case, so descTv, the card and the joined
            // image keep their layout values.
            case 1:
                this.cardView.setVisibility(View.GONE);
                this.cardTogetherImage.setVisibility(View.GONE);
                this.descTv.setText("累计收益");
                break;
            case 2:
                this.cardView.setVisibility(View.VISIBLE);
                this.cardTogetherImage.setVisibility(View.VISIBLE);
                this.descTv.setText("分享加成累计收益");
                break;
            case 3:
                this.cardView.setVisibility(View.GONE);
                this.cardTogetherImage.setVisibility(View.GONE);
                this.descTv.setText(this.getString(R.string.string_all_get_cobin));
                break;
            case 4:
                this.cardView.setVisibility(View.VISIBLE);
                this.cardTogetherImage.setVisibility(View.VISIBLE);
                this.descTv.setText(this.getString(R.string.string_share_cobin));
                break;
        }
        //设置Material风格的下拉刷新头
        final MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        int[] colors = {getResources().getColor(R.color.main_color)};
        header.setColorSchemeColors(colors);
        this.refreshLayout.setRefreshHeader(header);
        // Clears any no-more-data state so load-more starts enabled before the first request.
        this.refreshLayout.resetNoMoreData();
        this.refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        //设置布局管理者
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        // The manager above uses orientation 1, which is RecyclerView's vertical, with reversed
        // order off.
        this.recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on dataList with item_earning_statistics as its row layout.
        final EarningStatisticsAdapter statisticsAdapter = new EarningStatisticsAdapter(this, this.dataList, R.layout.item_earning_statistics);
        // Takes the profitType that came from the intent, so rows show the amount that matches
        // the heading.
        statisticsAdapter.profitType = this.profitType;
        // Kept in a field so the item click listener can be set on it after autoRefresh.
        this.adapter = statisticsAdapter;
        //设置adapter
        this.recyclerView.setAdapter(statisticsAdapter);
        // Both listeners are this activity, so pull and load-more gestures reach onRefresh and
        // onLoadMore below.
        this.refreshLayout.setOnRefreshListener(this);
        //设置刷新监听
        this.refreshLayout.setOnLoadMoreListener(this);
        this.debounceClick(1, errorRefreshButton);
        this.debounceClick(1, trayAgainButton);
        this.debounceClick(1, backImage);
        // Fires onRefresh through the refresh layout, which makes the first
        // loadEarningStatistics(true) call. It runs after the adapter and both listeners are in
        // place, so the result has a list to land in.
        this.refreshLayout.autoRefresh();
        this.adapter.itemClickListener = new BaseCommonAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(final int position) {
                CommonUtils.isCollectionEmpty(EarningStatisticsActivity.this.dataList);
            }
        };
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_earning_statistics;
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // Closes the load-more indicator after 5000 ms at the latest, then asks the presenter to
        // load with false, where onRefresh passes true.
        this.refreshLayout.finishLoadMore(5000);
        this.earningStatisticsPresenter.loadEarningStatistics(false);
    }

    public final void hideStatusLayouts() {
        this.noNetLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public final void setViewClick(final View view) {
        // The error-page and retry buttons both restart loading through autoRefresh and so through
        // onRefresh; the return skips the back check for them, and the back image closes the page.
        final int viewId = view.getId();
        if (viewId == R.id.btPageErrorRefresh || viewId == R.id.btTrayAgain) {
            this.refreshLayout.autoRefresh();
            return;
        }
        if (viewId == R.id.earningStatisticsBackIv) {
            this.finish();
        }
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Same 5000 ms cap as onLoadMore but for the refresh header, followed by the load with
        // true.
        this.refreshLayout.finishRefresh(5000);
        this.earningStatisticsPresenter.loadEarningStatistics(true);
    }
}
