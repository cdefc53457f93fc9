/*
 * Runs the home map screen in two modes, a rider mode and a knight mode chosen by
 * ResourceUtils.isKnightMode. The fragment is the view for MainPagePresenter and the listener for
 * BikeMarkerMapController. initData builds the views, the map controller and the presenter, then
 * routes clicks to onViewInit. User actions and lifecycle callbacks call presenter load methods,
 * whose results return through the show* methods and are drawn by the controller. The appointment
 * panel's integer state decides which flow applies, and most handlers compare it with 0 to tell
 * whether a bike panel is open. onResume registers the area observables that onPause removes, so
 * update reloads areas only between the two.
 */
package com.dalribex.mebikeapp.feature.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bus.LiveDataBus
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.dalribex.appointment.ui.main.AreaAppointmentMainActivity
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.main.ConfirmAppointmentResponse
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse
import com.dalribex.mebikeapp.data.response.main.MainScanLabelResponse
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import com.dalribex.mebikeapp.data.response.main.SearchHomeTipResponse
import com.dalribex.mebikeapp.databinding.MainBottomButtonItemBinding
import com.dalribex.mebikeapp.dialog.RouteLoadingDialog
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentConfirmDialog
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentPageView
import com.dalribex.mebikeapp.feature.main.appointment.ReturnPointPage
import com.dalribex.mebikeapp.feature.main.dialog.NewUserDialog
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceActivity
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.LocationHelper2
import com.dalribex.mebikeapp.widget.CarouselViewPager
import com.dalribex.mebikeapp.widget.MainScrollView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velnono.base.util.DensityUtil
import com.velnono.common.CommonApplication
import com.velnono.common.data.BikeTypeEnum
import com.velnono.network.data.BaseResponse
import com.velnono.common.map.LocationConfig
import com.velnono.common.utils.PermissionStaticHelper
import com.mmuu.travel.client.R
import com.umeng.analytics.MobclickAgent
import app.util2.AppUtils
import app.util.CommonUtils
import fence.FenceAreaObservable
import app.navigation.ActivityNavigator
import app.navigation.AnimatorUtils
import app.navigation.ResourceUtils
import screen.ScreenUtils
import app.navigation.StatusBarUtils
import app.image.ImageLoader
import app.map.AreaListener
import app.map.LocationChangeListener
import app.map.MarkerClickListener
import mapevent.MapEventListener
import app.net.ApiRequest
import app.area.AreaNotifier as ParkingAreaObservable
import prefs.PrefsUtil
import app.wellelor.KnightAreaNotifier as KnightAreaObservable
import rent.RentAreaObservable
import state.AppGlobals
import state.LoginState
import station.KnightStationObservable
import station.StationObservable
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit
import app.broadcast.LocalBroadcastHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Besides being the presenter's view, the fragment is a java.util.Observer of the area observables
 * and the listener for several map events. mainPresenter and mapController are both created in
 * initData. Calls that use !! on mainPresenter therefore rely on initData having run first.
 */
class MainFragment:BaseFragment(),MainView,BikeMarkerMapController.MapStateListener,MarkerClickListener, MapEventListener, AreaListener, Observer,
    LocationChangeListener {

    /**
     * The toolbar background follows the bottom sheet callback: white while
     * powerStationBehaviorLayout is visible, otherwise the toolbar_bg drawable.
     */
    lateinit var mainToolbar:Toolbar

    private var locationButton:ImageView? = null

    private var changeAreaButton:ImageView? = null

    /**
     * refreshButton is the frame compared in onViewInit, while refreshImageView inside it is the
     * view the rotate animator turns.
     */
    private var refreshButton:FrameLayout? = null

    private var refreshImageView:ImageView? = null

    private var areaAppointmentButton:ImageView? = null

    private var myCardButton:ImageView? = null

    private var personButton:ImageView? = null

    private var moreServiceButton:ImageView? = null

    private var signButton:ImageView? = null

    private var sharedButton:ImageView? = null

    private lateinit var rootView:ConstraintLayout

    /**
     * Created in initData with this fragment as its view and null before that. It is public so
     * that the companion's requestOrCancelAppointment can reach it.
     */
    var mainPresenter:MainPagePresenter? =null

    private lateinit var userCenterButton:ImageView

    private lateinit var activityButton:ImageView

    private lateinit var personalMainButton:ImageView

    private lateinit var mainBackButton:ImageView

    private lateinit var cardMallButton:ImageView

    private lateinit var logoImageView:ImageView

    private lateinit var refreshCenterImageView:ImageView

    private lateinit var bottomLineImageView:ImageView

    private lateinit var appointmentUnpaidCancel:ImageView

    private lateinit var mapView:GDMapView

    /**
     * Wraps mapView and is created in initData after the map view's onCreate. onDestroy clears its
     * listeners and then sets it to null, so every use goes through a safe call.
     */
    private var mapController:BikeMarkerMapController? =null

    /**
     * Created lazily by initAppointmentPanel. State 1 is set when bike details show without a
     * booking, 2 or 3 after a successful booking, and 4 for an unpaid one. Any state other than 0
     * counts as an open panel that blocks several map actions.
     */
    private var appointmentPanel:AppointmentPageView? =null

    /**
     * Shown over the map in return-point mode. While isShowing is true, the refresh and
     * area-switch buttons do nothing and onResume skips reloading return points.
     */
    private var appointmentGuard:ReturnPointPage? =null

    /**
     * onCityChanged cancels and clears this before it reloads notices and coupons itself.
     */
    var delayDisposable:Disposable? =null

    /**
     * refreshAnimator rotates refreshImageView, set A animates the centre image and bottom line,
     * and set B scales the centre image. While set A or the rotator runs, the location and refresh
     * buttons return early.
     */
    private var refreshSetA:AnimatorSet? =null

    var refreshSetB:AnimatorSet? =null

    private var refreshAnimator:ObjectAnimator? =null

    private lateinit var centerLocationLayout: LinearLayout

    private var carTypeSwitchGroup:RadioGroup? =null

    /**
     * Id of the bike the screen is about. Marker clicks, bike details, booking requests and
     * setCurrentTab write it; the confirm dialog arguments and getCurrentBikeId read it.
     */
    private var bikeId = 0

    /**
     * Last tapped marker, also updated through the controller's markerSelectListener after a
     * booking. showBikeDetails draws the walking route to it.
     */
    private var selectedMarker:Marker? =null

    /**
     * Disposable of the launch log request, disposed in onDestroy.
     */
    private var logRequest:Disposable? =null

    private var loadingDialog:RouteLoadingDialog? =null

    private var centerButtonsView:View? =null

    /**
     * Held only while the confirm dialog is open, because the dialog's onDismiss clears it.
     * showBikeDetails and clearDialogs therefore dismiss only a live dialog.
     */
    private var confirmDialog:AppointmentConfirmDialog? =null

    var bottomSheetBehavior:BottomSheetBehavior<*>? =null


    /**
     * The same list instance is handed to BottomAdvertAdapter in initData. showBottomAdverts
     * refills it in place and notifies the adapter, so it must not be replaced while the adapter
     * uses it. onDestroy sets it to null.
     */
    private var noticeList:ArrayList<NoticeResponse.DataBean.NoticeVosBean>? = ArrayList<NoticeResponse.DataBean.NoticeVosBean>()

    /**
     * Nullable so that onDestroy can detach and drop it. initData attaches it once.
     */
    private var bottomSheetCallback:BottomSheetBehavior.BottomSheetCallback? =object: BottomSheetBehavior.BottomSheetCallback(){

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // A positive offset means the sheet is above its collapsed position, so the scrim
            // image is shown. Tapping that image collapses the sheet again in onViewInit.
            if(slideOffset > 0.0f){
                bottomSheetBgImageView?.visibility= View.VISIBLE
            }else{
                bottomSheetBgImageView?.visibility= View.GONE
            }
            if (powerStationBehaviorLayout.visibility == View.VISIBLE) {
                mainToolbar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
            } else {
                mainToolbar.setBackgroundResource(R.drawable.toolbar_bg)
            }
        }

        // The toolbar colour is recomputed here as well as in onSlide, so a state change without a
        // slide still updates it. The new state is then forwarded to the scroll view.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if(powerStationBehaviorLayout.visibility == View.VISIBLE){
                mainToolbar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
            }else {
                mainToolbar.setBackgroundResource(R.drawable.toolbar_bg)
            }
            bottomAdvertLayout?.setBottomSheetState(newState)
        }
    }

    private var bottomAdvertAdapter:BottomAdvertAdapter? =null

    /**
     * The bottom sheet's content view. initData takes BottomSheetBehavior.from on it, and each
     * scroll of it reloads nearby data.
     */
    var bottomAdvertLayout:MainScrollView? =null

    private var scanButton:ImageView? =null

    private var advertRecyclerView:RecyclerView? =null

    private var bottomButtonLayout:LinearLayout? =null

    /**
     * 当前运营区域ID
     */
    private var operateAreaId = -1

    private var bottomLayoutView:View? =null

    private var bottomSheetBgImageView:ImageView? = null

    private lateinit var powerStationBehaviorLayout:FrameLayout

    private var scanLabelView:TextView? = null

    private var cardCouponBackground:ImageView? = null

    private var cardCouponArrow:ImageView? = null

    private var topBannerPager:CarouselViewPager? = null

    /**
     * Backing list of the top banner adapter. showTopNotices replaces its contents before
     * showTopBanner builds a new adapter on it.
     */
    private val noticeVosBeanList = ArrayList<NoticeResponse.DataBean.NoticeVosBean>()

    private var topBannerView:View? = null

    private var cardCouponIntroductionTextView:TextView? = null

    private val mainViewModel:MainViewModel by viewModels()

    companion object{

        const val STATE_NONE = 0

        @JvmStatic
        fun requestOrCancelAppointment( mainFragment:MainFragment, isAppointment:Boolean, bikeId:Int, showAd:Boolean) {

            mainFragment.bikeId = bikeId

            if (isAppointment) {
                mainFragment.mainPresenter?.let { presenter ->
                    val model = presenter.model
                    val mainView = presenter.mainView
                    // Knight mode books with the knight request and no coordinates. The rider
                    // request sends the presenter's coordinates and adCode.
                    if (ResourceUtils.isKnightMode()) {
                        model?.requestKnightAppointment(mainView.getCurrentBikeId(), 1) { presenter.onAppointmentResult(it) }
                    } else {
                        // Coordinates come from the presenter's last location, otherwise from the
                        // global location config. If both are null, the presenter keeps its
                        // previous coordinates, which after a rider cancel are -1.0.
                        val location = presenter.location
                        if (location != null) {
                            presenter.longitude = location.longitude
                            presenter.latitude = location.latitude
                        } else {
                            AppGlobals.locationConfig?.latLng?.let { latLng ->
                                presenter.longitude = latLng.longitude
                                presenter.latitude = latLng.latitude
                            }
                        }
                        model?.requestAppointment(mainView.getCurrentBikeId(), 1, presenter.longitude, presenter.latitude,
                            presenter.adCode, { presenter.onAppointmentResult(it) }, null)
                    }
                }
            } else {
                mainFragment.mainPresenter?.let { presenter ->
                    val model = presenter.model
                    // A cancel posts the order number to the mode's cancel endpoint, and the
                    // request's disposable goes to the presenter. With a null model, null is
                    // passed to addDisposable.
                    if (ResourceUtils.isKnightMode()) {
                        presenter.addDisposable(model?.let {
                            ApiRequest.post(it.context, "/bike/knight/cancel", hashMapOf("orderNo" to presenter.orderNo), true,
                                CancelKnightAppointmentCallback(presenter), BaseResponse::class.java)
                        })
                    } else {
                        // A rider cancel resets the stored coordinates to -1.0, so the next
                        // booking needs a location to fill them. showAd is passed on to the cancel
                        // callback.
                        presenter.latitude = -1.0
                        presenter.longitude = -1.0
                        presenter.addDisposable(model?.let {
                            ApiRequest.post(it.context, "/bike/cancel", hashMapOf("orderNo" to presenter.orderNo), true,
                                CancelAppointmentCallback(presenter, showAd), BaseResponse::class.java)
                        })
                    }
                }
            }
        }
    }

    override fun onRequestFinished() {
        hideLoading()
    }

    override fun setPresenter(presenter: MainViewCallback) {
        this.presenter = presenter as MainViewCallback
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_main_540
    }

    override fun showMyCardButton(isShowCardChargeVisible:Boolean) {
        myCardButton?.visibility = if(isShowCardChargeVisible)View.VISIBLE else View.GONE
    }

    /**
     * getParams places both the car-type switch and the top banner under the toolbar, so showing
     * the switch removes the banner. showTopBanner removes the switch in the same way.
     */
    override fun showCarTypeSwitch(isShowCardCarType:Boolean) {

        // Hiding takes the switch out of the layout entirely, and the next call with true inflates
        // it again.
        if (!isShowCardCarType) {

            val switchGroup = carTypeSwitchGroup ?: return

            rootView.removeView(switchGroup)
            carTypeSwitchGroup = null

        } else {

            topBannerView?.let {
                rootView.removeView(it)
                topBannerView = null
            }

            if (carTypeSwitchGroup == null) {

                val inflater = LayoutInflater.from(mActivity)

                // Inflated with rootView as parent but not attached, so getParams sizes it to its
                // content after addView.
                carTypeSwitchGroup = inflater.inflate(R.layout.main_switch_car_type_view, rootView,false) as RadioGroup

                rootView.addView(carTypeSwitchGroup)
                carTypeSwitchGroup?.layoutParams = getParams( ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }

            // Each check writes the chosen type to AppUtils.carType, and any button other than
            // bicycleButton counts as car.
            carTypeSwitchGroup?.setOnCheckedChangeListener { _, checkId ->

                if (checkId == R.id.bicycleButton) {

                    AppUtils.carType = BikeTypeEnum.BICYCLE.type
                } else {
                    AppUtils.carType = BikeTypeEnum.CAR.type
                }
            }

            // Checking carButton fires the listener just set, so showing the switch always resets
            // AppUtils.carType to the car type.
            carTypeSwitchGroup?.check(R.id.carButton)

            // While a bike panel is open, the switch stays in the layout but hidden;
            // restoreMainViews shows it again.
            val panel = appointmentPanel
            if (panel != null && panel.getState() != 0) {
                carTypeSwitchGroup?.visibility = View.GONE
            }
        }
    }

    override fun showScanLabel(label:String) {

        scanLabelView?.let {
            it.visibility = View.VISIBLE
            it.text = label
        }
    }

    /**
     * Returns the screen to browsing after a booking ends or is dropped. With isSelectOperateArea,
     * it also reloads operation areas, or asks the presenter to select one when
     * AppGlobals.operationAreas is empty.
     */
    override fun resetMainPage(isSelectOperateArea:Boolean) {

        operateAreaId = -1

        topBannerView?.visibility = View.VISIBLE

        // Makes sure the panel exists before hide and stopCountDown are called on it below.
        appointmentPanel ?: initAppointmentPanel()

        if(ResourceUtils.isKnightMode()) {

            // Recentres on the last location only when a panel was open, so a plain reset does not
            // move a map the user has panned.
            if (appointmentPanel == null || appointmentPanel?.getState() != 0) {

                mainPresenter?.location?.let { location ->
                    mapController?.moveToLocation(location)
                }

                mapController?.clearBikeMarkers()
            }
            mainPresenter?.loadKnightOrders()
            appointmentPanel?.hide()
            appointmentPanel?.stopCountDown()
            appointmentUnpaidCancel.visibility = View.GONE
            mapController?.clearRoute()
            mapController?.followLocation = true
            mapController?.autoRefresh = true
        } else {

            // Without a known location, the map is asked to find the user. Bikes and area overlays
            // stay as they are, because the reload below runs only when a location exists.
            if (mainPresenter?.location == null) {

                mapController?.moveToMyLocation()
            } else {

                if (appointmentPanel == null || appointmentPanel?.getState() != 0) {

                    mainPresenter?.location?.let { location ->
                        mapController?.moveToLocation(location)
                    }
                }
                mapController?.clearBikeMarkers()
                mapController?.clearReturnAreas()
                mapController?.clearFenceAreas()
                mainPresenter?.loadMapBikes()
            }

            // The browsing controls come back, and the map follows the user again with automatic
            // refresh on.
            operateAreaId = -1
            centerLocationLayout.visibility = View.VISIBLE
            changeAreaButton?.visibility = View.VISIBLE
            appointmentPanel?.hide()
            appointmentPanel?.stopCountDown()
            appointmentUnpaidCancel.visibility = View.GONE
            carTypeSwitchGroup?.visibility = View.VISIBLE
            mapController?.clearRoute()
            mapController?.autoRefresh = true
            mapController?.followLocation = true
            mapController?.clearReturnAreas()

            if(isSelectOperateArea) {

                if (CommonUtils.isCollectionEmpty(AppGlobals.operationAreas)) {

                    mainPresenter?.selectWelleLor(true)
                } else {

                    mainPresenter?.loadOperationAreas()
                }
            }
        }
    }

    /**
     * Returns the child fragment manager, so dialogs shown through it follow this fragment's
     * lifecycle.
     */
    override fun getDialogFragmentManager(): FragmentManager {
       return childFragmentManager
    }

    /**
     * Stops location updates and unregisters from the area observables chosen by the current mode,
     * the same set onResume registers for that mode.
     */
    override fun onPause() {
        super.onPause()

        mapController?.onPause()
        // The presenter saves the pause state. A dialog reference whose dialog exists but is not
        // showing is set to null, while a dialog still on screen is kept.
        mainPresenter?.let { presenter ->
            presenter.savePauseState(presenter.pauseState)

            presenter.noticeDialog?.let {
                if(it.dialog!= null){
                    if(!it.dialog!!.isShowing){

                        presenter.noticeDialog = null
                    }
                }
            }
            presenter.adDialog?.let {
                if(it.dialog!= null){
                    if(!it.dialog!!.isShowing){

                        presenter.adDialog = null
                    }
                }
            }
        }
        topBannerPager?.pause()
        LocationHelper2.InstanceHolder.instance.stopLocation()
        if(ResourceUtils.isKnightMode()){

            KnightStationObservable.getInstance().deleteObserver(this)
            KnightAreaObservable.getInstance().deleteObserver(this)
        }else {
            ParkingAreaObservable.getInstance().deleteObserver(this)
            FenceAreaObservable.getInstance().deleteObserver(this)
            StationObservable.getInstance().deleteObserver(this)
            RentAreaObservable.getInstance().deleteObserver(this)
        }
    }

    /**
     * Builds the screen. The map view's onCreate runs first because getMap is used right after.
     * The presenter is created before any load call, and each inflated layout is added to rootView
     * before its children are looked up.
     */
    override fun initData(savedInstanceState:Bundle?) {

        mapView = findView(R.id.mapView)

        mapView.onCreate(savedInstanceState)

        // The view model follows this fragment's lifecycle and is also passed to the appointment
        // panel in initAppointmentPanel.
        lifecycle.addObserver(mainViewModel)

        // ask for the location permission again at most once every two days
        val lastRequest = PrefsUtil.getLong(-1L, "LOCATION_PERMISSION_REQUEST_DATE")
        // The limit is 2×24×60×60×1000 = 172,800,000 ms. A request stored one day ago gives
        // 86,400,000 ms, below the limit, so only the notification permission is requested, and
        // only if the NOTIFICATION_PERMISSION_REQUEST flag is false. A missing value (-1) always
        // takes the location branch, whose check waits until the map has loaded.
        if(lastRequest<0 || System.currentTimeMillis() - lastRequest >= 2L*24*60*60 *1000 ){
            mapView.getMap().setOnMapLoadedListener { PermissionStaticHelper.checkLocationPermission(mActivity) }
        }else if(!PrefsUtil.getBoolean("NOTIFICATION_PERMISSION_REQUEST")){

            PermissionStaticHelper.requestNotificationPermission(mActivity,null)
        }
        mainPresenter = MainPagePresenter(mActivity,this)

        centerLocationLayout = findView(R.id.centerLocationLayout)
        logoImageView = findView(R.id.logoImageView)
        mainToolbar= findView(R.id.main_toolbar)
        val toolbar = findView<Toolbar>(R.id.mainToolbar)
        rootView = findView(R.id.rootView)

        findView<TextView>(R.id.mapContentApprovalNumber).run {
            text = mapView.getMap().getMapContentApprovalNumber()
        }

        userCenterButton = findView(R.id.userCenterButton)
        activityButton = findView(R.id.activityButton)
        personalMainButton = findView(R.id.personalMainButton)
        mainBackButton = findView(R.id.mainBackButton)
        cardMallButton = findView(R.id.cardMallButton)
        refreshCenterImageView = findView(R.id.refreshCenterImageView)
        bottomLineImageView = findView(R.id.bottomLineImageView)
        appointmentUnpaidCancel = findView(R.id.appointmentUnpaidCancel)

        // The null check inflates the centre buttons only while no reference is held, so a
        // repeated call does not add a second copy.
        centerButtonsView ?:let{
            centerButtonsView = LayoutInflater.from(mActivity).inflate(R.layout.include_main_button_540, rootView,false)
            rootView.addView(centerButtonsView)
        }

        locationButton = centerButtonsView?.findViewById(R.id.locationButton)
        changeAreaButton = centerButtonsView?.findViewById(R.id.changeAreaButton)
        refreshButton = centerButtonsView?.findViewById(R.id.refreshButton)
        refreshImageView = centerButtonsView?.findViewById(R.id.refreshImageView)
        areaAppointmentButton = centerButtonsView?.findViewById(R.id.areaAppointmentButton)
        myCardButton = centerButtonsView?.findViewById(R.id.myCardButton)
        personButton = centerButtonsView?.findViewById(R.id.personButton)
        moreServiceButton = centerButtonsView?.findViewById(R.id.moreServiceButton)
        signButton = centerButtonsView?.findViewById(R.id.signButton)
        sharedButton = centerButtonsView?.findViewById(R.id.sharedButton)

        // The return-point page is created once over rootView, following the same pattern.
        appointmentGuard ?: let{

            appointmentGuard = ReturnPointPage(mActivity,rootView)
        }

        initAppointmentPanel()

        bottomLayoutView?:let{

            bottomLayoutView = LayoutInflater.from(mActivity).inflate(R.layout.include_main_bottom, rootView,false)

            rootView.addView(bottomLayoutView)
        }

        bottomSheetBgImageView = bottomLayoutView?.findViewById(R.id.bottomSheetBgImageView)
        advertRecyclerView = bottomLayoutView?.findViewById(R.id.advertRecyclerView)
        bottomButtonLayout = bottomLayoutView?.findViewById(R.id.bottomButtonLayout)
        bottomAdvertLayout = bottomLayoutView?.findViewById(R.id.mBottomAdvertLayout)
        bottomLayoutView?.findViewById<FrameLayout>(R.id.thirdAdvertContainer)
        scanLabelView = bottomLayoutView?.findViewById(R.id.tv_scan_label)

        // Every scroll of the bottom sheet content asks the presenter for nearby data again.
        bottomAdvertLayout?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            mainPresenter?.loadNearbyData(false)
        })

        mapController = BikeMarkerMapController(mapView, mActivity)

        mapController?.mapStateListener = this
        mapController?.markerClickListener = this
        mapController?.mapEventListener = this
        mapController?.areaListener = this
        mapController?.locationChangeListener = this

        // 100 dp is converted to pixels and given to the controller as its bottom offset.
        mapController?.bottomOffset = DensityUtil.dip2px(mActivity, 100f)

        // A location already known at start-up is applied to the map at once, and the presenter is
        // marked as located without waiting for the first location callback.
        val locationConfig = AppGlobals.locationConfig
        if(locationConfig !=null && locationConfig.latLng !=null){

            mapController?.initLocation(locationConfig)

            mainPresenter?.setLocated(true)
        }

        // Rider mode loads nearby data now. Knight mode waits for onLocationSuccess, which loads
        // it together with orders, stations and areas.
        if(!ResourceUtils.isKnightMode()) {
            mainPresenter?.loadNearbyData(false)
        }

        if(ResourceUtils.isKnightMode()){

            centerLocationLayout.visibility = View.GONE

            moreServiceButton?.setImageResource(R.mipmap.icon_customer_service)
        }

        // Only a logged-in knight sees the logo from AppGlobals.logoUrl, and an empty URL leaves
        // the current image. Everyone else gets the default title logo.
        if (ResourceUtils.isLogin() && ResourceUtils.isKnightMode()) {

            if (!TextUtils.isEmpty(AppGlobals.logoUrl)) {
                ImageLoader.load(logoImageView, AppGlobals.logoUrl)
            }
        } else {

            logoImageView.setImageResource(R.mipmap.logo_title)
        }

        // Emits a single true and completes after 3 seconds; MainFragmentObserver acts on the completion.
        io.reactivex.Observable.create<Boolean> { it.onNext(true); it.onComplete() }.delay(3L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(MainFragmentObserver(this))

        // These buttons, and the scan button, scrim image and coupon background registered later,
        // all route their clicks to onViewInit.
        listOf<View?>(userCenterButton, activityButton, cardMallButton,
            locationButton, changeAreaButton, refreshButton,
            areaAppointmentButton, myCardButton, personButton,
            personalMainButton, moreServiceButton, signButton, sharedButton,
            mainBackButton, appointmentUnpaidCancel).forEach {
            setClickListener(1, it)
        }

        // The bottom adverts are laid out in a two-column grid.
        val layoutManager = GridLayoutManager(mActivity, 2 )

        advertRecyclerView?.layoutManager = layoutManager

        // noticeList is still non-null here, because only onDestroy sets it to null.
        bottomAdvertAdapter = BottomAdvertAdapter(mActivity, noticeList!!)

        advertRecyclerView?.adapter = bottomAdvertAdapter

        scanButton = bottomLayoutView?.findViewById(R.id.scanButton)

        powerStationBehaviorLayout =
            bottomLayoutView!!.findViewById(R.id.powerStationBehaviorLayout)

        setClickListener(1, scanButton)

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, so mBottomAdvertLayout must declare one in its layout.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomAdvertLayout!!)

        bottomSheetBehavior?.let {
            it.addBottomSheetCallback(bottomSheetCallback!!)
        }

        // The sheet starts collapsed, which matches the hidden scrim image.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        setClickListener(1, bottomSheetBgImageView)

        mainToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0)
        mainToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0)
        mainToolbar.visibility = View.VISIBLE
        mainPresenter?.loadUserInfo()

        //app launch log
        logRequest = ApiRequest.post(requireActivity(), "/bike/launch/log", mapOf("logType" to 2), false, null, BaseResponse::class.java)

        AreaImp(mapView,mActivity,true)

        // These event bus channels toggle the centre location layout and the person button, and
        // each observer uses this fragment as its owner.
        val bus = MainEventBus
        bus.with("showPage").observe(this) { centerLocationLayout.visibility = View.GONE }
        bus.with("dismissPage").observe(this) { centerLocationLayout.visibility = View.VISIBLE }
        bus.with("setPButton").observe(this) { value ->
            personButton?.visibility = if (value == true) View.VISIBLE else View.GONE
        }

        mainPresenter?.loadAppConfig()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    /**
     * When the screen is left with the panel in state 3, its countdown stops and the unpaid-cancel
     * button is shown, so onViewInit can later drop the booking.
     */
    override fun onStop() {
        super.onStop()
        appointmentPanel?.let {
            if (it.getState() == 3) {
                appointmentPanel?.stopCountDown()
                appointmentUnpaidCancel.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Reloads the overlay whose observable fired. Fence, parking and rent areas are filtered by
     * operateAreaId, and knight stations and areas reload without an area id. A notification from
     * StationObservable causes no reload here.
     */
    override fun update(o:Observable?, arg:Any?) {
        if (o == FenceAreaObservable.getInstance()) {
            mainPresenter?.loadFenceAreas(operateAreaId)
        } else if (o != StationObservable.getInstance()) {
            if (o == ParkingAreaObservable.getInstance()) {
                mainPresenter?.loadParkingAreas(operateAreaId)
            } else if (o == RentAreaObservable.getInstance()) {
                mainPresenter?.loadRentAreas(operateAreaId)
            } else if (o == KnightStationObservable.getInstance()) {
                mainPresenter?.loadKnightStations()
            } else if (o == KnightAreaObservable.getInstance()) {
                mainPresenter?.loadKnightAreas()
            }
        }
    }
    /**
     * The list goes into the dialog arguments under "data", and a null list is stored as null.
     */
    override fun showNewUserDialog(list:ArrayList<NewUserCouponsResponse.DataBean.CouponDataBean>?) {

        childFragmentManager.apply {

            val fragment = NewUserDialog()

            val args = Bundle()

            args.putParcelableArrayList("data", list)

            fragment.arguments = args

            fragment.show(this, "NewUserDialog")
        }
    }

    /**
     * Restarts what onPause stopped, then brings the screen in line with changes made elsewhere:
     * mode changes, login changes flagged by AppGlobals.isRefreshRedPacket, and the appointment
     * panel state.
     */
    override fun onResume() {
        super.onResume()

        LocationHelper2.InstanceHolder.instance.startLocation(2000L)

        // The global car type is set again from the switch's current check, overriding any value
        // written while the fragment was paused.
        carTypeSwitchGroup?.let {
            if (it.checkedRadioButtonId == R.id.bicycleButton) {
                AppUtils.carType = BikeTypeEnum.BICYCLE.type
            } else {
                AppUtils.carType = BikeTypeEnum.CAR.type
            }
        }

        AppGlobals.isBackground = false

        mapController?.onResume()

        // The scan label text is requested on every resume.
        mainPresenter?.let { presenter ->
            presenter.model?.let { model ->
                ApiRequest.post(model.context, "/bike/activity/titleCode", null, false,
                    SimpleResponseCallback(ScanLabelListener(presenter)), MainScanLabelResponse::class.java)
            }
        }

        mainPresenter?.loadUnreadMessages()
        if(ResourceUtils.isKnightMode()){

            KnightStationObservable.getInstance().addObserver(this)
            KnightAreaObservable.getInstance().addObserver(this)
        } else {
            ParkingAreaObservable.getInstance().addObserver(this)
            FenceAreaObservable.getInstance().addObserver(this)
            StationObservable.getInstance().addObserver(this)
            RentAreaObservable.getInstance().addObserver(this)
        }

        // Runs once per mode switch, because modeChanged is cleared first. User role 0 gets the
        // knight-style screen: rider overlays cleared, the knight logo and service icon, and
        // knight areas and stations loaded. Any other role gets the rider screen, with the
        // map-stable callback attached again outside knight mode.
        if(AppGlobals.appMode == 2 && AppGlobals.modeChanged) {
            AppGlobals.modeChanged = false
            if(AppGlobals.userRole == 0){
                centerLocationLayout.visibility = View.GONE
                mapController?.clearParkingAreas()
                mapController?.clearReturnAreas()
                mapController?.clearOperationAreas()
                mapController?.clearRentAreas()
                mapController?.clearFenceAreas()
                mapController?.clearStations()
                mapController?.let {
                    if (ResourceUtils.isKnightMode()) {
                        it.mapView.setMapStableCallback(null)
                    }
                }
                if (!TextUtils.isEmpty(AppGlobals.logoUrl)) {
                    ImageLoader.load(logoImageView, AppGlobals.logoUrl)
                } else {
                    logoImageView.setImageResource(R.mipmap.logo_title)
                }
                moreServiceButton?.setImageResource(R.mipmap.icon_customer_service)
                appointmentPanel?.hide()
                mapController?.clearRoute()
                mapController?.clearBikeMarkers()
                mainPresenter?.loadKnightAreas()
                mainPresenter?.loadKnightStations()
                signButton?.visibility = View.GONE
            }else{

                mainPresenter?.loadRedPacket()
                mainPresenter?.loadNearbyData(false)
                mapController?.clearParkingAreas()
                mapController?.clearReturnAreas()
                mapController?.clearOperationAreas()
                mapController?.clearRentAreas()
                mapController?.clearFenceAreas()
                mapController?.clearStations()
                mapController?.let {
                    if (ResourceUtils.isKnightMode()) {
                        it.mapView.setMapStableCallback(null)
                    }
                }
                appointmentPanel?.hide()
                carTypeSwitchGroup?.visibility = View.VISIBLE
                mapController?.clearRoute()
                mapController?.clearBikeMarkers()
                moreServiceButton?.setImageResource(R.mipmap.main_service_icon)
                mapController?.let {
                    if (!ResourceUtils.isKnightMode()) {
                        it.mapView.setMapStableCallback(it)
                    }
                }
                logoImageView.setImageResource(R.mipmap.logo_title)
                centerLocationLayout.visibility = View.VISIBLE
            }
        }

        // Two home flag requests are sent, and only the flagV2 request's disposable is handed to
        // the presenter.
        mainPresenter?.let { presenter ->
            presenter.model?.let { model ->
                ApiRequest.post(model.context, "/bike/home/page/show/flag", null, false,
                    HomeShowFlagCallback(model, HomeShowFlagListener(presenter)), HomeShowFlagResponse::class.java)
            }
        }

        mainPresenter?.let { presenter ->
            presenter.addDisposable(presenter.model?.let { model ->
                ApiRequest.post(model.context, "/bike/home/page/show/flagV2", null, false,
                    HomeShowFlagV2Callback(model, HomeShowFlagV2Listener(presenter)), HomeShowFlagResponse::class.java)
            })
        }

        // In state 2, a booked bike, nearby data is refreshed.
        if(appointmentPanel?.getState() == 2) {
            mainPresenter?.loadNearbyData(false)
        }

        topBannerPager?.resume()

        // Everything below runs only once a location is known.
        val locationConfig = AppGlobals.locationConfig
        if (locationConfig != null && locationConfig.latLng != null) {

            // isRefreshRedPacket is a one-shot flag consumed here. A logged-out user returns to
            // the rider map, every area is reloaded for all operating areas (-1), and the method
            // returns. A logged-in user gets the overlays, logo and service icon of the current
            // mode.
            if (AppGlobals.isRefreshRedPacket) {
                mainPresenter?.loadRedPacket()
                AppGlobals.isRefreshRedPacket = false
                mainPresenter?.loadCoupons()

                if(!ResourceUtils.isLogin()) {
                    moreServiceButton?.setImageResource(R.mipmap.main_service_icon)
                    logoImageView.setImageResource(R.mipmap.logo_title)
                    mapController?.let {
                        if (!ResourceUtils.isKnightMode()) {
                            it.mapView.setMapStableCallback(it)
                        }
                    }
                    if (mainPresenter!!.showMap) {
                        centerLocationLayout.visibility = View.VISIBLE
                        changeAreaButton?.visibility = View.VISIBLE
                        appointmentPanel?.hide()
                        appointmentPanel?.stopCountDown()
                        appointmentUnpaidCancel.visibility = View.GONE
                        carTypeSwitchGroup?.visibility = View.VISIBLE
                        mapController?.clearReturnAreas()
                        mapController?.clearFenceAreas()
                        mapController?.clearOperationAreas()
                        mapController?.clearBikeMarkers()
                        mapController?.clearRentAreas()
                        operateAreaId = -1
                        mapController?.clearRoute()
                        mapController?.clearStations()
                        mainPresenter?.loadParkingAreas(-1)
                        mainPresenter?.loadRentAreas(-1)
                        mainPresenter?.loadFenceAreas(-1)
                        mainPresenter?.loadMapBikes()
                    }
                    return
                }

                mainPresenter?.loadNearbyData(false)
                mainPresenter?.loadUserInfo()

                if (ResourceUtils.isKnightMode()) {
                    centerLocationLayout.visibility = View.GONE
                    mapController?.let {
                        if (ResourceUtils.isKnightMode()) {
                            it.mapView.setMapStableCallback(null)
                        }
                    }
                    mapController?.clearReturnAreas()
                    mapController?.clearFenceAreas()
                    mapController?.clearOperationAreas()
                    mapController?.clearBikeMarkers()
                    mapController?.clearRentAreas()
                    mapController?.clearRoute()
                    mapController?.clearStations()
                    if (!TextUtils.isEmpty(AppGlobals.logoUrl)) {
                        ImageLoader.load(logoImageView, AppGlobals.logoUrl)
                    } else {
                        logoImageView.setImageResource(R.mipmap.logo_title)
                    }
                    moreServiceButton?.setImageResource(R.mipmap.icon_customer_service)
                    mainPresenter?.loadKnightAreas()
                    mainPresenter?.loadKnightStations()
                    mainPresenter?.loadKnightOrders()
                } else {
                    moreServiceButton?.setImageResource(R.mipmap.main_service_icon)
                    mapController?.let {
                        if (!ResourceUtils.isKnightMode()) {
                            it.mapView.setMapStableCallback(it)
                        }
                    }
                    logoImageView.setImageResource(R.mipmap.logo_title)
                }
            }

            // The panel state decides the refresh. State 0 reloads bikes or knight orders. State
            // 1, bike details, loads only areas the controller lacks, then stops. States 2 and 3,
            // booked, close the panel and restore the map. Any other state, such as 4 for unpaid,
            // leaves the screen as it is.
            if(mainPresenter!!.showMap && !LoginState.hasUnpaidOrder) {

                val panel = appointmentPanel
                if(panel != null && panel.getState() == 0) {

                    if(!ResourceUtils.isKnightMode()) {
                        if(mainPresenter!!.showMap) {

                            mainPresenter?.loadMapBikes()
                        }else{

                            if(appointmentGuard == null || !appointmentGuard!!.isShowing){

                                mainPresenter?.loadReturnPoints()
                            }
                        }
                    }else{
                        mainPresenter?.loadKnightOrders()
                    }
                }else if(appointmentPanel?.getState() == 1){

                    if (!mapController?.isAreaLoaded()!!) {
                        mainPresenter?.loadParkingAreas(-1)
                        mainPresenter?.loadFenceAreas(-1)
                        mainPresenter?.loadRentAreas(-1)
                    }
                    return
                }else{

                    if (appointmentPanel?.getState() != 2 && appointmentPanel?.getState() != 3) {
                        return
                    }

                    appointmentPanel?.hide()

                    carTypeSwitchGroup?.visibility = View.VISIBLE
                    mapController?.clearRoute()
                    mainPresenter?.loadRentAreas(-1)

                    if(!ResourceUtils.isKnightMode()) {

                        mapController?.clearReturnAreas()
                        mapController?.clearFenceAreas()
                        mainPresenter?.loadParkingAreas(-1)
                        mainPresenter?.loadFenceAreas(-1)
                        centerLocationLayout.visibility = View.VISIBLE
                        changeAreaButton?.visibility = View.VISIBLE
                        mapController?.clearBikeMarkers()
                        mainPresenter?.loadMapBikes()
                    } else {
                        mainPresenter?.loadKnightOrders()
                    }
                }
            }
        }

    }

    /**
     * Acts only in bike-map mode. A marker whose object is not a MarkerBean is remembered but
     * loads nothing.
     */
    override fun onMarkerClick(marker:Marker?) {
        if (mainPresenter!!.showMap) {

            this.selectedMarker = marker

            if (marker != null) {
                val markerBean = marker.`object` as? MarkerBean
                if (markerBean != null) {
                    // The bike id is set before loadBikeDetails, so the id is current when details
                    // are requested.
                    bikeId = markerBean.getBikeId()
                    mainPresenter?.loadBikeDetails()
                }
            }
        }
    }

    /**
     * Stores the new location on the presenter. Knight mode refreshes orders, nearby data,
     * stations and areas on each success, while rider mode loads nothing here.
     */
    override fun onLocationSuccess(locationConfig:LocationConfig) {

        mainPresenter?.setLocated(true)

        mainPresenter?.location =  locationConfig.latLng

        if(ResourceUtils.isKnightMode()){

            mainPresenter?.loadKnightOrders()

            mainPresenter?.loadNearbyData(false)

            mainPresenter?.loadKnightStations()

            mainPresenter?.loadKnightAreas()
        }

    }
    /**
     * A null list hides and releases the banner. An empty list still calls showTopBanner, which
     * then hides only the pager.
     */
    override fun showTopNotices(list:List<NoticeResponse.DataBean.NoticeVosBean>?) {
        noticeVosBeanList.clear()

        if(list == null){

            topBannerView?.visibility = View.GONE
            topBannerPager?.release()
            return
        }

        noticeVosBeanList.addAll(list)

        showTopBanner()
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun showBottomAdverts(mData:List<NoticeResponse.DataBean.NoticeVosBean>) {
        noticeList?.clear()
        noticeList?.addAll(mData)
        bottomAdvertAdapter?.notifyDataSetChanged()
    }

    override fun showOperationAreas(list:List<WelleLorResponse.DataBean.AreaVosBean>?) {
        mapController?.showOperationAreas(list)
    }

    override fun showParkingAreas(i:Int, list:List<Any?>?) {
        mapController?.showParkingAreas(i,list)
    }
    override fun showFenceAreas(list:List<AreaResponse.DataBean.AreaVosBean>?) {
        mapController?.showFenceAreas(list)
    }
    /**
     * Rebuilds the bottom button row from scratch. Business types 0, 7, 9 and 15 get a title and
     * icon; any other type still gets a button, with an empty title and icon 0. Each click passes
     * the whole bean to the presenter. An exception, such as a null bottomButtonLayout at the !!,
     * is caught by runCatching and ends the loop with the buttons added so far.
     */
    override fun showBottomButtons(list:ArrayList<HomeShowFlagResponse.ShowFlagDataBean>?) {
        runCatching {

            bottomButtonLayout?.removeAllViews()

            if (list != null) {
                for (bean in list) {
                    val binding = MainBottomButtonItemBinding.inflate(LayoutInflater.from(mActivity), bottomButtonLayout!!, false)
                    var title = ""
                    val icon: Int
                    when (bean.getBusinessType()) {
                        0 -> {
                            title = resources.getString(R.string.label_exclusive_shopping)
                            icon = R.mipmap.main_bottom_exclusive_icon
                        }
                        7 -> {
                            title = resources.getString(R.string.label_everyday_sign)
                            icon = R.mipmap.main_bottom_sign_icon
                        }
                        9 -> {
                            title = resources.getString(R.string.label_card_shopping)
                            icon = R.mipmap.main_bottom_card_shopping_icon
                        }
                        15 -> {
                            title = resources.getString(R.string.label_invatation_friend)
                            icon = R.mipmap.main_bottom_shared_icon
                        }
                        else -> icon = 0
                    }
                    bottomButtonLayout?.addView(binding.root)
                    // The title and icon go into the binding under variable ids 3 and 2.
                    // executePendingBindings applies them at once instead of on the next frame.
                    binding.setVariable(3, title)
                    binding.setVariable(2, icon)
                    binding.executePendingBindings()
                    binding.root.setOnClickListener { mainPresenter?.onBottomButtonClick(bean) }
                }
            }
        }
    }
    /**
     * Does nothing when the URL is null or empty, or before the share button has been found.
     */
    override fun showShareGif(url:String?) {
        val view = sharedButton
        if(!TextUtils.isEmpty(url) && view != null) {
            Glide.with(App.instance).asGif().load(url).centerCrop().into(view)
        }
    }
    /**
     * The same list is drawn as both parking and rent areas, each for operating area -1.
     */
    override fun showAreas(list: List<*>?) {
        mapController?.showParkingAreas(-1,list)
        mapController?.showRentAreas(-1,list)
    }
    override fun showAreaAppointmentButton(isShow: Boolean) {
        areaAppointmentButton?.visibility = if(isShow) View.VISIBLE else View.GONE
    }
    /**
     * Clears all overlays and reloads them for every operating area. Bikes reload in map mode, and
     * return points reload otherwise.
     */
    override fun onClearArea() {

        mapController?.clearReturnAreas()
        mapController?.clearParkingAreas()
        mapController?.clearFenceAreas()
        mapController?.clearBikeMarkers()
        mapController?.clearRentAreas()
        mainPresenter?.loadParkingAreas(-1)
        mainPresenter?.loadRentAreas(-1)

        if (!mainPresenter!!.showMap) {
            mainPresenter?.loadReturnPoints()
        } else {

            mainPresenter?.loadMapBikes()
        }
        mainPresenter?.loadFenceAreas(-1)
    }

    override fun showSignButton(isShow: Boolean) {
        signButton?.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    override fun showCityAreas(list: List<Any?>?) {
    }

    /**
     * The presenter always receives the new centre, but bikes around it load only when isOutCenter
     * is true.
     */
    override fun onMapCenterChanged(latLng: LatLng?,isOutCenter: Boolean) {

        val presenter = mainPresenter

        presenter?.bikeLocation = latLng

        if(!isOutCenter) return

        presenter?.loadBikesAtCenter()
    }

    /**
     * With refresh, bikes reload in map mode and return points reload otherwise.
     */
    override fun onLocationChanged(latLng: LatLng, refresh: Boolean) {
        mainPresenter?.let {
            it.location = latLng
            if (refresh) {
                if (it.showMap) {
                    it.loadMapBikes()
                } else {
                    it.loadReturnPoints()
                }
            }
        }
    }

    override fun refreshAppointmentInfo() {

        mainViewModel.loadAppointmentInfo()
    }

    override fun showUserCenterTip(hasNewsResponse:Boolean){
        if (hasNewsResponse) {
            userCenterButton.setImageResource(R.mipmap.has_red_user_center_icon)
        } else {
            userCenterButton.setImageResource(R.mipmap.user_center_icon)
        }
    }

    override fun showActivityTip(hasShowFlag:Boolean) {
        if(!hasShowFlag) {
            activityButton.setImageResource(R.mipmap.activity_icon)
        }else {
            activityButton.setImageResource(R.mipmap.has_new_activity_icon)
        }
    }

    /**
     * The single click dispatcher for every view registered through setClickListener. Views are
     * compared by identity with the stored references, so a view not kept in a field here is
     * ignored.
     */
    override fun onViewInit(view:View?) {

        if (view == userCenterButton) {
            mainPresenter?.openUserCenter()
        } else if (view == activityButton) {
            mainPresenter?.openActivityCenter()
        } else if (view == cardMallButton) {
            mainPresenter?.openCardMall()
        } else if (view == locationButton) {

            if(!PermissionStaticHelper.checkLocationPermission(mActivity)){return}

            val locationConfig = AppGlobals.locationConfig
            if (locationConfig == null || locationConfig.latLng == null) {
                return
            }

            // In map mode with a panel open, an unpaid booking centres on the appointment and
            // returns. Otherwise the panel's selection is cleared through onMapClick(null) and the
            // map recentres on the user.
            if (mainPresenter!!.showMap) {
                val panel = appointmentPanel
                if (panel != null && panel.getState() != 0) {

                    if (LoginState.hasUnpaidOrder) {

                        mapController?.locateAppointment()
                        return
                    }

                    mapController?.onMapClick(null)
                    mapController?.let {
                        it.followLocation = true
                        it.moveToLocation(locationConfig.latLng)
                    }
                }

                // Knight mode only animates the camera to the user over 300 ms.
                if(ResourceUtils.isKnightMode()){

                    mapView.getMap().animateCamera(CameraUpdateFactory.changeLatLng(locationConfig.latLng),300L,null)
                    return
                }

                // A map panned away from the user is set to follow the user again. The move to
                // the user's location is skipped when a refresh animation is running.
                if (!mapController?.followLocation!!) {
                    mapController?.followLocation = true
                }

                if (refreshSetA != null && refreshSetA!!.isRunning) {
                    return
                }

                if (refreshAnimator != null && refreshAnimator!!.isRunning) {
                    return
                }
            } else {

                mapController?.onMapClick(null)
                mapController?.let {
                    it.followLocation = true
                    it.moveToLocation(locationConfig.latLng)
                }
            }
            // Reached in map mode when no refresh animation is running, and in return-point mode
            // after the recentring above.
            mapController?.moveToMyLocation()
        } else if (view == refreshButton) {

            // The tap is ignored without permission or location, and while any refresh animation
            // runs, so repeated taps do not stack requests.
            if(!PermissionStaticHelper.checkLocationPermission(mActivity)){return}

            val locationConfig = AppGlobals.locationConfig
            if(locationConfig != null && locationConfig.latLng !=null) {
                if (refreshSetA != null && refreshSetA!!.isRunning) {
                    return
                }
                if (refreshAnimator != null && refreshAnimator!!.isRunning) {
                    return
                }
                // In return-point mode, points reload unless the guard page is showing.
                if (!mainPresenter!!.showMap) {
                    if (appointmentGuard != null && appointmentGuard!!.isShowing) {
                        return
                    }
                    mainPresenter?.loadReturnPoints()
                } else {
                    // On a panned map, rider mode reloads bikes around the map centre with the
                    // animation, and knight mode does nothing. On a map that follows the user, a
                    // reload happens only while no panel is open.
                    if (!mapController?.followLocation!!) {
                        if(!ResourceUtils.isKnightMode()) {
                            mapController?.clearReturnAreas()
                            mainPresenter?.loadBikesAtCenter()

                            startRefreshAnimation()
                        }
                        return
                    }

                    if (appointmentPanel != null && appointmentPanel!!.getState() != 0) {
                        return
                    }

                    if (!ResourceUtils.isKnightMode()){
                        mapController?.clearBikeMarkers()
                        mapController?.clearReturnAreas()
                        mainPresenter?.loadMapBikes()
                    }else{
                        startRefreshAnimation()
                        mapController?.clearBikeMarkers()
                        mainPresenter?.loadKnightOrders()
                    }
                }
            }
        } else if (view == myCardButton) {
            mainPresenter?.openMyCard()
        } else if (view == personButton) {
            mainPresenter?.openPersonCenter()
        } else if (view == personalMainButton) {
            if(!ResourceUtils.isLogin()){ ActivityNavigator.toLogin(mActivity);return }
        } else if (view == moreServiceButton) {
            if(ResourceUtils.isKnightMode()){ ActivityNavigator.toCustomerService(mActivity);return }
            MoreServiceActivity.Launcher.start(requireActivity())
        } else if (view == signButton) {
            mainPresenter?.openSign()
        } else if (view == sharedButton) {
            if(!ResourceUtils.isLogin()){
                ActivityNavigator.toLogin(mActivity)
                return
            }
            mainPresenter?.openShare()
        } else if (view == scanButton) {
            if(!ResourceUtils.isLogin()){ActivityNavigator.toLogin(mActivity);return }
            // The scan analytics event carries the user id only when the id is non-zero.
            val params: MutableMap<String, Any> = LinkedHashMap()
            val userId = AppUtils.userId
            if (userId != 0) {
                params["userId"] = userId
            }
            MobclickAgent.onEventObject(CommonApplication.getInstance(), "showScanVC_mainMap", params)
            ActivityNavigator.toScan(mActivity, 1)
        } else if (view == bottomSheetBgImageView) {
            bottomAdvertLayout?.post { bottomAdvertLayout?.scrollTo(0, 0) }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (view == mainBackButton) {
            // the back button has no action here
        } else if(view == changeAreaButton){

            // Toggles between the bike map and return-point mode, and is refused while a panel is
            // open or the guard page is showing. The controller's showMap is copied from the
            // presenter after the switch, so the two agree.
            if(!PermissionStaticHelper.checkLocationPermission(mActivity)){return}

            val locationConfig = AppGlobals.locationConfig
            if(locationConfig == null || locationConfig.latLng == null) {
                return
            }

            if(appointmentPanel != null && (appointmentPanel!!.getState() != 0)){
                return
            }

            if(appointmentGuard != null && appointmentGuard!!.isShowing){
                return
            }

            mainPresenter?.switchMapMode()

            mapController?.let {
                it.showMap = mainPresenter!!.showMap
            }

            mainPresenter?.let { presenter ->

                if (presenter.showMap) {

                    changeAreaButton?.setImageResource(R.mipmap.change_area_normal_icon)
                    mapController?.clearReturnAreas()

                    LiveDataBus.Holder.instance.with<Any>("clearPointMarker").setValue(true)

                    mainPresenter?.loadMapBikes()
                } else {

                    changeAreaButton?.setImageResource(R.mipmap.change_area_select_icon)
                    mapController?.clearBikeMarkers()
                    mapController?.clearReturnAreas()

                    mainPresenter?.loadReturnPoints()
                }
            }
        } else if (view == cardCouponBackground) {

            // The tag holds the skip type set in showHomeTip. Type 1 opens the card list. Type 2
            // opens the web page whose URL is in the text view's tag, unless that URL is empty.
            // Other values do nothing.
            when (cardCouponBackground!!.getTag() as Int) {
                1-> {

                    ActivityNavigator.toCardList(0, mActivity)
                }
                2 -> {

                    val url = cardCouponIntroductionTextView?.getTag() as? String
                    if (url.isNullOrEmpty()) {
                        return
                    }
                    ActivityNavigator.toWeb(mActivity, "", url)
                }
            }
        } else if (view==appointmentUnpaidCancel) {

            // Dropping an unpaid booking clears the global unpaid flag and reloads all areas for
            // every operating area. It then resets the page without reselecting an operation area.
            appointmentUnpaidCancel.visibility = View.GONE

            appointmentPanel?.hide()

            appointmentPanel?.stopCountDown()

            LoginState.hasUnpaidOrder = false

            mainPresenter?.loadFenceAreas(-1)
            mainPresenter?.loadParkingAreas(-1)
            mainPresenter?.loadRentAreas(-1)

            resetMainPage( false)
        } else if (view == areaAppointmentButton) {

            if(!ResourceUtils.isLogin()){
                ActivityNavigator.toLogin(mActivity)
                return
            }

            val context = context
            if (context != null) {
                val intent = Intent(context, AreaAppointmentMainActivity::class.java)
                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
                // activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }
    /**
     * The dialog receives the booking data, whether to show the countdown, and the current bike id
     * as arguments.
     */
    override fun showConfirmAppointmentDialog(appointmentData:ConfirmAppointmentResponse.ConfirmAppointmentData,isShowAppointmentCountDown:Boolean) {
        (childFragmentManager).run {
            val bikeId = bikeId

            val appointmentConfirmDialog = AppointmentConfirmDialog()
            val args = Bundle()
            args.putSerializable("data", appointmentData)
            args.putBoolean("isAppointment", isShowAppointmentCountDown)
            args.putInt("bikeId", bikeId)
            appointmentConfirmDialog.arguments = args
            appointmentConfirmDialog.show(this, "AppointmentConfirmDialog")

            confirmDialog = appointmentConfirmDialog
            appointmentConfirmDialog.onDismiss = { confirmDialog = null }
        }
    }
    /**
     * Opening a bike's details hides the browsing controls. After a successful booking, the panel
     * state becomes 3 when reservationStatus is 1 and 2 otherwise, the bike markers are replaced
     * by one booking marker, and a route is drawn to it. Without a booking, state 1 shows the
     * details with a walking route to the tapped marker.
     */
    override fun showBikeDetails(bikeDetailsData:BikeDetailsResponse.DataBean, centerLatitude:Double, centerLongitude:Double, isAppointmentSucceed:Boolean,orderTime:String?) {

        bikeId = bikeDetailsData.getBikeId()

        changeAreaButton?.let {
            it.visibility = View.GONE
        }

        centerLocationLayout.visibility = View.GONE

        appointmentPanel?:initAppointmentPanel()

        topBannerView?.visibility = View.GONE

        carTypeSwitchGroup?.visibility = View.GONE

        if (isAppointmentSucceed) {

            confirmDialog?.dismissAllowingStateLoss()

            appointmentPanel?.setState( if(bikeDetailsData.getReservationStatus() ==1 ) 3 else 2)
            appointmentPanel?.setBikeDetails(bikeDetailsData, orderTime)
            mapController?.clearBikeMarkers()
            val markerBean = MarkerBean()

            // getCenterLocation holds longitude at index 0 and latitude at index 1, so [120.15,
            // 30.28] becomes LatLonPoint(30.28, 120.15). With fewer than two entries, no route is
            // drawn and the marker's coordinates are not set.
            if (!bikeDetailsData.getCenterLocation().isEmpty() && bikeDetailsData.getCenterLocation().size > 1) {
                mapController?.let {
                    val latLonPointFrom = LatLonPoint(centerLatitude, centerLongitude)
                    val latLonPointTo = LatLonPoint(bikeDetailsData.getCenterLocation()[1], bikeDetailsData.getCenterLocation()[0])
                    it.mapView.searchRoute(3, latLonPointFrom, latLonPointTo, true)
                }
                markerBean.setLatitude(bikeDetailsData.getCenterLocation()[1])
                markerBean.setLongitude(bikeDetailsData.getCenterLocation()[0])
            }

            markerBean.setAppointmentSucceed(true)
            markerBean.setBikeId(bikeId)
            markerBean.isPrice0 = bikeDetailsData.getIs0RMB()
            markerBean.isHalfPrice = bikeDetailsData.getHalfPriceType()
            markerBean.setOperationId(bikeDetailsData.getOperateAreaId())
            markerBean.setDiscount(bikeDetailsData.getDiscount())

            mapController?.addAppointmentMarker(markerBean)

            // From here on, the controller reports the selected marker back into selectedMarker.
            mapController?.markerSelectListener = object : BikeMarkerMapController.MarkerSelectListener {
                override fun onMarkerSelected(marker: Marker?) {
                    this@MainFragment.selectedMarker = marker
                }
            }

            // The booked bike's operating area becomes the filter for area reloads, including the
            // later ones triggered through update.
            if(!ResourceUtils.isKnightMode()) {

                operateAreaId = bikeDetailsData.getOperateAreaId()

                mainPresenter?.loadFenceAreas(operateAreaId)
                mainPresenter?.loadParkingAreas(operateAreaId)
                mainPresenter?.loadRentAreas(operateAreaId)
            }
        } else {

            appointmentPanel?.setState(1)

            appointmentPanel?.setBikeDetails(bikeDetailsData, orderTime)

            // When no marker is remembered, the details show without a route.
            selectedMarker?.let { marker ->

                mapController?.showWalkRoute(LatLonPoint(centerLatitude,centerLongitude), marker)

                mapController?.zoomToRoute()
            }
        }
    }

    /**
     * Shows the top notice banner in place of the car-type switch. The banner view is inflated
     * once with a banner time of 3000. Every call that has notices sets a new adapter on
     * noticeVosBeanList, and the banner is hidden again while a panel is open.
     */
    fun showTopBanner() {

        carTypeSwitchGroup?.let {

            rootView.removeView(it)

            carTypeSwitchGroup = null
        }

        if(topBannerView == null) {

            topBannerView = LayoutInflater.from(mActivity).inflate(R.layout.main_top_banner_layout, rootView,false)

            rootView.addView(topBannerView)
            topBannerView?.layoutParams = getParams(ViewGroup.LayoutParams.MATCH_PARENT)

            topBannerPager= topBannerView?.findViewById(R.id.topBannerViewPager)
            topBannerPager?.setBannerTime(3000)

            cardCouponIntroductionTextView = topBannerView?.findViewById(R.id.cardCouponIntroduceTextView)
            cardCouponBackground= topBannerView?.findViewById(R.id.cardCouponBackground)
            cardCouponArrow= topBannerView?.findViewById(R.id.cardCouponArrowImageView)

            setClickListener(1, cardCouponBackground)
        }

        if (noticeVosBeanList.size == 0) {

            topBannerPager?.visibility = View.GONE
            return
        }

        topBannerPager?.visibility = View.VISIBLE

        val mainTopBannerAdapter = MainTopBannerAdapter(mActivity ,noticeVosBeanList)

        topBannerPager?.setAdapter(mainTopBannerAdapter)

        appointmentPanel?.let{

            if (it.getState() != 0) {
                topBannerView?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds layout params pinned to the parent's left, right and top, with 15 dp side margins and
     * a top margin of 54 dp plus the status bar height. For example, if 54 dp is 162 px and the
     * status bar is 72 px, the top margin is 234 px.
     */
    fun getParams(width: Int): ConstraintLayout.LayoutParams {
        val layoutParams = ConstraintLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.leftToLeft = 0
        layoutParams.rightToRight = 0
        layoutParams.topToTop = 0
        val sideMargin = ScreenUtils.dp2px(mActivity, 15f)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity)
        layoutParams.setMargins(sideMargin, ScreenUtils.dp2px(mActivity, 54f) + statusBarHeight, ScreenUtils.dp2px(mActivity, 15f), 0)
        return layoutParams
    }

    /**
     * Brings the browsing controls back after a panel closes. The area-switch button and the
     * location layout return only in rider mode.
     */
    override fun restoreMainViews() {
        appointmentPanel ?: initAppointmentPanel()
        appointmentPanel?.hide()
        carTypeSwitchGroup?.visibility = View.VISIBLE
        topBannerView?.visibility = View.VISIBLE
        if (!ResourceUtils.isKnightMode()) {
            changeAreaButton?.visibility = View.VISIBLE
            centerLocationLayout.visibility = View.VISIBLE
        }
    }

    override fun showNearReturnAreas(list:List<SearchReturnAreaListResponse>) {
        mapController?.showNearReturnAreas(list)
    }

    /**
     * The rotator is created once, and a call made while it runs returns at once. Set A restarts
     * from its beginning. Set B is created but only ended if it is running. A MainAnimatorListener
     * is then added to set A.
     */
    override fun startRefreshAnimation() {

        refreshAnimator?:let {

            refreshAnimator = AnimatorUtils.createRotateAnimator(refreshImageView)
        }

        if (refreshAnimator!!.isRunning) {
            return
        }

        refreshAnimator?.start()

        refreshSetA?:let {

            refreshSetA = AnimatorUtils.createRefreshSet(refreshCenterImageView, bottomLineImageView)
        }

        refreshSetA?.let {

            if(it.isRunning){
                it.end()
            }
            it.start()
        }

        refreshSetB?:let {

            refreshSetB = AnimatorUtils.createScaleSet(refreshCenterImageView)
        }

        if (refreshSetB!!.isRunning) {
            refreshSetB?.end()
        }

        refreshSetA?.addListener(MainAnimatorListener(this))
    }

    /**
     * Ends the rotator and set B, and drops set B so the next start rebuilds it. Set A is left to
     * finish on its own.
     */
    override fun stopRefreshAnimation() {

        refreshAnimator?.end()
        if(refreshSetB == null){
            return
        }
        if(refreshSetB!!.isRunning){
            refreshSetB?.end()
        }
        refreshSetB = null
    }
    /**
     * The controller receives the current camera position and operation id before the points are
     * drawn.
     */
    override fun showReturnPoints(operationId: Int, list: List<Any?>?) {
        mapController?.updateCamera(mapView.getMap().getCameraPosition(),operationId)
        mapController?.showReturnPoints(operationId,list)
    }
    override fun showBikes(list: ArrayList<MarkerBean>?) {
        mapController?.showBikeMarkers(list)
    }
    override fun showPersonalButton(isShowPersonalIcon:Boolean) {
        if(isShowPersonalIcon) {
            personalMainButton.visibility = View.VISIBLE
        }else{
            personalMainButton.visibility = View.GONE
        }
    }
    override fun showReturnAreas(list:List<SearchReturnAreaListResponse>?) {
        mapController?.showReturnAreas(list, false)
    }
    override fun getCurrentBikeId(): Int {
        return bikeId
    }
    override fun setCurrentBikeId(bikeId: Int) {
        this.bikeId = bikeId
    }
    /**
     * State 4 shows the unpaid booking details together with the cancel button.
     */
    override fun showUnpaidAppointment(orderTime: String?, orderId: String?, plateNo: String?, amount: String?) {
        appointmentPanel?.setState(4)
        appointmentPanel?.showUnpaid(orderTime,orderId,plateNo,amount)
        appointmentUnpaidCancel.visibility = View.VISIBLE
    }
    override fun hideLoading() {

        loadingDialog?.dismiss()
    }
    /**
     * The dialog is created once and shown only when it is not already showing.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = RouteLoadingDialog(mActivity)
        }

        loadingDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }
    /**
     * The camera zoom is truncated, so a zoom of 16.8 returns 16.
     */
    override fun getMapZoom(): Int {
        val zoom = mapView.getMap().getCameraPosition().zoom
        return zoom.toInt()
    }
    override fun setScrollGesturesEnabled(enabled: Boolean) {
        mapView.setScrollGesturesEnabled(enabled)
    }
    /**
     * isReRequestAreas cancels any pending delayed load and reloads everything at once.
     * isClearData reloads red packets, notices and coupons only if a delayed load was pending,
     * then in rider mode reloads areas and bikes and broadcasts "adCodeSucceed". A failing
     * broadcast, such as requireActivity on a detached fragment, is swallowed. With both flags
     * false, nothing happens.
     */
    override fun onCityChanged(isClearData:Boolean, isReRequestAreas:Boolean) {
        if(isReRequestAreas){
            delayDisposable?.dispose()
            delayDisposable = null
            mainPresenter?.loadRedPacket()
            mainPresenter?.loadNotices()
            mainPresenter?.loadCoupons()
            mainPresenter?.loadFenceAreas(-1)
            mainPresenter?.loadParkingAreas(-1)
            mainPresenter?.loadRentAreas(-1)
            mainPresenter?.loadMapBikes()
            mainPresenter?.loadUnreadMessages()
            return
        }
        if(isClearData) {
            val disposable = delayDisposable
            if (disposable != null) {
                disposable.dispose()
                delayDisposable = null
                mainPresenter?.loadRedPacket()
                mainPresenter?.loadNotices()
                mainPresenter?.loadCoupons()
            }
            if(ResourceUtils.isKnightMode()){
                return
            }
            mainPresenter?.loadFenceAreas(-1)
            mainPresenter?.loadParkingAreas(-1)
            mainPresenter?.loadRentAreas(-1)
            mainPresenter?.loadMapBikes()
            try {
                LocalBroadcastHelper.getInstance(requireActivity()).sendBroadcast(Intent().apply {
                    action = "adCodeSucceed"
                })
            }catch (e:Throwable){}
        }
    }

    /**
     * A null tip hides the three coupon views. Otherwise the banner is created if missing, which
     * removes the car-type switch, and the skip type and URL are stored in view tags for the click
     * handler.
     */
    override fun showHomeTip(searchHomeTipData:SearchHomeTipResponse.DataBean?) {

        if(searchHomeTipData == null){
            cardCouponIntroductionTextView?.visibility = View.GONE
            cardCouponBackground?.visibility = View.GONE
            cardCouponArrow?.visibility = View.GONE
        }else {

            topBannerView ?: showTopBanner()

            cardCouponIntroductionTextView?.visibility = View.VISIBLE
            cardCouponBackground?.visibility = View.VISIBLE
            cardCouponArrow?.visibility = View.VISIBLE

            cardCouponIntroductionTextView?.text = searchHomeTipData.getContent()
            cardCouponBackground?.tag = searchHomeTipData.getSkipType()
            cardCouponIntroductionTextView?.tag = searchHomeTipData.getSkipUrl()
        }
    }

    /**
     * When the countdown ends, the page is reset only if a panel is open or none was created, and
     * all areas are reloaded first.
     */
    override fun onAppointmentCountDownFinish() {
        if (appointmentPanel == null || appointmentPanel?.getState() != 0) {
            mainPresenter?.loadFenceAreas(-1)
            mainPresenter?.loadParkingAreas(-1)
            mainPresenter?.loadRentAreas(-1)
            resetMainPage(false)
        }
    }

    /**
     * Destroys and unhooks the controller, drops the animators, dialog and adapter, removes all
     * views from rootView, and removes the appointment channels from LiveDataBus. Every step sits
     * inside one try, so an exception silently skips the steps after it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mapController?.onDestroy()
            topBannerPager?.release()
            noticeVosBeanList.clear()
            mapController?.mapStateListener = null
            mapController?.markerClickListener = null
            mapController?.mapEventListener = null
            mapController?.areaListener = null
            mapController?.locationChangeListener = null
            mapController = null
            refreshImageView?.clearAnimation()
            refreshAnimator = null
            ResourceUtils.clearGif(sharedButton)
            refreshSetA = null
            refreshSetB = null
            noticeList?.clear()
            loadingDialog = null
            appointmentPanel?.hide()
            appointmentPanel?.stopCountDown()
            logRequest?.dispose()
            logRequest = null
            noticeList?.run {
                clear()
                noticeList = null
            }
            bottomSheetCallback?.let {
                bottomSheetBehavior?.removeBottomSheetCallback(it)
            }
            bottomSheetCallback = null
            bottomSheetBehavior = null
            bottomAdvertAdapter = null
            rootView.removeAllViews()
            bottomLayoutView = null
            centerButtonsView = null
            val bus = LiveDataBus.Holder.instance
            bus.remove("REQUEST_APPOINTMENT")
            bus.remove("REQUEST_CANCEL_APPOINTMENT_NO_CASE")
            bus.remove("REQUEST_CANCEL_APPOINTMENT")
            bus.remove("APPOINTMENT_COUNT_DOWN_STOP_NOTIFICATION")
            bus.remove("WHISTLE_FIND_BIKE")
            bus.remove("REQUEST_APPOINTMENT_PRICE_RULE")
            bus.remove("REQUEST_APPOINTMENT_PRICE_RULE_NO_APPOINTMENT_BUTTON")
            bus.remove("REQUEST_QUERY_ORDER_STATUS")
            bus.remove("APPOINTMENT_ORDER_FINISH")
        }catch (e:Throwable){
            e.message
        }
    }

    /**
     * Builds the booking panel once and adds it to rootView hidden, spanning the parent's width
     * and pinned to the top. It also subscribes to the booking, cancel, whistle, countdown,
     * price-rule, order-status and finish channels, whose names are the ones onDestroy removes
     * from LiveDataBus.
     */
    private fun initAppointmentPanel(){

        if(appointmentPanel == null){
            val view = LayoutInflater.from(mActivity).inflate(R.layout.page_appointment, null)
            view.visibility = View.GONE
            rootView.addView(view)
            val layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            view.layoutParams = layoutParams
            appointmentPanel = AppointmentPageView(rootView, view, mainViewModel,mActivity)

            val bus = MainEventBus
            // The three booking channels differ only in their arguments: book, cancel without an
            // ad, and cancel with an ad.
            bus.with("REQUEST_APPOINTMENT").observe(this) { requestOrCancelAppointment(this, true, bikeId, false) }
            bus.with("REQUEST_CANCEL_APPOINTMENT_NO_CASE").observe(this) { requestOrCancelAppointment(this, false, bikeId, false) }
            bus.with("REQUEST_CANCEL_APPOINTMENT").observe(this) { requestOrCancelAppointment(this, false, bikeId, true) }
            bus.with("WHISTLE_FIND_BIKE").observe(this) { mainPresenter?.whistleFindBike() }
            bus.with("APPOINTMENT_COUNT_DOWN_STOP_NOTIFICATION").observe(this) { onAppointmentCountDownFinish() }
            bus.with("REQUEST_APPOINTMENT_PRICE_RULE").observe(this) { mainPresenter?.loadAppointmentPriceRule(true) }
            bus.with("REQUEST_APPOINTMENT_PRICE_RULE_NO_APPOINTMENT_BUTTON").observe(this) { mainPresenter?.loadAppointmentPriceRule(false) }
            bus.with("REQUEST_QUERY_ORDER_STATUS").observe(this) { mainPresenter?.queryOrderStatus() }
            // A finished order resets the page and reselects an operation area.
            bus.with("APPOINTMENT_ORDER_FINISH").observe(this) { resetMainPage(true) }
        }
    }

    // ---- MainView members answered through the screen methods above ----

    private fun <T : View> findView(id: Int): T = requireView().findViewById(id)

    /** Routes the view's clicks, at most one per given seconds, to onViewInit; null is skipped. */
    private fun setClickListener(seconds: Int, view: View?) {
        view?.let { debounceClick(seconds, it) }
    }

    /** The presenter under the name the car-type switch listener (energy CheckedChangeListener) reads. */
    val mPresenter: MainPagePresenter?
        get() = mainPresenter

    /** The car type cannot be switched while a booking or detail panel is open. */
    val isSwitchLocked: Boolean
        get() = (appointmentPanel?.currentPage() ?: 0) != 0

    override fun showToast(message: String) {
        AppUtils.showToast(message)
    }

    override fun showSearchReturnAreas(list: List<SearchReturnAreaListResponse>) {
        showNearReturnAreas(list)
    }

    override fun setScanButtonVisible(visible: Boolean) {
        scanButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSearchEnabled(enabled: Boolean) {
        changeAreaButton?.isEnabled = enabled
    }

    override fun setNoticeVisible(visible: Boolean) {
        topBannerPager?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAppointmentEnabled(enabled: Boolean) {
        showAreaAppointmentButton(enabled)
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) startRefreshAnimation() else stopRefreshAnimation()
    }

    override fun setCurrentTab(position: Int) {
        // The tab position is stored as the current bike id, which getPageIndex and getCurrentTab
        // below return.
        setCurrentBikeId(position)
    }

    override fun getPageIndex(): Int = getCurrentBikeId()

    override fun getCurrentTab(): Int = getCurrentBikeId()

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) showLoading() else hideLoading()
    }

    override fun getFragmentManagerHost(): FragmentManager? = getDialogFragmentManager()

    override fun showNetworkError() {
        // A network error stops any running refresh animation before showing the error message.
        stopRefreshAnimation()
        AppUtils.showToast(ResourceUtils.getString(R.string.network_error))
    }

    override fun showNoticeList(noticeList: List<NoticeResponse.DataBean.NoticeVosBean>) {
        showTopNotices(noticeList)
    }

    /** The first notice is shown in the notice dialog of the presenter. */
    override fun showNoticeDialog(list: List<NoticeResponse.DataBean.NoticeVosBean>) {
        if (list.isEmpty()) return
        mainPresenter?.let {
            it.noticeVo = list[0]
            it.showNoticeDialog()
        }
    }

    override fun showFlagBanners(banners: ArrayList<HomeShowFlagResponse.ShowFlagDataBean>) {
        showBottomButtons(banners)
    }

    override fun showAppointmentConfirm(bean: ConfirmAppointmentResponse.ConfirmAppointmentData, success: Boolean) {
        showConfirmAppointmentDialog(bean, success)
    }

    override fun dismissLoading() {
        hideLoading()
    }

    /** Called when an area or bike request ends with an error: the map controls stop refreshing. */
    override fun refreshHomeData() {
        stopRefreshAnimation()
    }

    override fun showAddressInfo(refreshType: String, position: String, address: String, type: String) {
        // The four strings are passed in order as the order time, order id, plate number and
        // amount of the unpaid booking.
        showUnpaidAppointment(refreshType, position, address, type)
    }

    override fun showCoupons(data: ArrayList<NewUserCouponsResponse.DataBean.CouponDataBean>) {
        showNewUserDialog(data)
    }

    override fun setNewUserBannerVisible(visible: Boolean) {
        // The new-user banner flag controls the car-type switch, so true also removes the top
        // banner.
        showCarTypeSwitch(visible)
    }

    override fun setTitleBarVisible(visible: Boolean) {
        mainToolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMapControlsEnabled(zoomEnabled: Boolean, rotateEnabled: Boolean) {
        // Sets the map's zoom and rotate gestures directly on the map's UI settings.
        mapView.map.uiSettings.isZoomGesturesEnabled = zoomEnabled
        mapView.map.uiSettings.isRotateGesturesEnabled = rotateEnabled
    }

    override fun resetMapView() {
        restoreMainViews()
    }

    override fun resetBikeMarker() {
        mapController?.clearPointMarkers()
    }

    override fun clearDialogs() {
        // dismissAllowingStateLoss still dismisses after the state has been saved, which is when a
        // plain dismiss throws IllegalStateException.
        confirmDialog?.dismissAllowingStateLoss()
        mainPresenter?.noticeDialog?.dismissAllowingStateLoss()
    }

    override fun showSearchKeyword(key: String) {
        cardCouponIntroductionTextView?.text = key
    }

    override fun showSearchTip(bean: SearchHomeTipResponse.DataBean?) {
        showHomeTip(bean)
    }

    override fun hideSearchTips() {
        showHomeTip(null)
    }

    override fun showDataList(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        showBikes(list as ArrayList<MarkerBean>?)
    }

    /** After a log-out the page goes back to browsing and the user-centre tip is cleared. */
    override fun setLoggedIn(loggedIn: Boolean) {
        if (!loggedIn) {
            showUserCenterTip(false)
            resetMainPage(false)
        }
    }

    override fun dismissDialog() {
        hideLoading()
    }

    // ---- AreaListView and map listener members ----

    override fun showServiceAreas(areaList: List<AreaResponse.DataBean.AreaVosBean>) {
        showFenceAreas(areaList)
    }

    override fun showAreaList(areaList: List<AreaResponse.DataBean.AreaVosBean>) {
        showAreas(areaList)
    }

    override fun showAreasByType(mode: Int, areaVosList: List<*>?) {
        // The mode is passed on as the operating area id for parking areas.
        showParkingAreas(mode, areaVosList)
    }

    override fun showAreasByCode(mode: Int, areaVosList: List<*>?) {
        // The mode is passed on as the operation id for return points.
        showReturnPoints(mode, areaVosList)
    }

    override fun onLocationChanged(locationConfig: LocationConfig) {
        onLocationSuccess(locationConfig)
    }

    override fun onLocationReached(point: LatLng, isFinished: Boolean) {
        // A reached point is treated as a centre change, and isFinished decides whether bikes
        // around it are loaded.
        onMapCenterChanged(point, isFinished)
    }
}
