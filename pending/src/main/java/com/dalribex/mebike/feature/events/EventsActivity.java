/*
 * Lists event entries (AdvertisementData) in a RecyclerView inside a SmartRefreshLayout, with
 * separate no-data, no-network and error panels. onInitView creates the presenter, looks up the
 * views, sets the empty-panel text and image, attaches the adapter and listeners, and calls q() on
 * the refresh layout. Callbacks a and b both pass 5 * 1000 to d and then call
 * presenter.loadEvents, with false and true respectively. showEvents appends to the advertisements
 * list the adapter was built on, or replaces its contents when refresh is true. Tapping an item
 * sends a logged-out user to login and otherwise opens that entry.
 */
package com.dalribex.mebike.feature.events;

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

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseCommonAdapter;
import com.dalribex.mebike.data.response.AdvertisementData;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.c;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心
 * */
public class EventsActivity extends BaseActivity implements EventsContract.View, a_2, c {

    /**
     * Held as the concrete EventsPresenter and assigned in onInitView; attachPresenter leaves it
     * untouched.
     */
    private EventsPresenter presenter;
    /**
     * 适配器
     */

    private EventsAdapter adapter;
    /**
     * 刷新布局
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * RecyclerView
     */
    private RecyclerView recyclerView;


    /**
     * 无数据显示界面
     */

    private ConstraintLayout noDataLayout;//无数据界面
    private LinearLayout noNetLayout;//无网络界面
    private LinearLayout errorLayout;//错误界面
    private TextView noDataTextView;//无数据提示
    private ImageView noDataImageView;//无数据Image


    /**
     * The list given to EventsAdapter. showEvents and the item click listener both work on this
     * same instance, which is changed in place and never reassigned.
     */
    private List<AdvertisementData> advertisements = new ArrayList<>();

    @Override
    protected String getTitleString() {
        return "活动中心";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_event_center;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void attachPresenter(EventsContract.Presenter presenter) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new EventsPresenter(this, this);
        refreshLayout = findViewById(R.id.event_refresh_layout);
        recyclerView = findViewById(R.id.event_recycler_view);
        noNetLayout = findViewById(com.mmuu.travel.client.R.id.llNonet);
        errorLayout = findViewById(com.mmuu.travel.client.R.id.llError);
        noDataLayout = findViewById(com.mmuu.travel.client.R.id.llNodata);
        noDataTextView = findViewById(com.mmuu.travel.client.R.id.noDataTextView);
        noDataImageView = findViewById(com.mmuu.travel.client.R.id.noDataImageView);
        Button btPageErrorRefresh = findViewById(com.mmuu.travel.client.R.id.btPageErrorRefresh);
        Button btTrayAgain = findViewById(com.mmuu.travel.client.R.id.btTrayAgain);
        // The no-data panel gets a fixed image and the hint text once here; showNoData only
        // toggles its visibility afterwards.
        noDataImageView.setBackgroundResource(R.drawable.pic_nodata_route);//空数据图片
        noDataTextView.setText("暂无活动信息");//空数据提示
        refreshLayout.a(new MaterialHeader(this).a(false).a(getResources().getColor(R.color.main_color)));
        refreshLayout.c(false);
        refreshLayout.a(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new EventsAdapter(this, advertisements, R.layout.item_event_center);
        recyclerView.setAdapter(adapter);
        // Registers this activity with the refresh layout under each of the two interfaces it
        // implements; the casts pick which a overload is called.
        refreshLayout.a((c) this);
        refreshLayout.a((a_2) this);
        clickWithDelay(btPageErrorRefresh, 1);
        clickWithDelay(btTrayAgain, 1);
        // Called once at the end of setup, and again from both retry buttons in setViewClick.
        refreshLayout.q();

        adapter.setOnItemClickListener(new BaseCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //判断是否登录
                if (!ResourceUtil.isLogin()) {
                    IntentUtil.toLogin(EventsActivity.this);
                    return;
                }
                // Looks the entry up by adapter position in the same list that was passed to the
                // adapter.
                AdvertisementData advertisementData = advertisements.get(position);
                IntentUtil.toAdvertisement(EventsActivity.this, advertisementData);
            }
        });
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            // Both retry buttons fall through to the same call; other ids get only the base class
            // handling.
            case com.mmuu.travel.client.R.id.btTrayAgain:
            case com.mmuu.travel.client.R.id.btPageErrorRefresh:
                refreshLayout.q();
                break;
        }
    }

    @Override
    public void onRefreshSuccess() {
        refreshLayout.m();
        refreshLayout.e(false);
    }

    @Override
    public void onRefreshFailed(String str) {
        refreshLayout.m().e(true);
        if (!TextUtils.isEmpty(str)) {
            ToastUtil.show(this, str);
        }
    }

    @Override
    public void onLoadMoreEnd() {
        refreshLayout.f(true);
    }

    @Override
    public void onLoadMoreFailed(String str) {
        refreshLayout.n().e(false);
        if (!TextUtils.isEmpty(str)) {
            ToastUtil.show(this, str);
        }
    }

    @Override
    public void showNoData() {
        // The panel appears only when adapter.a() is 0 or less; e(true) on the refresh layout runs
        // either way.
        if (adapter.a() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void showNoNetwork() {
        // Same rule as showNoData, but for the no-network panel.
        if (adapter.a() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void hideEmptyViews() {
        // Hides all three panels together, so only one panel can show after a later showNoData or
        // showNoNetwork call.
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEvents(List<AdvertisementData> data, boolean refresh) {
        // When refresh is true the list is cleared first, so new data replaces it. When false,
        // data is appended: for example, 10 existing entries plus 10 new ones gives 20.
        if (refresh) {
            advertisements.clear();
        }
        advertisements.addAll(data);
        adapter.c();
    }

    @Override
    public void a(h refreshLayout) {
        // Passes 5 * 1000, that is 5000, to d before loading; b does the same but asks for
        // loadEvents(true).
        this.refreshLayout.d(5 * 1000);
        presenter.loadEvents(false);
    }

    @Override
    public void b(h refreshLayout) {
        this.refreshLayout.d(5 * 1000);
        presenter.loadEvents(true);
    }
}
