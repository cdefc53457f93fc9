/*
 * Lists the transaction records of one card in a pull-to-refresh RecyclerView, using the card id
 * read from the intent extra "unlimitedCardId". The activity creates its own
 * BelleTorRecordPresenter and serves as that presenter's view. It also listens to the refresh
 * layout through a(h) and b(h), which ask the presenter for records with false and true. Results
 * come back through the view callbacks. onDataLoaded fills the records list the adapter reads, and
 * showNoData and showNoNetwork show their placeholder layouts only while the adapter is empty.
 */
package com.dalribex.mebike.feature.usercenter.wallet.wolletdetail.infinitecardbusiness;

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
import com.dalribex.mebike.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebike.feature.usercenter.wallet.wolletdetail.RecordDetailAdapter;
import com.dalribex.mebike.util.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.List;

public class BelleTorBusinessActivity extends BaseActivity
    implements BelleTorContract.BelleTorView, com.scwang.smartrefresh.layout.d.a_2,
    com.scwang.smartrefresh.layout.d.c {

  private SmartRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private LinearLayout errorLayout;
  private ConstraintLayout noDataLayout;
  private Button pageErrorRefreshButton;
  private LinearLayout noNetLayout;
  private Button trayAgainButton;
  private ImageView noDataImage;
  private TextView noDataText;

  private BelleTorRecordPresenter presenter;
  private RecordDetailAdapter adapter;
  /**
   * Stays 0 until it is read from the intent, and getCardId returns it as is.
   */
  private int cardId;

  /**
   * The adapter is given this same list instance, so it is changed in place and never reassigned.
   * After each change, adapter.refresh is called.
   */
  private List<RecordDetailResponse.DataBean.LogsBean> records = new ArrayList<>();

  @Override protected int getLayoutResId() {
    return R.layout.activity_wollet_detail;
  }

  @Override protected boolean isToolbarEnabled() {
    return true;
  }


  /**
   * Left empty because onInitView builds the presenter directly and keeps it in the field.
   */
  @Override public void attachPresenter(BelleTorContract.BelleTorPresenter presenter) {

  }

  @Override protected void onInitView(Bundle savedInstanceState) {
    presenter = new BelleTorRecordPresenter(this, this);

    if (getIntent() != null) {
      // If the key is absent, getInt returns 0, so cardId stays 0.
      cardId = getIntent().getExtras().getInt("unlimitedCardId");
    }

    refreshLayout = findViewById(R.id.refreshLayout_wollet_detail);
    recyclerView = findViewById(R.id.recyclerview_wollet_detail);
    errorLayout = findViewById(com.mmuu.travel.client.R.id.llError);
    noDataLayout = findViewById(com.mmuu.travel.client.R.id.llNodata);
    pageErrorRefreshButton = findViewById(com.mmuu.travel.client.R.id.btPageErrorRefresh);
    noNetLayout = findViewById(com.mmuu.travel.client.R.id.llNonet);
    trayAgainButton = findViewById(com.mmuu.travel.client.R.id.btTrayAgain);
    noDataImage = findViewById(com.mmuu.travel.client.R.id.noDataImageView);
    noDataText = findViewById(com.mmuu.travel.client.R.id.noDataTextView);
    noDataImage.setBackgroundResource(R.drawable.icon_none_detail);
    noDataText.setText("暂无历史记录");

    refreshLayout.a(
        new MaterialHeader(this).a(false).a(
            getResources().getColor(R.color.main_color)));
    refreshLayout.c(false);
    refreshLayout.a(R.color.main_color, R.color.main_color, R.color.main_color);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);

    adapter = new RecordDetailAdapter(this, records, R.layout.item_common_detail);
    recyclerView.setAdapter(adapter);

    // The casts choose which overload of a each registration uses, because this activity
    // implements both listener interfaces.
    refreshLayout.a((com.scwang.smartrefresh.layout.d.c) this);
    refreshLayout.a((com.scwang.smartrefresh.layout.d.a_2) this);
    clickWithDelay(pageErrorRefreshButton,1);
    clickWithDelay(trayAgainButton,1);
    // Runs only after the adapter and both listeners are in place. Both retry buttons make this
    // same q() call again.
    refreshLayout.q();
  }

  @Override protected void setViewClick(View v) {
    super.setViewClick(v);
    // The error-page button and the no-network button share one action.
    int id = v.getId();
    if (id == com.mmuu.travel.client.R.id.btPageErrorRefresh
        || id == com.mmuu.travel.client.R.id.btTrayAgain){
      refreshLayout.q();
    }
  }

  @Override public String getTitleString() {
    return "畅行卡交易明细";
  }

  @Override public void onRefreshComplete() {
    refreshLayout.m();
    refreshLayout.e(false);
  }

  @Override public void onRefreshFailed(String errorMsg) {
    refreshLayout.m().e(true);
    if (!TextUtils.isEmpty(errorMsg)) {
      ToastUtil.showToast(this, errorMsg);
    }
  }

  @Override public void showRefreshing() {
    refreshLayout.f(true);
  }

  @Override public void onLoadMoreFailed(String errorMsg) {
    refreshLayout.n().e(false);
    if (!TextUtils.isEmpty(errorMsg)) {
      ToastUtil.showToast(this, errorMsg);
    }
  }

  @Override public void showNoData() {
    // Rows already on screen stay visible, with no placeholder over them. e(true) runs whether or
    // not the list is empty.
    if (adapter.getItemCount() <= 0) {
      noDataLayout.setVisibility(View.VISIBLE);
    }
    refreshLayout.e(true);
  }

  @Override public void showNoNetwork() {
    // Same rule as showNoData: the no-network layout appears only over an empty list.
    if (adapter.getItemCount() <= 0) {
      noNetLayout.setVisibility(View.VISIBLE);
    }
    refreshLayout.e(true);
  }

  /**
   * Hides all three state layouts at once, including errorLayout, which no method in this class
   * makes visible.
   */
  @Override public void hideStateViews() {
    noNetLayout.setVisibility(View.GONE);
    errorLayout.setVisibility(View.GONE);
    noDataLayout.setVisibility(View.GONE);
  }

  @Override public void onDataLoaded(List<RecordDetailResponse.DataBean.LogsBean> logsList,
      boolean isRefresh) {
    if (isRefresh) {
      // When isRefresh is true the list is replaced; otherwise new rows are appended. For example,
      // with 10 rows shown, a call with 10 logs and isRefresh false leaves 20 rows, while the same
      // call with isRefresh true leaves 10. logsList must not be null, or addAll throws a
      // NullPointerException.
      records.clear();
    }
    records.addAll(logsList);
    adapter.refresh();
  }

  @Override public int getCardId() {
    return cardId;
  }



  @Override public void a(h layout) {
    // a passes false to loadRecords and b passes true. Both call d(5000) first.
    refreshLayout.d(5000);
    presenter.loadRecords(false);
  }

  @Override public void b(h layout) {
    refreshLayout.d(5000);
    presenter.loadRecords(true);
  }

}
