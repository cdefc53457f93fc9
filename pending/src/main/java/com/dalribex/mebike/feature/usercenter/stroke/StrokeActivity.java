/*
 * Shows the user's trip history as a list, with refresh and load-more, and a header with total
 * mileage and carbon figures. onInitView creates the StrokePresenter, binds the views and
 * registers this activity as both listeners on refreshLayout. It then starts the first load. The
 * callbacks a and b ask the presenter for trips. The presenter answers through the
 * StrokeContract.View methods, and showTrips fills tripList, which TripAdapter renders. Tapping a
 * row opens either the unpaid-order flow or the order detail, depending on the trip's pay status.
 */
package com.dalribex.mebike.feature.usercenter.stroke;

import android.content.Context;
import android.content.Intent;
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
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.center.StrokeResponse;
import com.dalribex.mebike.feature.usercenter.invoice.SelectInvoiceTypeActivity;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity implements two listener interfaces from the refresh library, and onInitView
 * registers it for both, so refreshLayout calls back into a and b below.
 */
public class StrokeActivity extends BaseActivity
		implements StrokeContract.View, com.scwang.smartrefresh.layout.d.a_2, com.scwang.smartrefresh.layout.d.c {

	private RecyclerView recyclerView;
	private SmartRefreshLayout refreshLayout;
	private LinearLayout errorLayout;
	private ConstraintLayout noDataLayout;
	private Button errorRefreshButton;
	private LinearLayout noNetLayout;
	private Button tryAgainButton;
	private TextView totalKmTextView;
	private TextView totalKmLabelTextView;
	private TextView reduceKgTextView;
	private TextView reduceKgLabelTextView;
    private ImageView userBgImageView;
    private ImageView totalMileageIconImageView;
    private TextView totalKmUnitTextView;
    private ImageView reduceKgIconImageView;
    private TextView reduceKgUnitTextView;
    private ImageView strokeLineImageView;
	private ImageView noDataImageView;
	private TextView noDataTextView;

	private TripAdapter tripAdapter;
	private StrokePresenter presenter;
	/**
	 * TripAdapter is given this same list instance, so showTrips changes what the adapter shows,
	 * and the item click reads rows from it by position.
	 */
	private List<StrokeResponse.DataBean.TripsBean> tripList = new ArrayList<>();

	@Override
	public void setPresenter(BasePresenter presenter) {
		attachPresenter(((StrokeContract.Presenter) presenter));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_stroke;
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		// The presenter must exist before the listeners are registered and the first load starts,
		// because both a and b use it straight away.
		presenter = new StrokePresenter(this, this);

		recyclerView = findViewById(R.id.recycler_view);
		refreshLayout = findViewById(R.id.refresh_layout);
		// The placeholder layouts and buttons are looked up through a different R class from the
		// rest of the screen.
		errorLayout = findViewById(com.mmuu.travel.client.R.id.llError);
		noDataLayout = findViewById(com.mmuu.travel.client.R.id.llNodata);
		errorRefreshButton = findViewById(com.mmuu.travel.client.R.id.btPageErrorRefresh);
		noNetLayout = findViewById(com.mmuu.travel.client.R.id.llNonet);
		tryAgainButton = findViewById(com.mmuu.travel.client.R.id.btTrayAgain);
		totalKmTextView = findViewById(R.id.totalkmTv);
		totalKmLabelTextView = findViewById(R.id.totalkmTextTextView);
		reduceKgTextView = findViewById(R.id.reducekgTv);
		reduceKgLabelTextView = findViewById(R.id.reducekgTextTextView);
		noDataImageView = findViewById(com.mmuu.travel.client.R.id.noDataImageView);
		noDataTextView = findViewById(com.mmuu.travel.client.R.id.noDataTextView);

		noDataImageView.setBackgroundResource(R.drawable.pic_none_orderlist);
		noDataTextView.setText("还没有骑行哦~");

		refreshLayout.a((new MaterialHeader(this)).a(false).a(getResources().getColor(R.color.main_color)));
		refreshLayout.c(false);
		refreshLayout.a(R.color.main_color, R.color.main_color, R.color.main_color);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setHasFixedSize(true);
		tripAdapter = new TripAdapter(this, tripList, R.layout.item_order_list);
		recyclerView.setAdapter(tripAdapter);

		// The casts pick the overload of a for each listener interface, since this activity
		// implements both.
		refreshLayout.a((com.scwang.smartrefresh.layout.d.c) this);
		refreshLayout.a((com.scwang.smartrefresh.layout.d.a_2) this);

		// setViewClick handles the ids of both buttons and restarts the load.
		clickWithDelay(errorRefreshButton, 1);
		clickWithDelay(tryAgainButton, 1);

		// 加载数据
		refreshLayout.q();

		tripAdapter.setOnItemClickListener((view, position) -> {
			// A refresh can empty the list, so an item click with no data is ignored rather than
			// indexing an empty list.
			if (CollectionUtils.isEmpty(tripList)) {
				return;
			}

			// A payStatus of -1 sends the user to the unpaid-order flow, but only after
			// checkLocationPermission passes. Any other status opens the order detail. The unpaid
			// path turns orderNo into a String with + "".
			if (tripList.get(position).getPayStatus() == -1) {
				if (!checkLocationPermission()) {
					return;
				}
				IntentUtil.openUnpaidOrder((Context) StrokeActivity.this, tripList.get(
                        position).getOrderNo() + "", tripList.get(position).getBikeId());
			} else {
				IntentUtil.openOrderDetail(StrokeActivity.this, tripList.get(position).getOrderNo());
			}
		});

		hideEnergySavingViews();
	}

	/** 隐藏节能相关数据. **/
    private void hideEnergySavingViews() {
	    // Only in simple mode are these extra header views looked up and hidden, so those fields
	    // stay null otherwise. The totals text views are hidden too, so showEnergySaving still
	    // sets text that is not visible.
	    if (ResourceUtil.isSimpleMode()) {
            userBgImageView = findViewById(R.id.userTwoBgIv);
            totalMileageIconImageView = findViewById(R.id.userTotalMileageIconIv);
            totalKmUnitTextView = findViewById(R.id.userTotalkmUnitTv);
            reduceKgIconImageView = findViewById(R.id.userReduceKgIconIv);
            reduceKgUnitTextView = findViewById(R.id.userReducekgUnitTv);
            strokeLineImageView = findViewById(R.id.lineStroke);
            userBgImageView.setVisibility(View.GONE);
            totalMileageIconImageView.setVisibility(View.GONE);
            totalKmUnitTextView.setVisibility(View.GONE);
            reduceKgIconImageView.setVisibility(View.GONE);
            reduceKgUnitTextView.setVisibility(View.GONE);
            strokeLineImageView.setVisibility(View.GONE);
            totalKmTextView.setVisibility(View.GONE);
            totalKmLabelTextView.setVisibility(View.GONE);
            reduceKgTextView.setVisibility(View.GONE);
            reduceKgLabelTextView.setVisibility(View.GONE);
        }
    }

	@Override
	public void setRightButtonClickListener(View view) {
		super.setRightButtonClickListener(view);
		// The toolbar's right button, labelled with R.string.invoice, opens the invoice type
		// selection after the base handling runs.
		startActivity(new Intent(this, SelectInvoiceTypeActivity.class));
	}

	@Override
	protected void setViewClick(View view) {
		super.setViewClick(view);
		int id = view.getId();
		// The error retry button and the no-network retry button restart the same load.
		if (id == com.mmuu.travel.client.R.id.btPageErrorRefresh || id == com.mmuu.travel.client.R.id.btTrayAgain) {
			refreshLayout.q();
		}
	}

	public void attachPresenter(StrokeContract.Presenter presenter) {
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected int getTitleResId() {
		return R.string.my_stroke;
	}

	@Override
	public int getRightButtonResId() {
		return R.string.invoice;
	}

	@Override
	public void initToolbar() {
		refreshLayout.m();
		refreshLayout.e(false);
	}

	@Override
	public void finishRefreshError(String msg) {
		// A null or empty message shows no toast. Only the refresh layout calls run.
		refreshLayout.m().e(true);
		if (!TextUtils.isEmpty(msg)) {
			ToastUtil.show(this, msg);
		}
	}

	@Override
	public void showGpsSettingsDialog() {
		refreshLayout.f(true);
	}

	@Override
	public void finishLoadMoreError(String msg) {
		refreshLayout.n().e(false);
		if (!TextUtils.isEmpty(msg)) {
			ToastUtil.show(this, msg);
		}
	}

	@Override
	public void showPermissionSettingsDialog() {
		// The no-data placeholder appears only when tripAdapter.a() returns zero or less, so rows
		// already loaded stay in view.
		if (tripAdapter.a() <= 0) {
			noDataLayout.setVisibility(View.VISIBLE);
		}
		refreshLayout.e(true);
	}

	@Override
	public void showNoNet() {
		if (tripAdapter.a() <= 0) {
			noNetLayout.setVisibility(View.VISIBLE);
		}
		refreshLayout.e(true);
	}

	@Override
	public void hidePlaceholders() {
		// All three placeholders are hidden together, so at most the one that a later call shows
		// again stays visible.
		noNetLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
	}

	@Override
	public void showTrips(List<StrokeResponse.DataBean.TripsBean> trips, boolean isRefresh) {
		// A refresh replaces the list, while a load-more appends to it. For example, with 10 rows
		// loaded, a load-more bringing 10 more gives 20, but a refresh bringing 10 gives 10. A
		// null trips would throw in addAll.
		if (isRefresh) {
			tripList.clear();
		}
		tripList.addAll(trips);
		tripAdapter.c();
	}

	@Override
	public void showEnergySaving(StrokeResponse.DataBean.EnergySavingBean energySavingBean) {
		// Concatenating with "" turns each value into text, and a null value becomes the text
		// "null".
		totalKmTextView.setText(energySavingBean.getTotalTravelMileage() + "");
		reduceKgTextView.setText(energySavingBean.getCarbonEmissions() + "");
		totalKmLabelTextView.setText(energySavingBean.getTotalTravelMileageText() + "");
		reduceKgLabelTextView.setText(energySavingBean.getCarbonEmissionsText() + "");
	}

	@Override
	public void a(h layout) {
		// a passes false to loadTrips and b passes true, matching the isRefresh flag that
		// showTrips uses to choose between append and replace.
		refreshLayout.d(5000);
		presenter.loadTrips(false);
	}

	@Override
	public void b(h layout) {
		refreshLayout.d(5000);
		presenter.loadTrips(true);
	}
}
