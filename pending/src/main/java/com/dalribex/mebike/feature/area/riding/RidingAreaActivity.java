/*
 * Shows the service and riding areas of a city on a map and lets the user scan a bike or jump to a
 * searched place. On create it reads launch extras and AppConfig to pick a starting coordinate,
 * builds an AreaMapHelper on the GDMapView, and has an AreaPresenter load areas. The presenter's
 * results arrive through the show and refresh callbacks, which hand the lists to the helper for
 * drawing. The view interface getters expose the current coordinate, city, service type and zoom.
 * That coordinate changes when the camera stops or a place comes back from search, and each change
 * reloads the areas. City and bike updates also trigger reloads, but only between onResume and
 * onPause.
 */
package com.dalribex.mebike.feature.area.riding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.AppConfig;
import com.dalribex.mebike.data.bike.BikeManager;
import com.dalribex.mebike.data.city.CityManager;
import com.dalribex.mebike.data.location.LocationManager2;
import com.dalribex.mebike.data.park.ParkManager;
import com.dalribex.mebike.data.response.area.AreaResponse;
import com.dalribex.mebike.data.response.area.WelleLorResponse;
import com.dalribex.mebike.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebike.map.GDMapView;
import com.dalribex.mebike.map.LocationConfig;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.ActivityLauncher;
import com.dalribex.mebike.util.IntentUtil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 服务小区域/骑行区域
 */
public class RidingAreaActivity extends BaseActivity implements AreaContract.AreaView, AreaMapHelper.OnAreaChangeListener, AreaMapHelper.OnCameraIdleListener, Observer {

    private GDMapView mapView;
    /**
     * Null until initContentView runs, which is why the lifecycle methods check it before
     * forwarding.
     */
    private AreaMapHelper areaMapHelper;

    private TextView bottomCardTextTv;
    private ConstraintLayout centerLayout;
    private ImageView centerImageView, backButton, questionIv;
    private LinearLayout scanButton;
    private ImageView scanIconImageView;
    private TextView scanIntroduceTextView, searchTitleTv;
    /**
     * Both animators are built lazily in startAnimation; stopAnimation drops hideAnimator so the
     * next start builds a fresh one.
     */
    private AnimatorSet showAnimator, hideAnimator;
    private LocationConfig locationConfig;
    private AreaContract.AreaPresenterContract presenter;

    private int serviceType;
    private double defaultLatitude, defaultLongitude; //默认定位
    /**
     * The coordinate reported through getLatitude and getLongitude. It starts from the launch
     * extras or the AppConfig default, then follows the map centre or the searched place.
     */
    private double latitude, longitude;
    private int cityId, bikeType;
    private boolean autoCenter = true;
    /**
     * Read from the "intentType" extra. INTENT_TYPE_SYNC_ERROR relabels the scan button and makes
     * it open the presenter's scan dialog instead of the scan screen.
     */
    private int intentType;

    private static final int INTENT_TYPE_DEFAULT = -1; //无意义
    private static final int INTENT_TYPE_SYNC_ERROR = 3;

    @Override
    public void bindPresenter(BasePresenter basePresenter) {
        // A presenter that does not implement AreaPresenterContract fails here with
        // ClassCastException.
        this.setPresenter((AreaContract.AreaPresenterContract) basePresenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_area;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setTitleText(ResourceUtil.getString(R.string.service_area));

        centerImageView = findViewById(com.mmuu.travel.client.R.id.centerImageView);
        centerLayout = findViewById(R.id.centerLayout);
        backButton = findViewById(com.mmuu.travel.client.R.id.backButton);
        questionIv = findViewById(R.id.questionIv);
        scanButton = findViewById(com.mmuu.travel.client.R.id.scanButton);
        scanIconImageView = findViewById(R.id.scanIconImageView);
        scanIntroduceTextView = findViewById(R.id.scanIntroduceTextView);
        searchTitleTv = findViewById(R.id.searchTitleTv);
        bottomCardTextTv = findViewById(R.id.bottomCardTextTv);

        // Clicks on these four views are handled by id in setViewClick below.
        clickWithDelay(backButton, 1);
        clickWithDelay(questionIv, 1);
        clickWithDelay(scanButton, 1);
        clickWithDelay(searchTitleTv, 1);

        // Must be created before initContentView, which calls the presenter's city loads, and
        // before the loads further down.
        presenter = new AreaPresenter(this, this);

        initBottomCardText();
        // Must run before the sync-error check below and before initContentView, which passes
        // cityId and the default coordinate to the map helper.
        initIntentData();

        if (intentType == INTENT_TYPE_SYNC_ERROR) {
            scanIntroduceTextView.setText("开锁启动");
            scanIconImageView.setVisibility(View.GONE);
        }

        //初始化地图
        initContentView(savedInstanceState);

        // Runs after the map is set up, so the first loads use the coordinate chosen by
        // initIntentData.
        presenter.loadAreas();
        presenter.loadOperationAreas();

        clickWithDelay(scanButton, 1);

        // The service dialog opens on every creation; the question icon opens it again.
        showServiceDialog();
    }

    private void initBottomCardText() {
        SpannableString spannableString =
                new SpannableString(getResources().getString(R.string.area_bottom_card_text));
        // Colours characters 15 to 17 and bolds characters 2 to 5, since end indices are
        // exclusive. The string resource must be at least 18 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.focus_text_color)), 15, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomCardTextTv.setText(spannableString);
    }

    /**
     * 初始化参数
     */
    private void initIntentData() {
        intentType = getIntent().getIntExtra("intentType", INTENT_TYPE_DEFAULT);
        defaultLatitude = AppConfig.defaultLatitude;
        defaultLongitude = AppConfig.defaultLongitude;
        cityId = AppConfig.cityId;
        serviceType = AppConfig.serviceType;
        bikeType = AppConfig.bikeType;

        // Only a sync-error launch takes its coordinate from the extras; a missing extra becomes
        // 0.0.
        if (intentType == INTENT_TYPE_SYNC_ERROR) {
            latitude = getIntent().getDoubleExtra("latitude", 0.0);
            longitude = getIntent().getDoubleExtra("longitude", 0.0);
        } else {
            latitude = defaultLatitude;
            longitude = defaultLongitude;
        }
    }

    /**
     * 初始化地图
     */
    private void initContentView(Bundle savedInstanceState) {
        mapView = findViewById(com.mmuu.travel.client.R.id.mapView);
        mapView.onCreate(savedInstanceState);
        // The helper gets the cityId current at this moment. Later city switches reload through
        // the presenter instead of rebuilding the helper.
        areaMapHelper = new AreaMapHelper(mapView, getSupportFragmentManager(), cityId);
        areaMapHelper.setOnAreaChangeListener(this);
        areaMapHelper.setOnCameraIdleListener(this);
        areaMapHelper.setDefaultLocation(defaultLatitude, defaultLongitude);
        presenter.loadAreasByCity(cityId);
        presenter.loadOperationAreasByCity(cityId);
        presenter.loadServiceConfig(cityId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (areaMapHelper != null)
            areaMapHelper.onResume();
        // Observers are added here and removed in onPause, so update is only called while the
        // screen is in the foreground.
        CityManager.getInstance().addObserver(this);
        BikeManager.getInstance().addObserver(this);
        ParkManager.getInstance().addObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (areaMapHelper != null)
            areaMapHelper.onPause();
        CityManager.getInstance().deleteObserver(this);
        BikeManager.getInstance().deleteObserver(this);
        ParkManager.getInstance().deleteObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (areaMapHelper != null)
            areaMapHelper.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Lets the map view restore its state through mapView.onCreate(savedInstanceState) when
        // the activity is recreated.
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void showAreas(List<AreaResponse.DataBean.AreaVosBean> responseList) {
        areaMapHelper.drawAreas(responseList);
    }

    @Override
    public void showAreasWithIndex(List<AreaResponse.DataBean.AreaVosBean> responseList, int index) {
        // Both helper calls receive the same list and index, first to show the areas and then to
        // refresh their overlays.
        areaMapHelper.showOperationAreas(responseList, index);
        areaMapHelper.refreshAreaOverlays(responseList, index);
    }

    @Override
    public void refreshAreas(List<AreaResponse.DataBean.AreaVosBean> responseList, int operatingAreaCount) {
        areaMapHelper.drawAreasByIndex(responseList, operatingAreaCount);
        areaMapHelper.drawAreaOverlays(responseList, operatingAreaCount);
    }

    public void setPresenter(AreaContract.AreaPresenterContract presenter) {
        this.presenter = presenter;
        super.attachPresenter(this.presenter);
    }

    @Override
    public void onCameraChange(LatLng position, boolean stopped) {
        // Only a stopped camera triggers a reload, so a drag does not fire one request per frame.
        // The new coordinate is the map centre, not the position argument.
        if (stopped) {
            locationConfig = mapView.getCenterLocationConfig();
            longitude = locationConfig.getLatLng().longitude;
            latitude = locationConfig.getLatLng().latitude;
            presenter.loadAreas();
            presenter.loadOperationAreas();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Dispatches by comparing identity with each manager singleton. A city switch re-reads
        // cityId from AppConfig before reloading.
        if (o == CityManager.getInstance()) {
            //切换城市
            cityId = AppConfig.cityId;
            presenter.loadAreasByCity(cityId);
        } else if (o == LocationManager2.getInstance()) {
            //获取到用户定位
        } else if (o == BikeManager.getInstance()) {
            // A bike update reloads the operation areas for the current city.
            presenter.loadOperationAreasByCity(cityId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects "latitude" and "longitude" extras, the same keys SearchParksActivity puts in its
        // result.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                try {
                    double lat = data.getDoubleExtra("latitude", 0.0);
                    double lng = data.getDoubleExtra("longitude", 0.0);
                    // A zero in either value counts as no result; for example lat 0.0 with lng
                    // 120.0 is ignored.
                    if (lat != 0.0 && lng != 0.0) {
                        areaMapHelper.clearCenterMarker();
                        longitude = lng;
                        latitude = lat;
                        // Auto-centring is off while the camera moves to the chosen place. It is
                        // switched back on both when the 10 ms animation finishes and when it is
                        // cancelled.
                        areaMapHelper.setAutoCenter(false);
                        mapView.getMap().animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)), 10, new AMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                areaMapHelper.setAutoCenter(true);
                            }

                            @Override
                            public void onCancel() {
                                areaMapHelper.setAutoCenter(true);
                            }
                        });
                        // Reloads straight away with the chosen coordinate instead of waiting for
                        // the camera to stop.
                        presenter.loadAreas();
                        presenter.loadOperationAreas();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getServiceType() {
        return serviceType;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int getCityId() {
        return cityId;
    }

    @Override
    public int getZoomLevel() {
        // The zoom is cut to an int, so 15.8 becomes 15.
        return (int) mapView.getMap().getCameraPosition().zoom;
    }

    @Override
    public void showSearchReturnAreas(List<SearchReturnAreaListResponse> data) {
        areaMapHelper.drawSearchReturnAreas(data);
    }

    @Override
    public void stopAnimation() {
        // Ends a running hide animation and discards it, so a later startAnimation builds it
        // again.
        if (hideAnimator != null) {
            if (hideAnimator.isRunning()) {
                hideAnimator.end();
            }
        }
        hideAnimator = null;
    }

    @Override
    public void startAnimation() {
        if (showAnimator == null) {
            // Built once, then ended if running and restarted, so the show animation always plays
            // from the beginning.
            showAnimator = ActivityLauncher.createCenterAnimator(centerLayout, centerImageView);
        }
        if (showAnimator.isRunning()) {
            showAnimator.end();
        }
        showAnimator.start();
        if (hideAnimator == null) {
            hideAnimator = ActivityLauncher.createCenterIconAnimator(centerImageView);
        }
        if (hideAnimator.isRunning()) {
            hideAnimator.end();
        }
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the show animation ends, the hide animation starts, unless stopAnimation
                // has discarded it meanwhile or it is already running.
                if (hideAnimator != null && !hideAnimator.isRunning()) {
                    hideAnimator.start();
                }
            }
        });
    }

    @Override
    public void showSearchReturnAreaList(List<SearchReturnAreaListResponse> data) {
        areaMapHelper.drawSearchReturnAreaList(data);
    }

    @Override
    public void showOperationAreas(List<WelleLorResponse.DataBean.AreaVosBean> responseList, int operatingAreaCount) {
    }

    @Override
    public void showWelleLorList(List<WelleLorResponse.DataBean.AreaVosBean> responseList){
    }

    @Override
    public void showAreaList(List<AreaResponse.DataBean.AreaVosBean> responseList) {
    }

    @Override
    public void onAreaTypeChanged(int newType) {
    }


    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case com.mmuu.travel.client.R.id.backButton:
                finish();
                break;
            case R.id.questionIv:
                showServiceDialog();
                break;
            case com.mmuu.travel.client.R.id.scanButton:
                // Scanning needs a login first, then location permission; if either check fails,
                // the click does nothing more.
                if (!ResourceUtil.isLoggedIn()) {
                    IntentUtil.startLogin(this);
                    return;
                }
                if (!checkLocationPermission()) {
                    return;
                }
                // A sync-error launch hands scanning to the presenter's dialog. Other launches
                // open the scan screen for a result with request code 1.
                if (intentType == INTENT_TYPE_SYNC_ERROR) {
                    presenter.showScanDialog();
                } else {
                    IntentUtil.startScanForResult(this, 1);
                }
                break;
            case R.id.searchTitleTv:
                IntentUtil.startSearchParks(this);
                break;
            default:
                break;


        }
    }


    /**
     * Builds a new dialog on each call and shows it under the tag "dialognew".
     */
    private void showServiceDialog() {
        AreaDialogFragment dialog = new AreaDialogFragment();
        dialog.show(getSupportFragmentManager(), "dialognew");
    }
}
