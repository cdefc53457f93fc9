/*
 * Shows a paged list of balance log entries titled 收益明细 inside a SmartRefreshLayout, and opens the
 * withdrawal detail screen for rows of change type 3. onInitView builds the presenter, binds the
 * list and status views, gives the adapter balanceLogList and registers the activity as both
 * refresh-layout listeners. Listener a asks the presenter for data with false and b with true.
 * Results come back through showList, which clears balanceLogList only when isRefresh is true, and
 * through the finish and status callbacks.
 */
package com.dalribex.mebike.feature.cyvitro.obvovio;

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
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.cyvitro.ObvoVioRespinse;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName com.dalribex.mebike.feature.cyvitro.obvovio
 * @description: 收益明细Activity类
 */
public class ObvoVioActivity extends BaseActivity implements ObvoVioContract.ObvoVioView, com.scwang.smartrefresh.layout.d.a_2, com.scwang.smartrefresh.layout.d.c {
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    private Button errorRefreshButton;
    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    private ConstraintLayout noDataLayout;
    private ImageView noDataImageView;
    private TextView noDataTextView;
    private ObvoVioPresenter presenter;
    private ObvoVioAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Given to the adapter. showList changes it in place, and the item click reads rows from it by
     * adapter position.
     */
    private List<ObvoVioRespinse.DataBean.BalanceLogListBean> balanceLogList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_earning_detail;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Casts to the contract's presenter type, so any other type throws ClassCastException;
        // attachPresenter keeps nothing, and onInitView builds the presenter this screen uses.
        attachPresenter((ObvoVioContract.ObvoVioPresenterContract) presenter);
    }

    public void attachPresenter(ObvoVioContract.ObvoVioPresenterContract presenter) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new ObvoVioPresenter(this, this);
        setToolbarBackgroundColor(R.color.title_background_color);
        recyclerView = findViewById(R.id.obvoVioRecyclerView);
        refreshLayout = findViewById(R.id.arningDetailRefreshLayout);
        errorLayout = (LinearLayout) findViewById(com.mmuu.travel.client.R.id.llError);
        errorRefreshButton = (Button) findViewById(com.mmuu.travel.client.R.id.btPageErrorRefresh);
        noNetLayout = (LinearLayout) findViewById(com.mmuu.travel.client.R.id.llNonet);
        trayAgainButton = (Button) findViewById(com.mmuu.travel.client.R.id.btTrayAgain);
        noDataLayout = (ConstraintLayout) findViewById(com.mmuu.travel.client.R.id.llNodata);
        noDataImageView = (ImageView) findViewById(com.mmuu.travel.client.R.id.noDataImageView);
        noDataTextView = (TextView) findViewById(com.mmuu.travel.client.R.id.noDataTextView);
        // The no-data image and text are set once here; showNoData only switches visibility.
        noDataImageView.setBackgroundResource(R.drawable.pic_none_adopt);
        noDataTextView.setText("暂无数据");
        refreshLayout.a(new MaterialHeader(this).a(false).a(getResources().getColor(R.color.main_color)));//设置下拉刷新
        refreshLayout.c(false);
        refreshLayout.a(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new ObvoVioAdapter(this, balanceLogList, R.layout.item_earning_detail);
        recyclerView.setAdapter(adapter);
        // The casts select the overload of a for each listener interface the activity implements.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.c) this);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.a_2) this);
        //点击请求联网刷新
        clickWithDelay(errorRefreshButton, 1);
        clickWithDelay(trayAgainButton, 1);
        refreshLayout.q();
        adapter.setOnItemClickListener(new BaseCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty list returns before get(position) is reached.
                if (CollectionUtils.isEmpty(balanceLogList)) {
                    return;
                }

                // Only rows with change type 3 open the withdrawal detail. The application id is
                // sent as a string, so 42 becomes "42", together with the fixed value 1.
                if (balanceLogList.get(position).getChangeType() == 3) {
                    IntentUtil.startWithdrawDetail(ObvoVioActivity.this,balanceLogList.get(position).getWithdrawApplicationId()+"",1);
                }

            }
        });
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        int id = v.getId();
        // Both retry buttons make the same q call on the refresh layout.
        if (id == com.mmuu.travel.client.R.id.btPageErrorRefresh) {
            refreshLayout.q();
        } else if (id == com.mmuu.travel.client.R.id.btTrayAgain) {
            refreshLayout.q();
        }
    }

    /**
     * Calls m and then passes false to e on the refresh layout; finishRefreshWithError makes the
     * same two calls but passes true.
     */
    @Override
    public void initToolbar() {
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
        // Calls n and passes false to e, while the refresh error path passes true.
        refreshLayout.n().e(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message);
        }
    }

    @Override
    public void showNoData() {
        // The empty-state layout appears only when the adapter holds no rows, so an empty later
        // page keeps the rows already shown.
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void showNoNet() {
        // The no-network layout likewise covers the list only when it is empty; e(true) is called
        // either way.
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void hideStatusViews() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showList(List<ObvoVioRespinse.DataBean.BalanceLogListBean> beans, boolean isRefresh) {
        // A refresh empties the list first so that the new page replaces it. Otherwise the page is
        // appended, so 20 shown rows plus a 20-row page give 40.
        if (isRefresh) {
            balanceLogList.clear();
        }
        balanceLogList.addAll(beans);
        adapter.notifyDataSetChanged();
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

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getTitleString() {
        // Fixed title text for this screen.
        return "收益明细";
    }

}
