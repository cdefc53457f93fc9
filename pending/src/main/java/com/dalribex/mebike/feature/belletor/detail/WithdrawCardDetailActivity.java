/*
 * Lists account records of one of two kinds, chosen by the "intentStatus" extra, inside a refresh
 * layout that supports pulling and loading more. onInitView builds the presenter, hands the
 * records list to the adapter and registers this activity as the layout's two listeners. Its a and
 * b callbacks ask the presenter for records, and the presenter's replies arrive through the view
 * methods below. updateRecords edits the one records list that both the adapter and the row click
 * handler read, and the no-data and no-network layouts are shown or hidden around it.
 */
package com.dalribex.mebike.feature.belletor.detail;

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

import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BaseCommonAdapter;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebike.feature.usercenter.wallet.wolletdetail.RecordDetailAdapter;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.mmuu.travel.client.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.List;

/* 保证金明细/现金奖励明细 */
public class WithdrawCardDetailActivity extends BaseActivity implements WithdrawCardDetailContract.WithdrawCardDetailView, com.scwang.smartrefresh.layout.d.a_2, com.scwang.smartrefresh.layout.d.c {

    /**
     * Built in onInitView with this activity passed as both arguments; the a and b callbacks use
     * it, and they are registered only after it exists.
     */
    private WithdrawCardDetailPresenterImpl presenter;                            //Presenter
    private SmartRefreshLayout refreshLayout;                                     //刷新加载控件
    private RecyclerView recyclerView;                                            //RecyclerView
    private RecordDetailAdapter adapter;                                          //明细适配器
    private LinearLayout errorLayout;                                             //数据错误布局
    private Button errorRefreshButton;                                            //页面刷新按钮
    private LinearLayout noNetLayout;                                             //无网络情况布局
    private Button trayAgainButton;                                               //重新加载按钮
    private ConstraintLayout noDataLayout;                                        //无数据时布局
    private ImageView noDataImage;                                                //无数据时图片
    private TextView noDataText;                                                  //无数据时的文字
    /**
     * The same list object is given to the adapter and read by position in the row click handler,
     * so updateRecords edits it in place instead of replacing it.
     */
    private List<RecordDetailResponse.DataBean.LogsBean> records = new ArrayList<>();   //列表数据
    /**
     * Any value other than 1 gives the second title, but row clicks act only for 1 or 2.
     */
    private int status = 1;          //状态：1 保证金明细 2 现金奖励明细

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((WithdrawCardDetailContract.WithdrawCardPresenter) presenter);
    }

    @Override
    public String getTitleString() {
        if (status == 1){
            return "保证金明细";
        }else {
            return "现金奖励明细";
        }
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        // If there is no intent, or the intent has no "intentStatus" extra, the default of 1
        // stays.
        if (getIntent() != null){
            status = getIntent().getIntExtra("intentStatus",1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return com.dalribex.mebike.R.layout.layout_recyclerview_only;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new WithdrawCardDetailPresenterImpl(this, this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        errorLayout = (LinearLayout) findViewById(R.id.llError);
        errorRefreshButton = (Button) findViewById(R.id.btPageErrorRefresh);
        noNetLayout = (LinearLayout) findViewById(R.id.llNonet);
        trayAgainButton = (Button) findViewById(R.id.btTrayAgain);
        noDataLayout = (ConstraintLayout) findViewById(R.id.llNodata);
        noDataImage = (ImageView) findViewById(R.id.noDataImageView);
        noDataText = (TextView) findViewById(R.id.noDataTextView);
        // The empty-state picture and text are set once here and reused whenever showNoDataView
        // reveals the layout.
        noDataImage.setBackgroundResource(com.dalribex.mebike.R.drawable.icon_none_detail);
        noDataText.setText("暂无明细");
        //设置刷新图标颜色
        refreshLayout.a(new MaterialHeader(this).a(false).a(getResources().getColor(com.dalribex.mebike.R.color.main_color))); //刷新图标
        refreshLayout.c(false);
        refreshLayout.a(com.dalribex.mebike.R.color.main_color, com.dalribex.mebike.R.color.main_color, com.dalribex.mebike.R.color.main_color); //刷新颜色
        //RecyclerView的处理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes do not alter its own size, so item updates
        // need no re-layout of its parent.
        recyclerView.setHasFixedSize(true);
        adapter = new RecordDetailAdapter(this, records, com.dalribex.mebike.R.layout.item_common_detail);
        recyclerView.setAdapter(adapter);
        // The casts pick which overload of a receives this activity, since it implements both
        // listener interfaces.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.c) this);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.a_2) this);
        clickWithDelay(errorRefreshButton, 1); //页面刷新
        clickWithDelay(trayAgainButton, 1); //重新加载
        refreshLayout.q(); //首次加载数据
        //点击事件
        adapter.setOnItemClickListener(new BaseCommonAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // Only some change types open a detail page. Kind 1 rows with type 4 or 6 open it
                // in mode 3, kind 2 rows with type 3 or 7 open it in mode 4, and every other row
                // ignores the tap. The id is turned into text by concatenation, so an id of 57 is
                // passed as "57".
                if (status == 1){ //1 保证金明细
                    if (records.get(position).getChangeType() == 4 || records.get(position).getChangeType() == 6){
                        IntentUtil.toWithdrawDetail(WithdrawCardDetailActivity.this, "" + records.get(position).getWithdrawApplicationId(), 3);
                    }
                }else if (status == 2){ //2 现金奖励明细
                    if (records.get(position).getChangeType() == 3 || records.get(position).getChangeType() == 7){
                        IntentUtil.toWithdrawDetail(WithdrawCardDetailActivity.this, "" + records.get(position).getWithdrawApplicationId(), 4);
                    }
                }
            }
        });
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        // Both buttons share one action; other view ids get only the base handling from super.
        switch (v.getId()){
            case R.id.btPageErrorRefresh: //页面刷新
            case R.id.btTrayAgain: //重新加载
                refreshLayout.q(); //重新加载数据
                break;
        }
    }

    public void bindPresenter(WithdrawCardDetailContract.WithdrawCardPresenter presenter) {

    }

    @Override
    public void showRefreshSuccess() {
        refreshLayout.m();
        refreshLayout.e(false);
    }

    @Override
    public void showRefreshError(String msg) {
        // Makes the same calls as a successful refresh, except that e gets true instead of false.
        refreshLayout.m().e(true);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void showLoadMoreSuccess() {
        refreshLayout.f(true);
    }

    @Override
    public void showLoadMoreError(String msg) {
        refreshLayout.n().e(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void showNoDataView() { //无数据布局
        // The empty layout appears only when no rows are shown, so a later empty load leaves
        // earlier rows visible; e(true) runs either way.
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void showNoNetView() { //无网络布局
        // Same rule as showNoDataView: rows already on screen keep the no-network layout hidden.
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.e(true);
    }

    @Override
    public void hideEmptyViews() { //关闭无网络、数据错误与无数据布局
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateRecords(List<RecordDetailResponse.DataBean.LogsBean> records, boolean isClearList) {
        // true replaces the rows and false appends them. With 10 rows and 5 new ones, true leaves
        // 5 and false leaves 15. An empty list with true empties the page, and the whole adapter
        // is redrawn in every case.
        if (isClearList) {
            this.records.clear();
        }
        this.records.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void a(h refreshLayout) {
        // Calls d(5000) on the layout, then asks the presenter for records with false; b below
        // does the same with true.
        this.refreshLayout.d(5000);
        presenter.loadRecords(false);
    }

    @Override
    public void b(h refreshLayout) {
        this.refreshLayout.d(5000);
        presenter.loadRecords(true);
    }
}
