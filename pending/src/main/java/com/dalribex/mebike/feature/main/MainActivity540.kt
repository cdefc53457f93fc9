/*
 * Runs the app's main map screen. It wires a MapController around the map view, an
 * AppointmentController around the bottom appointment panel and a MainPresenter. Map callbacks for
 * location, camera, marker and state are forwarded to the presenter, and its results come back
 * through the MainView and MainContractView methods to be drawn. Almost every path branches on
 * ResourceUtil.isCompanyUser(): personal users load bike, park and city areas plus nearby bikes,
 * while company users load company parks, locations and bikes. From onResume to onDestroy the
 * activity observes manager singletons, and update() reloads whichever data set changed. The
 * selected bike, the selected marker, the delayed-start timer and the refresh animations are
 * fields shared by these callbacks.
 */
package com.dalribex.mebike.feature.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.baidu.idl.face.platform.FaceSDKManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BaseApplication
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.callback.HttpCallback
import com.dalribex.mebike.config.AppInitializer
import com.dalribex.mebike.config.api.ApiEndpoints
import com.dalribex.mebike.data.AppConfig
import com.dalribex.mebike.data.UserSession
import com.dalribex.mebike.data.bike.BikeManager
import com.dalribex.mebike.data.city.CityManager
import com.dalribex.mebike.data.local.CacheStore
import com.dalribex.mebike.data.local.LocalCache
import com.dalribex.mebike.data.location.CompanyLocationManager
import com.dalribex.mebike.data.location.LocationManager2
import com.dalribex.mebike.data.park.CompanyParkManager
import com.dalribex.mebike.data.park.ParkManager
import com.dalribex.mebike.data.response.CommonResponse
import com.dalribex.mebike.data.response.MarkerBean
import com.dalribex.mebike.data.response.NoticeResponse
import com.dalribex.mebike.data.response.area.AreaResponse
import com.dalribex.mebike.data.response.area.WelleLorResponse
import com.dalribex.mebike.data.response.bike.BikeDetailsResponse
import com.dalribex.mebike.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebike.dialog.LoadingDialog3
import com.dalribex.mebike.feature.area.riding.AreaDialogFragment
import com.dalribex.mebike.feature.main.appointment.AppointmentController
import com.dalribex.mebike.feature.main.appointment.AppointmentPresenter
import com.dalribex.mebike.feature.main.appointment.MainView
import com.dalribex.mebike.feature.person_company.mirebex.MireBexActivity
import com.dalribex.mebike.http.HttpClient
import com.dalribex.mebike.image.ImageLoader
import com.dalribex.mebike.image.ImageLoader2
import com.dalribex.mebike.map.LocationConfig
import com.dalribex.mebike.map.listener.AnimatorCallback
import com.dalribex.mebike.map.listener.CameraChangeListener
import com.dalribex.mebike.map.listener.MapEventListener
import com.dalribex.mebike.map.miinterface.MarkerClickListener
import com.dalribex.mebike.util.ActivityLauncher
import com.dalribex.mebike.util.ActivityStack
import com.dalribex.mebike.util.CollectionUtils
import com.dalribex.mebike.util.DensityUtil
import com.dalribex.mebike.util.DialogUtil2
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.LogUtil
import com.dalribex.mebike.util.ResourceUtil
import com.dalribex.mebike.util.ToastUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_main_540.*
import java.io.File
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit

class MainActivity540 : BaseActivity(), MainView, MainContract.MainContractView,
    MapController.MapStateListener, AnimatorCallback, MapEventListener,
    CameraChangeListener, MarkerClickListener, Observer {

    /**
     * Created in onInitView; until then every mapController?. call is a no-op.
     */
    private var mapController: MapController? = null
    /**
     * Assigned in onInitView. attachPresenter does not set this field; it only hands its argument
     * to the base class.
     */
    private var presenter: MainContract.MainPresenter? = null
    /**
     * Built lazily in startRefreshBlinkSet and reused. The location and refresh clicks ignore taps
     * while it is running.
     */
    private var refreshCenterAnimSet: AnimatorSet? = null
    /**
     * Built lazily in startRefreshBlink. stopRefreshBlink sets it back to null, so the next
     * refresh builds a new one.
     */
    private var refreshBlinkAnimSet: AnimatorSet? = null
    /**
     * Rotation of refreshImageView, created once in startRefreshAnimSet and reused.
     * stopRefreshAnimSet only ends it, and only onDestroy clears it.
     */
    private var refreshAnimator: Animator? = null
    private var loadingDialog: LoadingDialog3? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Backing list shared with advertAdapter. updateAdvertList changes it in place so the adapter
     * keeps pointing at the same instance.
     */
    private val noticeList = ArrayList<NoticeResponse.DataBean.NoticeVosBean>()
    private var advertAdapter: NoticeAdapter? = null

    /**
     * Read from the launching intent by handlePushIntent and not consulted afterwards in this
     * class.
     */
    private var pushType: Int = 0
    private var bikeId: Int = 0
    private var appointmentController: AppointmentController? = null
    /**
     * Subscription of the three-second delayed start. It is non-null only while that delay is
     * pending; onAppointmentStateChanged uses this to cancel the delay and run the same loads
     * itself, so they do not run twice.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Last non-null notice passed to showTopNotice; tapping topTipImageView opens it.
     */
    private var topNotice: NoticeResponse.DataBean.NoticeVosBean? = null
    /**
     * Bike the user is dealing with. It is written by marker clicks, showBikeDetail,
     * onBikeSelected, setBikeId and setBikeIdAndRefresh, and read through getSelectedBikeId.
     */
    private var selectedBikeId: Int = 0
    /**
     * Set by onMarkerClick and by the MarkerSelectListener installed in showBikeDetail.
     * showBikeDetail uses it to draw the walking route when not animating.
     */
    private var selectedMarker: Marker? = null
    /**
     * Handle of the launch-log request made in onResume, disposed in onDestroy.
     */
    private var logDisposable: Disposable? = null

    override fun getLayoutResId(): Int = R.layout.fragment_main_540

    override val isNetworkMonitored: Boolean = true

    /**
     * Throws ClassCastException if the base class passes anything other than a
     * MainContract.MainPresenter.
     */
    override fun attachPresenter(basePresenter: BasePresenter) {
        setPresenter(basePresenter as MainContract.MainPresenter)
    }

    /**
     * Order matters here. mapView.onCreate receives the saved state before MapController uses the
     * map. The two controllers exist before the presenter and before any load is triggered.
     * Listeners are registered before location or camera events can arrive.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        // The stale package is deleted on a plain background thread so the disk access does not
        // block start-up.
        Thread(ApkCleanupTask).start()

        handlePushIntent()

        mapView.onCreate(savedInstanceState)
        mapController = MapController(mapView, this)
        mapController?.setCameraChangeListener(this)
        mapController?.setMapStateListener(this)
        mapController?.setMarkerClickListener(this)
        mapController?.setMapEventListener(this)
        mapController?.setAnimatorCallback(this)
        // Keeps map content clear of the bottom UI by 92 dp, converted to pixels for this screen.
        mapController?.setBottomOffset(DensityUtil.dp2px(this, 92f))

        // The panel starts hidden and is shown only once a bike detail or appointment arrives.
        appointmentController = AppointmentController(appointmentPageLayout, AppointmentPresenter(this, this))
        appointmentPageLayout.visibility = View.GONE

        presenter = MainPresenter(this, this)

        // If a location was already obtained, the map and data are primed now; otherwise
        // onLocationConfigReady does it when the first fix arrives.
        if (UserSession.locationConfig != null) {
            LogUtil.d("HomeBroadcastReceiver", "初始化有定位======")
            mapController?.setLocationConfig(UserSession.locationConfig)
            presenter?.refreshData()
        }

        // The area load and the riding dialog are for personal users only.
        if (!ResourceUtil.isCompanyUser()) {
            presenter?.loadAreas()
            showRidingDialog()
        }

        if (ResourceUtil.isCompanyUser()) {
            centerLocationLayout.visibility = View.GONE
            moreServiceButton.setImageResource(R.mipmap.icon_customer_service)
        }

        // A logged-in company user gets the remote logo when logoUrl is non-empty. With an empty
        // logoUrl the layout's own image stays. Every other user gets logo_title.
        if (ResourceUtil.isLoggedIn() && ResourceUtil.isCompanyUser()) {
            if (!TextUtils.isEmpty(UserSession.logoUrl)) {
                ImageLoader2.loadImage(logoImageView, UserSession.logoUrl)
            }
        } else {
            logoImageView.setImageResource(R.mipmap.logo_title)
        }
        startDelayedInit()
        setClickListeners()
        setupBottomSheet()
        requestAdConfig()
        initFaceSdk()
        requestStorageAndLocationPermissions()

        // Logs screen width and height, measured through the application context.
        Log.d("MainActivity", DensityUtil.getScreenSize(BaseApplication.getInstance())[0].toString() + "," + DensityUtil.getScreenSize(
            BaseApplication.getInstance()
        )[1].toString())
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Logs the same width and height again after a configuration change.
        Log.d("MainActivity", DensityUtil.getScreenSize(BaseApplication.getInstance())[0].toString() + "," + DensityUtil.getScreenSize(
            BaseApplication.getInstance()
        )[1].toString())
    }

    /**
     * pushType 1 opens the message push target. pushType 3 opens MireBexActivity with the pushed
     * bikeId (0 if absent) and an empty order number. Any other value, including the default 0,
     * does nothing.
     */
    private fun handlePushIntent() {
        if (intent != null) {
            pushType = intent.getIntExtra("pushType", 0)
            when (pushType) {
                1 -> IntentUtil.handleMessagePush(this)
                3 -> {
                    bikeId = intent.getIntExtra("bikeId", 0)
                    // This local intent shadows the Activity's intent inside the block, so the
                    // extras go on the new Intent.
                    val intent = Intent()
                    intent.setClass(this, MireBexActivity::class.java)
                    intent.putExtra("bikeId", bikeId)
                    intent.putExtra("orderNo", "")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Drops the window decor background drawable; the full-screen layout draws everything behind
     * the map.
     */
    override fun beforeInit() {
        super.beforeInit()
        window.decorView.background = null
    }

    override fun onPermissionGranted() {
        super.onPermissionGranted()
        // If no location config exists three seconds after permission is granted, the screen falls
        // back to onLocationTimeout. The posted Runnable keeps the activity referenced until it
        // runs.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (UserSession.locationConfig == null) {
                    onLocationTimeout()
                }
            }
        }, 3000L)
    }

    /**
     * Sends the current adCode to the common-config endpoint. ServiceConfigCallback parses the
     * CommonResponse.
     */
    private fun requestAdConfig() {
        val params = hashMapOf("adCode" to UserSession.adCode)
        HttpClient.request(
            this,
            ApiEndpoints.getCommonConfigUrl(),
            params,
            false,
            ServiceConfigCallback(),
            CommonResponse::class.java
        )
    }

    /**
     * Runs on every return to the screen. Observer registration is repeated each time, but
     * java.util.Observable.addObserver ignores an observer that is already present, so no
     * duplicates build up. Nothing is unregistered in onPause; that happens only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        UserSession.pageVisible = false
        mapController?.onResume()
        if (!ResourceUtil.isCompanyUser()) {
            BikeManager.getInstance().addObserver(this)
            CityManager.getInstance().addObserver(this)
            LocationManager2.getInstance().addObserver(this)
            ParkManager.getInstance().addObserver(this)
        } else {
            CompanyLocationManager.getInstance().addObserver(this)
            CompanyParkManager.getInstance().addObserver(this)
        }

        // This refresh is one-shot and only applies when appState is 2. The flag is cleared first,
        // then stateFlag 0 selects showServiceMode and any other value selects resetToNormalMode.
        if (UserSession.appState == 2 && UserSession.pendingRefresh) {
            UserSession.pendingRefresh = false
            if (UserSession.stateFlag == 0) {
                showServiceMode()
            } else {
                resetToNormalMode()
            }
        }

        // Riding and appointment orders are re-checked on every resume, whether or not a location
        // is known.
        presenter?.checkRidingOrder()
        presenter?.checkAppointmentOrder()

        // The run block lets return@run abandon the remaining steps. Without a location config
        // nothing after this point happens.
        run {
            if (UserSession.locationConfig == null) {
                return@run
            }
            // needsRefresh is also consumed once. If the user is logged out, the map goes back to
            // personal style, every overlay and the panel are reset, and areas are reloaded with
            // -1. Nearby bikes are then searched, and the appointment-state switch below is
            // skipped.
            if (UserSession.needsRefresh) {
                presenter?.loadTopNotice()
                UserSession.needsRefresh = false
                presenter?.loadAdvertList()
                if (!ResourceUtil.isLoggedIn()) {
                    moreServiceButton.setImageResource(R.mipmap.main_service_icon)
                    logoImageView.setImageResource(R.mipmap.logo_title)
                    mapController?.switchToPersonalStyle()
                    centerLocationLayout.visibility = View.VISIBLE
                    appointmentController?.hide()
                    mapController?.clearBikeMarkers()
                    mapController?.clearParkMarkers()
                    mapController?.clearOperationAreas()
                    mapController?.clearRoute()
                    mapController?.clearReturnAreas()
                    mapController?.clearSelectedMarker()
                    mapController?.clearPowerStations()
                    presenter?.loadBikeAreas(-1)
                    presenter?.loadParkAreas(-1)
                    presenter?.loadCityAreas(-1)
                    appointmentController?.reset()
                    presenter?.searchNearbyBikes()
                    return@run
                } else {
                    presenter?.loadAreas()
                    if (ResourceUtil.isLoggedIn()) {
                        // Fire-and-forget launch log with no parameters or callback. The handle is
                        // kept only so onDestroy can dispose it.
                        logDisposable = HttpClient.request(
                            this,
                            "/bike/launch/log",
                            null,
                            false,
                            null,
                            null
                        )
                    }
                    // Company users get company map styling, cleared overlays and their own logo,
                    // followed by company data loads. Personal users only get the default icons
                    // and personal styling.
                    if (ResourceUtil.isCompanyUser()) {
                        centerLocationLayout.visibility = View.GONE
                        mapController?.switchToCompanyStyle()
                        mapController?.clearBikeMarkers()
                        mapController?.clearParkMarkers()
                        mapController?.clearOperationAreas()
                        mapController?.clearRoute()
                        mapController?.clearReturnAreas()
                        mapController?.clearSelectedMarker()
                        mapController?.clearPowerStations()

                        if (!TextUtils.isEmpty(UserSession.logoUrl)) {
                            ImageLoader2.loadImage(logoImageView, UserSession.logoUrl)
                        } else {
                            logoImageView.setImageResource(R.mipmap.logo_title)
                        }
                        moreServiceButton.setImageResource(R.mipmap.icon_customer_service)
                        presenter?.loadCompanyParks()
                        presenter?.loadCompanyLocations()
                        presenter?.searchCompanyBikes()
                    } else {
                        moreServiceButton.setImageResource(R.mipmap.main_service_icon)
                        mapController?.switchToPersonalStyle()
                        logoImageView.setImageResource(R.mipmap.logo_title)
                    }
                }
            }

            // When AppConfig.flag is set, the appointment-state handling below is skipped
            // entirely.
            if (AppConfig.flag) return@run

            // Branches on the appointment controller's state. State 0 searches bikes by user type.
            // State 1 reloads areas only when the map reports none loaded. State 2 hides the panel
            // and reloads. With a null controller, or any other state, nothing happens.
            when {
                appointmentController != null && appointmentController?.getState() == 0 -> {
                    if (!ResourceUtil.isCompanyUser()) {
                        presenter?.searchNearbyBikes()
                    } else {
                        presenter?.searchCompanyBikes()
                    }
                }
                appointmentController != null && appointmentController?.getState() == 1 -> {
                    if (!mapController?.isAreaLoaded()!!) {
                        presenter?.loadBikeAreas(-1)
                        presenter?.loadCityAreas(-1)
                        presenter?.loadParkAreas(-1)
                    }
                }
                appointmentController != null && appointmentController?.getState() == 2 -> {
                    appointmentController?.hide()
                    mapController?.clearSelectedMarker()
                    presenter?.loadParkAreas(-1)

                    if (!ResourceUtil.isCompanyUser()) {
                        mapController?.clearBikeMarkers()
                        mapController?.clearParkMarkers()
                        presenter?.loadBikeAreas(-1)
                        presenter?.loadCityAreas(-1)
                        centerLocationLayout.visibility = View.VISIBLE
                        mapController?.clearRoute()
                        presenter?.searchNearbyBikes()
                    } else {
                        presenter?.searchCompanyBikes()
                    }
                }
            }
        }
    }

    // Deletes the previously downloaded installation package.
    object ApkCleanupTask : Runnable {
        override fun run() {
            try {
                // The path comes from CacheStore under "apkpath" plus the app name. If the file is
                // absent, delete just returns false. If the stored path is null, the File
                // constructor throws NullPointerException, which the catch prints.
                File(
                    CacheStore.getString(
                        "apkpath" + ResourceUtil.getString(R.string.app_name)
                    )
                ).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The camera zoom is truncated toward zero, so for example 16.8 becomes 16.
     */
    override val zoomLevel: Int
        get() = mapView.map.cameraPosition.zoom.toInt()

    override fun getSupportFragmentManagerCompat(): androidx.fragment.app.FragmentManager {
        return supportFragmentManager
    }

    override fun isLocationPermissionGranted(): Boolean {
        // Delegates to the base class permission check.
        return checkLocationPermission()
    }

    /**
     * Two presses within 2000 ms exit the app. For example, a press at 10000 shows the hint and
     * stores 10000. A second press at 11500 differs by 1500, so every activity is finished and the
     * process is exited. A second press at 12500 differs by 2500, so the hint is shown again. The
     * base onBackPressed is never called.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtil.show(this, "再按一次退出程序")
            lastBackPressTime = currentTime
        } else {
            ActivityStack.getInstance().finishAll()
            System.exit(0)
        }
    }

    /**
     * A nested class, not inner, so it holds no reference to the activity. It stores the service
     * phone. When both icon URLs are non-empty it downloads only the ones that differ from
     * AppInitializer's current values, then records both URLs. If either URL is missing it clears
     * the icons instead.
     */
    class ServiceConfigCallback : HttpCallback<CommonResponse>() {
        override fun onSuccess(data: CommonResponse) {
            super.onSuccess(data)
            val configData = data.data
            if (configData != null) {
                CacheStore.putString("servicePhone", configData.customerServicePhone)
                if (configData.iconUrl != null && configData.iconUrl.isNotEmpty() && configData.touchIconUrl != null && configData.touchIconUrl.isNotEmpty()) {
                    if (AppInitializer.iconUrl != configData.iconUrl) {
                        LocalCache.saveIconUrl(configData.iconUrl)
                        // The application instance is the context, and the drawable ends up in
                        // AppInitializer rather than in a view of this screen.
                        ImageLoader.with(BaseApplication.getInstance()).load(configData.iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(IconTarget())
                    }
                    if (AppInitializer.touchIconUrl != configData.touchIconUrl) {
                        LocalCache.saveTouchIconUrl(configData.touchIconUrl)
                        ImageLoader.with(BaseApplication.getInstance()).load(configData.touchIconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(TouchIconTarget())
                    }
                    // The URLs are recorded after the comparisons, so the next response is
                    // compared against this one.
                    AppInitializer.iconUrl = configData.iconUrl
                    AppInitializer.touchIconUrl = configData.touchIconUrl
                } else {
                    AppInitializer.clearIcons()
                }
            }
        }

        /**
         * Stores the loaded drawable in AppInitializer.iconDrawable; the transition is ignored.
         */
        class IconTarget : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setIconDrawable(resource, transition)
            }

            fun setIconDrawable(resource: Drawable, transition: Transition<in Drawable>?) {
                AppInitializer.iconDrawable = resource
            }
        }

        /**
         * Same as IconTarget, but fills AppInitializer.touchIconDrawable.
         */
        class TouchIconTarget : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setTouchIconDrawable(resource, transition)
            }

            fun setTouchIconDrawable(resource: Drawable, transition: Transition<in Drawable>?) {
                AppInitializer.touchIconDrawable = resource
            }
        }
    }

    private fun initFaceSdk() {
        // The SDK must be initialised before configureFaceSdk reads and replaces its config.
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android")
        configureFaceSdk()
    }

    private fun configureFaceSdk() {
        // Reads the SDK's current config, changes it and hands it back through setFaceConfig.
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        // The liveness action list and the randomisation switch come from the application object.
        faceConfig.setLivenessTypeList(BaseApplication.getInstance().livenessTypes)
        faceConfig.setLivenessRandom(BaseApplication.getInstance().enabled)
        // Fixed quality, pose and face-size thresholds plus a decode thread count; their units are
        // defined by the face SDK.
        faceConfig.setBlurnessValue(0.5f)
        faceConfig.setBrightnessValue(40.0f)
        faceConfig.setCropFaceValue(400)
        faceConfig.setHeadPitchValue(10)
        faceConfig.setHeadRollValue(10)
        faceConfig.setHeadYawValue(10)
        faceConfig.setMinFaceSize(200)
        faceConfig.setNotFaceValue(0.6f)
        faceConfig.setOcclusionValue(0.5f)
        faceConfig.setCheckFaceQuality(true)
        faceConfig.setFaceDecodeNumberOfThreads(2)
        FaceSDKManager.getInstance().setFaceConfig(faceConfig)
    }

    private fun showRidingDialog() {
        // The dialog is shown at most ten times over the app's lifetime, because the count
        // persists in LocalCache. For example, a count of 9 shows the dialog and becomes 10, after
        // which it is never shown again.
        if (LocalCache.getRidingDialogCount() >= 10) return
        AreaDialogFragment().show(supportFragmentManager, "dialognew")
        LocalCache.increaseRidingDialogCount()
    }

    /**
     * Lays out notices two per row from the shared noticeList and starts the sheet collapsed.
     * bottomSheetCallback is declared further down, but it is initialised during construction,
     * before onInitView runs.
     */
    private fun setupBottomSheet() {
        advertRecyclerView.layoutManager = GridLayoutManager(this, 2)
        advertAdapter = NoticeAdapter(this, noticeList)
        advertRecyclerView.adapter = advertAdapter
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheetBehavior?.setBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        setImageClickDelay(bottomSheetBgImageView, 1)
    }

    /**
     * Reloads the notice, areas and riding order, and clears every map overlay, the panel, the
     * selection and the route. It finishes in personal style with default icons and the centre pin
     * visible.
     */
    private fun resetToNormalMode() {
        presenter?.loadTopNotice()
        presenter?.loadAreas()
        presenter?.checkRidingOrder()

        mapController?.clearAllMarkers()
        mapController?.clearBikeMarkers()
        mapController?.clearOperationAreas()
        mapController?.clearReturnAreas()
        mapController?.clearParkMarkers()
        mapController?.clearPowerStations()
        mapController?.switchToCompanyStyle()

        appointmentController?.hide()
        mapController?.clearSelectedMarker()
        mapController?.clearRoute()

        moreServiceButton.setImageResource(R.mipmap.main_service_icon)
        mapController?.switchToPersonalStyle()
        logoImageView.setImageResource(R.mipmap.logo_title)
        centerLocationLayout.visibility = View.VISIBLE
    }

    /**
     * Switches to company presentation. The centre pin is hidden, overlays and the panel are
     * cleared, and the company logo is used (or logo_title when logoUrl is empty). Company parks
     * and locations are loaded.
     */
    private fun showServiceMode() {
        centerLocationLayout.visibility = View.GONE

        mapController?.clearAllMarkers()
        mapController?.clearBikeMarkers()
        mapController?.clearOperationAreas()
        mapController?.clearReturnAreas()
        mapController?.clearParkMarkers()
        mapController?.clearPowerStations()
        mapController?.switchToCompanyStyle()

        if (!TextUtils.isEmpty(UserSession.logoUrl)) {
            ImageLoader2.loadImage(logoImageView, UserSession.logoUrl)
        } else {
            logoImageView.setImageResource(R.mipmap.logo_title)
        }

        moreServiceButton.setImageResource(R.mipmap.icon_customer_service)

        appointmentController?.hide()
        mapController?.clearSelectedMarker()
        mapController?.clearRoute()

        presenter?.loadCompanyParks()
        presenter?.loadCompanyLocations()
    }

    private fun setClickListeners() {
        // Each button goes through the base setImageClickDelay, and taps are delivered to
        // setViewClick. bottomSheetBgImageView is registered separately in setupBottomSheet.
        setImageClickDelay(userCenterButton, 1)
        setImageClickDelay(activityButton, 1)
        setImageClickDelay(cardMallButton, 1)
        setImageClickDelay(topTipImageView, 1)
        setImageClickDelay(locationButton, 1)
        setImageClickDelay(refreshButton, 1)
        setImageClickDelay(myCardButton, 1)
        setImageClickDelay(personButton, 1)
        setImageClickDelay(moreServiceButton, 1)
        setImageClickDelay(signButton, 1)
        setImageClickDelay(scanButton, 1)
    }

    /**
     * Dispatches on view identity (===), so only the exact registered views match.
     */
    override fun setViewClick(view: View?) {
        super.setViewClick(view)

        if (view === userCenterButton) {
            presenter?.openUserCenter()
        } else if (view === activityButton) {
            presenter?.openActivity()
        } else if (view === cardMallButton) {
            presenter?.openCardMall()
        } else if (view === topTipImageView) {
            val notice = topNotice
            if (notice != null) {
                IntentUtil.openNotice(this, notice)
            }
        } else if (view === locationButton) {
            // Without a location config the tap is ignored. While the appointment panel is visible
            // and AppConfig.flag is set, the map locates the appointment and stops. Otherwise the
            // selection is dropped and the camera follows the user, and the checks below still
            // run.
            if (UserSession.locationConfig == null) return

            if (appointmentPageLayout.visibility == View.VISIBLE) {
                if (AppConfig.flag) {
                    mapController?.locateAppointment()
                    return
                }
                mapController?.setSelectedLatLng(null)
                mapController?.setFollowLocation(true)
                mapController?.moveCameraTo(UserSession.locationConfig.latLng)
            }

            // Company users get a plain 300 ms camera animation to their position and skip the
            // refresh-animation checks.
            if (ResourceUtil.isCompanyUser()) {
                mapView.map.animateCamera(CameraUpdateFactory.changeLatLng(UserSession.locationConfig.latLng), 300L, null)
                return
            }

            // Personal users are not moved when already at their location, or while either refresh
            // animation is still running.
            if (mapController?.isAtCurrentLocation()!!) return
            if (refreshCenterAnimSet != null && refreshCenterAnimSet!!.isRunning) return
            if (refreshAnimator != null && refreshAnimator!!.isRunning) return

            mapController?.moveToCurrentLocation()
        } else if (view === refreshButton) {
            // The presenter is told of every refresh tap, even before a location exists.
            presenter?.onRefreshClick()
            if (UserSession.locationConfig == null) return

            // If the camera has moved away from the user, personal users search around the camera
            // centre with the spinner running. Company users get nothing more.
            if (!mapController?.isAtCurrentLocation()!!) {
                if (!ResourceUtil.isCompanyUser()) {
                    mapController?.clearBikeMarkers()
                    presenter?.searchCenterBikes()
                    startRefreshAnimSet()
                }
                return
            }

            if (refreshCenterAnimSet != null && refreshCenterAnimSet!!.isRunning) return
            if (refreshAnimator != null && refreshAnimator!!.isRunning) return

            // At the user's location with the panel hidden, personal users re-search nearby bikes
            // without starting the spinner, and company users start it. With the panel visible
            // nothing is reloaded.
            if (appointmentPageLayout.visibility != View.VISIBLE) {
                if (!ResourceUtil.isCompanyUser()) {
                    mapController?.clearRoute()
                    mapController?.clearBikeMarkers()
                    presenter?.searchNearbyBikes()
                } else {
                    startRefreshAnimSet()
                    mapController?.clearRoute()
                    presenter?.searchCompanyBikes()
                }
            }
        } else if (view === myCardButton) {
            presenter?.openMyCard()
        } else if (view === personButton) {
            presenter?.openPersonCenter()
        } else if (view === moreServiceButton) {
            presenter?.openMoreService()
        } else if (view === signButton) {
            presenter?.openSign()
        } else if (view === scanButton) {
            presenter?.openScan()
        } else if (view === bottomSheetBgImageView) {
            // The scroll-view call is posted so it runs on a later main-thread pass. The sheet is
            // then collapsed.
            bottomScrollView.post(object : Runnable {
                override fun run() {
                    bottomScrollView.d(33)
                }
            })
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    // Runs the first data loads three seconds after start-up.
    private fun startDelayedInit() {
        // An Observable that completes at once is delayed three seconds. In RxJava 2, delay also
        // delays onComplete, so the loads run three seconds later on the main thread.
        io.reactivex.Observable.create(ObservableOnSubscribe<Any> { it.onComplete() })
            .delay(3L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Storing the handle lets onAppointmentStateChanged cancel the pending start.
                    timerDisposable = d
                }

                override fun onNext(t: Any) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    if (timerDisposable != null) {
                        timerDisposable?.dispose()
                        timerDisposable = null
                    }
                    presenter?.loadTopNotice()
                    presenter?.loadButtonState()
                    presenter?.loadAdvertList()

                    // The notice, button and advert loads always run, but area loads need an
                    // adCode.
                    if (TextUtils.isEmpty(UserSession.adCode)) return

                    presenter?.loadCityAreas(-1)
                    presenter?.loadBikeAreas(-1)
                    presenter?.loadParkAreas(-1)
                }
            })
    }

    /**
     * The rotation is built once and reused. If it is already spinning the method returns, so
     * repeated taps do not restart the centre and blink animations.
     */
    override fun startRefreshAnimSet() {
        if (refreshAnimator == null) {
            refreshAnimator = ActivityLauncher.rotate(refreshImageView, 1000, -1)
        }
        if (refreshAnimator!!.isRunning) return
        refreshAnimator?.start()
        startRefreshBlinkSet()
    }

    /**
     * The centre animation restarts from scratch each time. The blink set is only prepared here,
     * and it starts when the centre animation ends, if it is not already running.
     */
    private fun startRefreshBlinkSet() {
        if (refreshCenterAnimSet == null) {
            refreshCenterAnimSet = ActivityLauncher.createCenterAnimSet(refreshCenterImageView, bottomLineImageView)
        }
        if (refreshCenterAnimSet!!.isRunning) {
            refreshCenterAnimSet?.end()
        }
        refreshCenterAnimSet?.start()
        startRefreshBlink()
        refreshCenterAnimSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (refreshBlinkAnimSet != null && !refreshBlinkAnimSet!!.isRunning) {
                    refreshBlinkAnimSet?.start()
                }
            }
        })
    }

    /**
     * Creates the blink set or ends a running one, but does not start it.
     */
    private fun startRefreshBlink() {
        if (refreshBlinkAnimSet == null) {
            refreshBlinkAnimSet = ActivityLauncher.createBlinkAnimSet(refreshCenterImageView)
        }
        if (refreshBlinkAnimSet!!.isRunning) {
            refreshBlinkAnimSet?.end()
        }
    }

    /**
     * Ends the blink set and discards it, so the next refresh builds a fresh one.
     */
    private fun stopRefreshBlink() {
        if (refreshBlinkAnimSet != null && refreshBlinkAnimSet!!.isRunning) {
            refreshBlinkAnimSet?.end()
        }
        refreshBlinkAnimSet = null
    }

    /**
     * The rotation is ended but kept for reuse. The blink set is stopped and discarded. The centre
     * set is not touched.
     */
    override fun stopRefreshAnimSet() {
        if (refreshAnimator != null) {
            refreshAnimator?.end()
        }
        stopRefreshBlink()
    }

    /**
     * With animate false, the bike detail panel is shown and the walking route is drawn from (lat,
     * lng) to the last selected marker, if there is one. With animate true, the appointment panel
     * is shown and a route and an appointment marker are drawn at the bike's centre location.
     * Areas for the bike's operating area are then reloaded for personal users.
     */
    override fun showBikeDetail(
        bikeDetailsData: BikeDetailsResponse.DataBean,
        lat: Double,
        lng: Double,
        animate: Boolean
    ) {
        selectedBikeId = bikeDetailsData.bikeId
        centerLocationLayout.visibility = View.GONE

        if (!animate) {
            appointmentController?.showBikeDetail(bikeDetailsData)
            appointmentController?.show()
            // The map is given the panel's height so it can keep content above the panel.
            mapController?.setAppointmentPanelHeight(appointmentController!!.getPanelHeight()!!.toInt())
            val marker = selectedMarker
            if (marker != null) {
                mapController?.drawWalkRouteToMarker(LatLonPoint(lat, lng), marker)
                mapController?.zoomToRoute()
            }
            return
        }

        if (appointmentController != null) {
            appointmentController?.showAppointment(bikeDetailsData)
            mapController?.setAppointmentPanelHeight(appointmentController!!.getPanelHeight()!!.toInt())
            mapController?.clearRoute()

            val markerBean = MarkerBean()
            // centerLocation is read as [longitude, latitude]. For example, [120.1, 30.2] becomes
            // LatLonPoint(30.2, 120.1). With fewer than two entries no route is drawn and the
            // marker keeps MarkerBean's default coordinates.
            if (bikeDetailsData.centerLocation.isNotEmpty() && bikeDetailsData.centerLocation.size > 1) {
                mapController?.drawWalkRoute(
                    LatLonPoint(lat, lng),
                    LatLonPoint(
                        bikeDetailsData.centerLocation[1],
                        bikeDetailsData.centerLocation[0]
                    )
                )
                markerBean.latitude = bikeDetailsData.centerLocation[1]
                markerBean.longitude = bikeDetailsData.centerLocation[0]
            }
            markerBean.appointmentSucceed = true
            markerBean.bikeId = selectedBikeId
            markerBean.isPrice0 = bikeDetailsData.is0RMB
            markerBean.isHalfPrice = bikeDetailsData.halfPriceType
            markerBean.operationId = bikeDetailsData.operateAreaId
            markerBean.discount = bikeDetailsData.discount
            mapController?.addAppointmentMarker(markerBean)

            // From here on, a marker selected on the map replaces selectedMarker.
            mapController?.setMarkerSelectListener(object : MapController.MarkerSelectListener {
                override fun onMarkerSelected(marker: Marker) {
                    selectedMarker = marker
                }
            })

            if (!ResourceUtil.isCompanyUser()) {
                presenter?.loadCityAreas(bikeDetailsData.operateAreaId)
                presenter?.loadBikeAreas(bikeDetailsData.operateAreaId)
                presenter?.loadParkAreas(bikeDetailsData.operateAreaId)
            }
        }
    }

    /**
     * Resets the screen after a map state change. Company users return to the appointment position
     * if the panel is open, re-search company bikes and reset panel and selection. Personal users
     * go to the appointment position or, when the presenter has none, to their own location. Both
     * end with the panel reset, markers clickable and the camera following the user.
     */
    override fun onMapStateChanged(byUser: Boolean) {
        if (ResourceUtil.isCompanyUser()) {
            if (appointmentPageLayout.visibility == View.VISIBLE) {
                val appointmentLatLng = presenter?.getAppointmentLatLng()
                if (appointmentLatLng != null) {
                    mapController?.moveCameraTo(appointmentLatLng)
                }
                mapController?.clearRoute()
            }
            presenter?.searchCompanyBikes()
            appointmentController?.hide()
            appointmentController?.reset()
            mapController?.clearSelectedMarker()
            mapController?.setFollowLocation(true)
            mapController?.setMarkerClickable(true)
            return
        }

        // A non-null appointment position from the presenter chooses between re-searching around
        // it and simply recentring on the user.
        val hasAppointmentLatLng = presenter?.getAppointmentLatLng() != null
        if (hasAppointmentLatLng) {
            if (appointmentPageLayout.visibility == View.VISIBLE) {
                val appointmentLatLng = presenter?.getAppointmentLatLng()
                if (appointmentLatLng != null) {
                    mapController?.moveCameraTo(appointmentLatLng)
                }
            }
            mapController?.clearRoute()
            mapController?.clearBikeMarkers()
            mapController?.clearParkMarkers()
            presenter?.searchNearbyBikes()
        } else {
            mapController?.moveToCurrentLocation()
        }

        centerLocationLayout.visibility = View.VISIBLE
        appointmentController?.hide()
        appointmentController?.reset()
        mapController?.clearSelectedMarker()
        mapController?.setMarkerClickable(true)
        mapController?.setFollowLocation(true)
        mapController?.clearBikeMarkers()

        // Only user-triggered changes touch nearby areas. An empty cached list is fetched with
        // true, and a non-empty one is shown from the cache.
        if (byUser) {
            if (CollectionUtils.isEmpty(UserSession.nearbyAreaList)) {
                presenter?.loadNearbyAreas(true)
            } else {
                presenter?.showNearbyAreas()
            }
        }
    }

    override fun setMapScrollEnabled(enabled: Boolean) {
        mapView?.setScrollGesturesEnabled(enabled)
    }

    override fun showMarkers(markerBeanList: List<MarkerBean>) {
        mapController?.addMarkers(markerBeanList)
    }

    override fun showAreaMarkers(areaVosBeans: List<SearchReturnAreaListResponse>) {
        mapController?.addAreaMarkers(areaVosBeans)
    }

    override fun showTopNotice(notice: NoticeResponse.DataBean.NoticeVosBean?) {
        if (notice == null) {
            topTipImageView.visibility = View.GONE
        } else {
            topTipImageView.visibility = View.VISIBLE
            // The notice is remembered so a tap on the image can open it.
            ImageLoader2.loadFullImage(topTipImageView, notice.imgUrl)
            topNotice = notice
        }
    }

    /**
     * One dialog instance is created lazily and reused. It is shown only when not already showing,
     * so repeated calls do not stack dialogs.
     */
    override fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog3(this)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    override fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun setSignButtonVisible(visible: Boolean) {
        signButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Switches between the plain activity icon and the one marking something new.
     */
    override fun setActivityIcon(hasNew: Boolean) {
        if (!hasNew) {
            activityButton.setImageResource(R.mipmap.activity_icon)
        } else {
            activityButton.setImageResource(R.mipmap.has_new_activity_icon)
        }
    }

    /**
     * Switches the user-centre icon between plain and its red-marked version.
     */
    override fun setUserCenterIcon(hasRed: Boolean) {
        if (!hasRed) {
            userCenterButton.setImageResource(R.mipmap.user_center_icon)
        } else {
            userCenterButton.setImageResource(R.mipmap.has_red_user_center_icon)
        }
    }

    override fun setPersonButtonVisible(visible: Boolean) {
        personButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMyCardButtonVisible(visible: Boolean) {
        myCardButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the contents of the shared list in place and redraws every item.
     */
    override fun updateAdvertList(mData: List<NoticeResponse.DataBean.NoticeVosBean>) {
        noticeList.clear()
        noticeList.addAll(mData)
        advertAdapter?.notifyDataSetChanged()
    }

    /**
     * Empty: these updates have no effect on this screen.
     */
    override fun updateOperationAreas(areaVosBeans: List<WelleLorResponse.DataBean.AreaVosBean>?, flag: Int) {}

    override fun showOperationAreas(areaVosBeans: List<AreaResponse.DataBean.AreaVosBean>?) {
        mapController?.drawAreas(areaVosBeans)
    }

    override fun showOperationAreasAll(areaVosBeans: List<WelleLorResponse.DataBean.AreaVosBean>?) {
        mapController?.drawOperationAreas(areaVosBeans)
    }

    /**
     * The default list is drawn as park areas and park markers with type -1.
     */
    override fun showAreaListDefault(areaVosBeans: List<AreaResponse.DataBean.AreaVosBean>?) {
        mapController?.drawParkAreas(areaVosBeans, -1)
        mapController?.drawParkMarkers(areaVosBeans, -1)
    }

    /**
     * Uses the polygon and marker drawing paths, filtered by the given type.
     */
    override fun showAreaListByType(areaVosBeans: List<AreaResponse.DataBean.AreaVosBean>?, type: Int) {
        mapController?.drawAreaPolygons(areaVosBeans, type)
        mapController?.drawAreaMarkers(areaVosBeans, type)
    }

    /**
     * Same park-drawing path as showAreaListDefault, but with the caller's type.
     */
    override fun showAreaListAt(areaVosBeans: List<AreaResponse.DataBean.AreaVosBean>?, type: Int) {
        mapController?.drawParkAreas(areaVosBeans, type)
        mapController?.drawParkMarkers(areaVosBeans, type)
    }

    fun setPresenter(presenter: MainContract.MainPresenter?) {
        // Registers the presenter with the base class; the presenter field itself is set in
        // onInitView.
        setPageCallback(presenter)
    }

    /**
     * The location is always recorded; a nearby search runs only when refreshData is true.
     */
    override fun onLocationChanged(latLng: LatLng, refreshData: Boolean) {
        presenter?.setLocationLatLng(latLng)
        if (!refreshData) return
        presenter?.searchNearbyBikes()
    }

    override fun onCameraMoved(latLng: LatLng, refreshData: Boolean) {
        // The camera centre is always recorded; a centre search runs only when refreshData is
        // true.
        presenter?.setCenterLatLng(latLng)
        if (!refreshData) return
        presenter?.searchCenterBikes()
    }

    override fun getSelectedBikeId(): Int {
        return selectedBikeId
    }

    /**
     * Every clickable marker must carry a MarkerBean as its object, or the cast throws.
     * selectedBikeId is set before loadBikeDetail is called.
     */
    override fun onMarkerClick(marker: Marker?) {
        selectedMarker = marker
        if (selectedMarker != null) {
            val bean = selectedMarker!!.`object` as MarkerBean
            selectedBikeId = bean.bikeId
            presenter?.loadBikeDetail()
        }
    }

    /**
     * The panel hides for everyone, but only personal users get the centre pin back.
     */
    override fun onMarkerDeselected(marker: Marker?) {
        appointmentController?.hide()
        if (!ResourceUtil.isCompanyUser()) {
            centerLocationLayout.visibility = View.VISIBLE
        }
    }

    /**
     * success true asks for an appointment on the bike; false requests an unlock and passes
     * showDialog through.
     */
    override fun onBikeSelected(success: Boolean, bikeId: Int, showDialog: Boolean) {
        selectedBikeId = bikeId
        if (success) {
            presenter?.requestAppointment()
        } else {
            presenter?.requestUnlock(showDialog)
        }
    }

    override fun setBikeId(bikeId: Int) {
        selectedBikeId = bikeId
    }

    /**
     * Records the bike first, then asks the presenter to refresh the appointment.
     */
    override fun setBikeIdAndRefresh(id: Int) {
        selectedBikeId = id
        presenter?.refreshAppointment()
    }

    /**
     * With force, the delayed start is cancelled and all its loads run now, plus a nearby search,
     * for any user type. With isCancelled, the notice, button and advert loads run only if the
     * delayed start was still pending. Personal users then reload areas, search nearby and
     * broadcast "adCodeSucceed". Neither flag does nothing.
     */
    override fun onAppointmentStateChanged(isCancelled: Boolean, force: Boolean) {
        if (force) {
            timerDisposable?.dispose()
            timerDisposable = null
            presenter?.loadTopNotice()
            presenter?.loadButtonState()
            presenter?.loadAdvertList()
            presenter?.loadCityAreas(-1)
            presenter?.loadBikeAreas(-1)
            presenter?.loadParkAreas(-1)
            presenter?.searchNearbyBikes()
            return
        }

        if (isCancelled) {
            if (timerDisposable != null) {
                timerDisposable?.dispose()
                timerDisposable = null
                presenter?.loadTopNotice()
                presenter?.loadButtonState()
                presenter?.loadAdvertList()
            }
            if (ResourceUtil.isCompanyUser()) return
            presenter?.loadCityAreas(-1)
            presenter?.loadBikeAreas(-1)
            presenter?.loadParkAreas(-1)
            presenter?.searchNearbyBikes()
            try {
                val intent = Intent()
                intent.action = "adCodeSucceed"
                // Any Throwable from sendBroadcast is swallowed, so the cancel path always
                // completes.
                sendBroadcast(intent)
            } catch (e: Throwable) {}
        }
    }

    override fun onBikeLockChanged(shouldLock: Boolean, price: Int, marker: Marker?) {
        // Only closes the loading dialog; the lock flag, price and marker are unused.
        dismissLoadingDialog()
    }

    override fun showAppointmentTimeout() {
        // Skipped while the service is disabled. The text tells the user the appointment was
        // cancelled after 10 minutes without pickup.
        if (UserSession.serviceDisabled) return
        DialogUtil2.showNotification(
            this, "",
            "10分钟内没有取车，预约已取消，如需使用请重新预约 ",
            MainActivity540::class.java
        )
    }

    override fun showAppointmentCountdown(countdown: String?) {
        // Skipped while the service is disabled. countdown is inserted as the number of minutes
        // left before the bike may be taken.
        if (UserSession.serviceDisabled) return
        DialogUtil2.showNotification(
            this, "",
            "你预约示例单车还有${countdown}分钟就可能被别人租走，请尽快开锁用车 ",
            MainActivity540::class.java
        )
    }

    /**
     * Matches the sender against each manager singleton and reloads that manager's data.
     * LocationManager2 changes are ignored, and so is arg.
     */
    override fun update(observable: Observable?, arg: Any?) {
        when (observable) {
            CityManager.getInstance() -> presenter?.loadCityAreas(-1)
            LocationManager2.getInstance() -> {}
            BikeManager.getInstance() -> presenter?.loadBikeAreas(-1)
            ParkManager.getInstance() -> presenter?.loadParkAreas(-1)
            CompanyLocationManager.getInstance() -> presenter?.loadCompanyLocations()
            CompanyParkManager.getInstance() -> presenter?.loadCompanyParks()
        }
    }

    /**
     * Runs when the first location arrives. Company users also load their bikes, areas, locations
     * and parks here, because onInitView could not do so without a location.
     */
    override fun onLocationConfigReady(locationConfig: LocationConfig) {
        presenter?.refreshData()
        presenter?.setLocationLatLng(locationConfig.latLng)
        if (ResourceUtil.isCompanyUser()) {
            presenter?.searchCompanyBikes()
            presenter?.loadAreas()
            presenter?.loadCompanyLocations()
            presenter?.loadCompanyParks()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the map through MapController.
        mapController?.onPause()
    }

    /**
     * Removes this activity from all six observables, whatever the user type.
     * java.util.Observable.deleteObserver does nothing for an observer that was never added.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapController?.onDestroy()
        BikeManager.getInstance().deleteObserver(this)
        CityManager.getInstance().deleteObserver(this)
        LocationManager2.getInstance().deleteObserver(this)
        ParkManager.getInstance().deleteObserver(this)
        CompanyLocationManager.getInstance().deleteObserver(this)
        CompanyParkManager.getInstance().deleteObserver(this)
        refreshImageView?.clearAnimation()
        refreshAnimator = null
        logDisposable?.dispose()
        logDisposable = null
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // The map view's state goes into the same bundle that onInitView later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(bundle)
    }

    /**
     * Both callbacks keep the toolbar white while powerStationBehaviorLayout is visible and use
     * toolbar_bg otherwise.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (powerStationBehaviorLayout.visibility == View.VISIBLE) {
                main_toolbar.setBackgroundColor(
                    ContextCompat.getColor(this@MainActivity540, R.color.white)
                )
            } else {
                main_toolbar.setBackgroundResource(R.drawable.toolbar_bg)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset is 0 when collapsed, 1 when expanded and negative toward hidden. So the
            // backdrop shows for any upward drag (for example 0.4) and hides at 0 or below.
            if (slideOffset > 0) {
                bottomSheetBgImageView.visibility = View.VISIBLE
            } else {
                bottomSheetBgImageView.visibility = View.GONE
            }

            if (powerStationBehaviorLayout.visibility == View.VISIBLE) {
                main_toolbar.setBackgroundColor(
                    ContextCompat.getColor(this@MainActivity540, R.color.white)
                )
            } else {
                main_toolbar.setBackgroundResource(R.drawable.toolbar_bg)
            }
        }
    }
}
