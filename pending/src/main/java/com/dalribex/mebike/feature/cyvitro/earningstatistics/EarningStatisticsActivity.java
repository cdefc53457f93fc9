/*
 * Shows one of four kinds of accumulated earnings: a header total, an optional sharing card and a
 * paged list of daily profit rows inside a SmartRefreshLayout. onInitView reads profitType from
 * the intent before initViews, because initViews picks card visibility and the description from
 * it; it then sets up the list, the adapter and the refresh layout's listeners. Listener method a
 * asks the presenter for data with false and b with true. Results come back through showData,
 * which fills the header only when isRefresh is true, and through the finish and status callbacks.
 * dayProfitList is the list given to the adapter, and showData changes it in place.
 */
package com.dalribex.mebike.feature.cyvitro.earningstatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseCommonAdapter;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.cyvitro.EarningStatisticsResponse;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.StatusBarUtils;
import com.dalribex.mebike.util.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName com.dalribex.mebike.feature.cyvitro.earningstatistics
 * @description: 收益统计Activity类
 */
public class EarningStatisticsActivity extends BaseActivity implements EarningStatisticsContract.EarningStatisticsView, com.scwang.smartrefresh.layout.d.a_2, com.scwang.smartrefresh.layout.d.c {
    /**
     * Status views from the shared page layouts. showNoData and showNoNet reveal them, and
     * hideStatusViews hides all three.
     */
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    private Button errorRefreshButton;
    private LinearLayout errorLayout;
    private ConstraintLayout llNoDataLayout;
    private ImageView noDataImageView;
    private TextView noDataTextView;
    private EarningStatisticsPresenter presenter;
    private EarningStatisticsAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Given to the adapter in onInitView. showData clears this list and appends to it in place,
     * then calls notifyDataSetChanged.
     */
    private List<EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean> dayProfitList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ImageView backImageView;
    private TextView titleTv, descTv, cardTitleOneTv, cardDescOneTv, cardTitleTwoTv, cardDescTwoTv, cardTitleThreeTv, cardDescThreeTv;
    private ImageView cardTogetherIv, bgImageView;
    private CardView cardView;
    /**
     * Kind of earnings shown, 1 to 4, taken from the intent extra profitType and 1 when the extra
     * is absent. Types 1 and 2 show amounts with a ￥ sign and 3 and 4 without; 2 and 4 also show
     * the sharing card.
     */
    private int profitType = 1;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_earning_statistics;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        attachPresenter((EarningStatisticsContract.EarningStatisticsPresenterContract) presenter);
    }

    public void attachPresenter(EarningStatisticsContract.EarningStatisticsPresenterContract presenter) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarDarkFont(this,false);
        presenter = new EarningStatisticsPresenter(this, this);
        if (getIntent() != null) {
            // Read before initViews, which switches on profitType; getIntExtra returns 1 when the
            // extra is missing.
            profitType = getIntent().getIntExtra("profitType", 1);
        }
        initViews();
        refreshLayout.a(new MaterialHeader(this).a(false).a(getResources().getColor(R.color.main_color)));//设置下拉刷新
        refreshLayout.c(false);
        refreshLayout.a(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new EarningStatisticsAdapter(this, dayProfitList, R.layout.item_earning_statistics);
        recyclerView.setAdapter(adapter);
        // The casts pick which overload of a receives the activity, once for each listener
        // interface; their methods a and b below start the presenter loads.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.c) this);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.a_2) this);
        //点击请求联网刷新
        clickWithDelay(errorRefreshButton, 1);
        clickWithDelay(trayAgainButton, 1);
        clickWithDelay(backImageView, 1);
        refreshLayout.q();
        adapter.setOnItemClickListener(new BaseCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (CollectionUtils.isEmpty(dayProfitList)) {
                    return;
                }
            }
        });
    }

    /**
     * 初始化views
     */
    private void initViews() {
        backImageView = findViewById(R.id.earningStatisticsBackIv);
        titleTv = findViewById(R.id.earningStatisticsTitleTv);
        descTv = findViewById(R.id.earningStatisticsDescTv);
        cardView = findViewById(R.id.earningStatisticsCardView);
        cardTitleOneTv = findViewById(R.id.adoptCardViewTitleOneTv);
        cardDescOneTv = findViewById(R.id.adoptCardViewDescOneTv);
        cardTitleTwoTv = findViewById(R.id.adoptCardViewTitleTwoTv);
        cardDescTwoTv = findViewById(R.id.adoptCardViewDescTwoTv);
        cardTitleThreeTv = findViewById(R.id.adoptCardViewTitleThreeTv);
        cardDescThreeTv = findViewById(R.id.adoptCardViewDescThreeTv);
        cardTogetherIv = findViewById(R.id.earningStatisticsCardTogetherIv);
        bgImageView = findViewById(R.id.earningStatisticsBgIv);
        recyclerView = findViewById(R.id.earningStatisticsRv);
        refreshLayout = findViewById(R.id.earningStatisticsRefreshLayout);
        // Status views and their buttons take their ids from another package's R class, unlike
        // this screen's own ids above.
        errorLayout = (LinearLayout) findViewById(com.mmuu.travel.client.R.id.llError);
        llNoDataLayout = (ConstraintLayout) findViewById(com.mmuu.travel.client.R.id.llNodata);
        errorRefreshButton = (Button) findViewById(com.mmuu.travel.client.R.id.btPageErrorRefresh);
        noNetLayout = (LinearLayout) findViewById(com.mmuu.travel.client.R.id.llNonet);
        trayAgainButton = (Button) findViewById(com.mmuu.travel.client.R.id.btTrayAgain);
        noDataImageView = (ImageView) findViewById(com.mmuu.travel.client.R.id.noDataImageView);
        noDataTextView = (TextView) findViewById(com.mmuu.travel.client.R.id.noDataTextView);
        // The no-data view gets this screen's image and the text 暂无数据 once here; showNoData only
        // switches its visibility.
        noDataImageView.setBackgroundResource(R.drawable.pic_none_adopt);
        noDataTextView.setText("暂无数据");
        // Example: profitType 2 shows the card and its icon with 分享加成累计收益, while 3 hides them and
        // uses string_all_get_cobin. A value outside 1 to 4 matches no case and leaves the layout
        // defaults.
        switch (profitType) {
            case 1:
                cardView.setVisibility(View.GONE);
                cardTogetherIv.setVisibility(View.GONE);
                descTv.setText("累计收益");
                break;
            case 2:
                cardView.setVisibility(View.VISIBLE);
                cardTogetherIv.setVisibility(View.VISIBLE);
                descTv.setText("分享加成累计收益");
                break;
            case 3:
                cardView.setVisibility(View.GONE);
                cardTogetherIv.setVisibility(View.GONE);
                descTv.setText(getString(R.string.string_all_get_cobin));
                break;
            case 4:
                cardView.setVisibility(View.VISIBLE);
                cardTogetherIv.setVisibility(View.VISIBLE);
                descTv.setText(getString(R.string.string_share_cobin));
                break;
        }
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        int id = v.getId();
        // Both retry buttons make the same q call on the refresh layout; the back icon closes the
        // screen.
        if (id == com.mmuu.travel.client.R.id.btPageErrorRefresh) {
            refreshLayout.q();
        } else if (id == com.mmuu.travel.client.R.id.btTrayAgain) {
            refreshLayout.q();
        } else if (id == R.id.earningStatisticsBackIv) {
            finish();
        }
    }

    /**
     * Listener a passes false to loadData, while b passes true under the 上拉加载 comment.
     */
    @Override
    public void a(h refreshLayout) {
        this.refreshLayout.d(5000);
        presenter.loadData(false);
    }

    @Override
    public void b(h refreshLayout) {
        this.refreshLayout.d(5000);
        //上拉加载
        presenter.loadData(true);
    }

    /**
     * Returns profitType as read from the intent, or 1 when none was given.
     */
    @Override
    public int initToolbar() {
        return profitType;
    }

    @Override
    public void finishRefresh() {
        // finishRefresh and finishRefreshWithError both call m on the layout. They differ in the
        // flag given to e, false here and true on error, and the error path also toasts its
        // message.
        refreshLayout.m();
        refreshLayout.e(false);
    }

    @Override
    public void finishRefreshWithError(String message) {
        refreshLayout.m().e(true);
        // A null or empty message skips the toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message);
        }
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.f(true);
    }

    @Override
    public void finishLoadMoreWithError(String message) {
        refreshLayout.n().e(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message);
        }
    }

    @Override
    public void showNoData() {
        // The empty-state layout appears only when the adapter holds no rows, so an empty later
        // page keeps the rows already shown; e(true) is called in either case.
        if (adapter.getItemCount() <= 0) {
            llNoDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void showNoNet() {
        // As in showNoData, the no-network layout covers the list only when it is empty.
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void hideStatusViews() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        llNoDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showData(EarningStatisticsResponse.DataBean totalAmount, boolean isRefresh) {
        // Header values change only on a refresh; a later page only appends rows.
        if (isRefresh) {
            if (profitType == 1) {
                // Example: with profitType 1 the title shows ￥ followed by formatMoney of
                // getTotalAmount, and with 3 it shows formatMoney of getMiTotalAmount with no
                // sign. The third card always uses getShareRewardTotal.
                titleTv.setText("￥" + ResourceUtil.formatMoney(totalAmount.getTotalAmount()));
                cardDescThreeTv.setText("￥" + ResourceUtil.formatMoney(totalAmount.getShareRewardTotal()));
            } else if (profitType == 2) {
                titleTv.setText("￥" + ResourceUtil.formatMoney(totalAmount.getShareTotalAmount()));
                cardDescThreeTv.setText("￥" + ResourceUtil.formatMoney(totalAmount.getShareRewardTotal()));
            } else if (profitType == 3) {
                titleTv.setText(ResourceUtil.formatMoney(totalAmount.getMiTotalAmount()));
                cardDescThreeTv.setText(ResourceUtil.formatMoney(totalAmount.getShareRewardTotal()));
            } else if (profitType == 4) {
                titleTv.setText(ResourceUtil.formatMoney(totalAmount.getMiShareTotalAmount()));
                cardDescThreeTv.setText(ResourceUtil.formatMoney(totalAmount.getShareRewardTotal()));
            }
            adapter.setProfitType(profitType);
            // Sets the invite count as plain text and profitAdd with a percent sign, so 5 gives
            // "5%".
            cardDescOneTv.setText(totalAmount.getInviteCount() + "");
            cardDescTwoTv.setText(totalAmount.getProfitAdd() + "%");
            // Cleared after the header is set and before the new page is appended, so a refresh
            // replaces every row.
            dayProfitList.clear();
        }
        // Runs both on a refresh and on later pages; notifyDataSetChanged redraws the whole list.
        dayProfitList.addAll(totalAmount.getUserDayProfitEntities());
        adapter.notifyDataSetChanged();
    }
}
