/*
 * Builds its texts, images and visibility once in initData from values in AppSession. It creates
 * confirmMireBexPresenter there, shows the area-introduction dialog, and then calls loadData.
 * Clicks and the presenter's callbacks flow through the same presenter: confirm and WeChat pay go
 * to it, and it calls back into hideWechatPayImage, startWechatPay and showLabel. Each onResume
 * runs a refresh if the presenter has one pending, and always requests the label text again.
 */
package com.dalribex.mebikeapp.feature.scan.mirebex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebikeapp.base.ApiRequester;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BasePresenter2;
import com.dalribex.mebikeapp.data.dataenum.BikeStatusEnum;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;
import com.dalribex.mebikeapp.data.response.main.MainScanLabelResponse;
import com.dalribex.mebikeapp.dialog.areaintroduce.AreaIntroduceDialog;
import com.velnono.common.data.BikeTypeEnum;
import com.mmuu.travel.client.R;

import callback.ActivityCallbacks;
import share.ShareListener;
import session.AppSession;
import app.net.ApiRequest;
import image.ImageUtils;
import app.bike.area.ResponseCallback;
import app.mirebex.ui.ConfirmMireBexCallback;
import app.mirebex.ui.ConfirmMireBexPresenter;
import app.mirebex.ui.ConfirmMireBexPresenterImpl;
import app.mirebex.ui.PayCallback;
import mirebex.TitleCodeCallback;
import app.util2.AppUtils;
import app.navigation.ActivityNavigator;
import app.navigation.ResourceUtils;

/**
 * Confirmation screen before using a bike. Texts and visibility come from AppSession, and confirm
 * and WeChat pay actions go to confirmMireBexPresenter.
 */
public class ConfirmMireBexNewActivity extends BaseActivity implements View.OnClickListener, ActivityCallbacks, ShareListener, ConfirmMireBexCallback {

	public TextView mireBexIntroduceRightTextView;

	public TextView dispatchIntroduceTextView;

	public TextView intoReturnAreaButton;

	public TextView drivingDistanceTextView;

	public ImageView hintImageView;

	public TextView batteryIntroduceTextView;

	public TextView confirmButton;

	public ImageView wechatPayImageView;

	public TextView areaIntroduceTextView;

	public TextView labelTextView;

	public int intentType;

	public ConfirmMireBexPresenterImpl confirmMireBexPresenter;

	@Override
	public final boolean isAdoptSelect() {
		return true;
	}

	@Override
	public final String getRightButtonText() {
		return "计价规则";
	}

	@Override
	public final void initData(Bundle savedInstanceState) {
		setToolbarColor(R.color.background_color);
		// Defaults to 1 when the extra is absent; getIntentType returns it to the presenter.
		intentType = getIntent().getIntExtra("intentType", 1);
		TextView mireBexIntroduceLeftTextView = (TextView) findViewById(R.id.mireBexIntroduceLeftTextView);
		mireBexIntroduceRightTextView = (TextView) findViewById(R.id.mireBexIntroduceRightTextView);
		dispatchIntroduceTextView = (TextView) findViewById(R.id.dispatchIntroduceTextView);
		intoReturnAreaButton = (TextView) findViewById(R.id.intoReturnAreaButton);
		drivingDistanceTextView = (TextView) findViewById(R.id.drivingDistanceTextView);
		hintImageView = (ImageView) findViewById(R.id.hintImageView);
		batteryIntroduceTextView = (TextView) findViewById(R.id.batteryIntroduceTextView);
		confirmButton = (TextView) findViewById(R.id.confirmButton);
		wechatPayImageView = (ImageView) findViewById(R.id.wechatPayFirstImageView);
		areaIntroduceTextView = (TextView) findViewById(R.id.tv_area_introduce);
		labelTextView = (TextView) findViewById(R.id.tv_label);

		intoReturnAreaButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		wechatPayImageView.setOnClickListener(this);

		// Only the three listed status values change the texts and image; any other value keeps
		// the layout's own contents.
		int bikeStatus = AppSession.BIKE_STATUS;
		if (bikeStatus == BikeStatusEnum.HALF_PRICE.bikeType) {
			mireBexIntroduceLeftTextView.setText("骑至");
			mireBexIntroduceRightTextView.setText("内还车半价");
			dispatchIntroduceTextView.setText("还车区域外还车会产生调度费");
			hintImageView.setImageResource(R.mipmap.confirm_use_bike_half_picture);

		} else if (bikeStatus == BikeStatusEnum.IN_FORBID_TRAVEL.bikeType) {
			mireBexIntroduceLeftTextView.setText("请骑往");
			mireBexIntroduceRightTextView.setText("还车");
			dispatchIntroduceTextView.setText("否则会产生车辆调度费");
			hintImageView.setImageResource(R.mipmap.confirm_use_bike_forbidden_picture);

		} else if (bikeStatus == BikeStatusEnum.GENERAL.bikeType) {
			mireBexIntroduceLeftTextView.setText("需在");
			mireBexIntroduceRightTextView.setText("内还车");
			dispatchIntroduceTextView.setText("否则会产生车辆调度费");
			hintImageView.setImageResource(R.mipmap.confirm_use_bike_normal_picture);
		}

		if (AppSession.bikeType == BikeTypeEnum.BICYCLE.getType()) {
			// INVISIBLE keeps the space of both views, so the layout does not shift for bicycles.
			drivingDistanceTextView.setVisibility(View.INVISIBLE);
			batteryIntroduceTextView.setVisibility(View.INVISIBLE);
			ConstraintLayout parentLayout = (ConstraintLayout) findViewById(R.id.carInfoLayout);
			parentLayout.setBackgroundColor(getResources().getColor(com.huawei.hms.scankit.R.color.transparent));
		} else {
			drivingDistanceTextView.setText(AppSession.distance + "km");
			// The threshold is strict: a battery of 29 shows the reduced-power text, while 30
			// shows the full-charge text.
			if (AppSession.battery < 30) {
				batteryIntroduceTextView.setText("续航 动力可能有所下降");
			} else {
				batteryIntroduceTextView.setText("续航 电量充沛");
			}
		}

        // Created before loadData below and before onResume, which reads this field without a null
        // check.
        confirmMireBexPresenter = new ConfirmMireBexPresenterImpl(this, this);
		// The null check skips the near-closing notice when no bike details are stored.
		if (AppSession.bikeDetails != null && AppSession.bikeDetails.getOperateNearOver() == 1) {
			areaIntroduceTextView.setVisibility(View.VISIBLE);
			areaIntroduceTextView.setText(AppSession.bikeDetails.getOperateNearOverStr());
		}
		if (ResourceUtils.shouldHideReturnArea()) {
			intoReturnAreaButton.setVisibility(View.GONE);
		}

		// The pay image shows only when WeChat pay is enabled (1) and not yet paid (0); any other
		// pair hides it.
		if (AppSession.wechatPayEnabled == 1 && AppSession.wechatPayPaid == 0) {
			wechatPayImageView.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(wechatPayImageView, AppSession.wechatPayImageUrl);
		} else {
			wechatPayImageView.setVisibility(View.GONE);
		}

		if (AppSession.dispatchFlag == 1) {
			// INVISIBLE rather than GONE keeps the dispatch line's space in the layout.
			dispatchIntroduceTextView.setVisibility(View.INVISIBLE);
		}
		AreaIntroduceDialog.Launcher.INSTANCE.show(this, false);
        // Called last, after every view has been configured from the session values.
        confirmMireBexPresenter.loadData();
	}

	@Override
	public final void setupComplete() {

	}

	@Override
	public final void attachPresenter(BasePresenter2 presenter) {
		// Fills the base presenter field, which is separate from confirmMireBexPresenter that
		// handles clicks here.
		this.presenter = (ConfirmMireBexPresenter) presenter;
	}

	@Override
	public final void onSuccess(String result) {

	}

	@Override
	public void onClick(View target) {
        int id = target.getId();
        if (id == R.id.intoReturnAreaButton) {
            ActivityNavigator.openReturnArea(this, 3, AppSession.latitude, AppSession.longitude, AppSession.areaId, AppSession.dispatchFlag);
        } else if (id == R.id.confirmButton) {
            //确定用车
            confirmMireBexPresenter.confirmMireBex();
        } else if (id == R.id.wechatPayFirstImageView) {
            //微信支付
            confirmMireBexPresenter.selectWechatPay();
        }
	}

	@Override
	public final void hideWechatPayImage() {
		wechatPayImageView.setVisibility(View.GONE);
	}

	@Override
	public final void startWechatPay(GetWechatPayServiceParams.DataBean dataBean) {
        AppUtils.startWechatPay(dataBean.getAppId(), this, dataBean.getBusinessType(), dataBean.getQuery(), dataBean.getExtInfo());
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.activity_confirm_use_bike_new;
	}

	@Override
	public final void showLabel(String titleCode) {
		labelTextView.setVisibility(View.VISIBLE);
		labelTextView.setText(titleCode);
	}

	@Override
	public final void onFailure(String message) {

	}

	@Override
	public final void onResume() {
		super.onResume();
		ConfirmMireBexPresenterImpl usePresenter = this.confirmMireBexPresenter;
		// The flag is cleared before refreshing, so one pending request triggers a single refresh.
		if (usePresenter.pendingRefresh) {
			usePresenter.pendingRefresh = false;
			usePresenter.apiRequester.refresh(true, new PayCallback(usePresenter));
		}
		// Load the label shown above the confirm button
		ConfirmMireBexPresenterImpl labelPresenter = this.confirmMireBexPresenter;
		ApiRequester apiRequester = labelPresenter.apiRequester;
		TitleCodeCallback titleCodeCallback = new TitleCodeCallback(labelPresenter);
		// Sent on every resume, so the label is fetched again each time the screen returns; the
		// result reaches showLabel through the presenter.
		ApiRequest.request(apiRequester.activity, "/bike/activity/titleCode", null, false, new ResponseCallback(titleCodeCallback), MainScanLabelResponse.class);
	}

	@Override
	public final int getIntentType() {
		return intentType;
	}

	@Override
	public final int getCurrentBikeType() {
		// Returns AppSession.carType, not the bikeType checked in initData.
		return AppSession.carType;
	}

	@Override
	public void setRightButtonClickListener(View view) {
		super.setRightButtonClickListener(view);
		// The base handler always runs; the page opens only when a price-rule URL is set.
		if (!TextUtils.isEmpty(AppSession.priceRuleUrl)) {
            ActivityNavigator.openWebPage(this, getResources().getString(R.string.price_rule), AppSession.priceRuleUrl);
		}
	}

	@Override
	public final void onFinish() {

	}
}
