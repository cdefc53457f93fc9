/*
 * Shows a map of nearby bikes and runs the reservation flow for one selected bike. The activity
 * hands the map view to a BikeMarkerMapController and registers itself as that controller's
 * listener for map state, marker clicks, map events, areas and location changes.
 * CheckNearBikeViewModel does the loading, and the activity observes its LiveData to draw markers,
 * show dialogs and switch the appointment panel between integer states. The panel and its
 * event-bus subscriptions exist only after initAppointmentView runs, so several paths call it
 * first. Companion helpers reserve or cancel a bike, reset the reservation UI, and request order
 * and area data with area id -1.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import session.AppSession
import screen.ScreenUtils
import app.bike.area.ContractListener
import business.BusinessAreaCache
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.dalribex.mebikeapp.api.repository.BikeRepository2
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.databinding.ActivityCheckNearBikeBinding
import com.dalribex.mebikeapp.dialog.RouteLoadingDialog
import com.dalribex.mebikeapp.feature.main.AreaImp
import com.dalribex.mebikeapp.feature.main.BikeMarkerMapController
import com.dalribex.mebikeapp.feature.main.MainViewModel
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentConfirmDialog
import com.dalribex.mebikeapp.feature.main.appointment.AppointmentPageView
import com.dalribex.mebikeapp.feature.main.appointment.AreaPageData
import com.dalribex.mebikeapp.feature.main.appointment.ReturnPointPage
import com.dalribex.mebikeapp.feature.main.dialog.HaveNoPayDialog
import com.dalribex.mebikeapp.feature.main.dialog.OpenLockDialog
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.dalribex.mebikeapp.feature.peoplego.map.AppointmentUnpaidCancelClickListener
import com.dalribex.mebikeapp.feature.peoplego.map.ChangeAreaClickListener
import com.dalribex.mebikeapp.feature.peoplego.map.LocationPermissionClickListener
import com.dalribex.mebikeapp.feature.peoplego.map.MoreServiceClickListener
import com.dalribex.mebikeapp.feature.peoplego.map.NearBikeMapClickListener
import com.dalribex.mebikeapp.feature.peoplego.map.NearBikeRideClickListener
import com.dalribex.mebikeapp.map.LocationHelper2
import com.velnono.base.R
import com.velnono.common.data.BikeTypeEnum
import com.velnono.common.map.LocationConfig
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R as AppR
import app.util2.AppUtils
import app.util.CommonUtils
import bus.LiveDataBus
import app.navigation.AndroidUtils
import app.navigation.AnimatorUtils
import app.navigation.AuditUtils
import app.navigation.IntentNavigator
import app.map.AreaListener
import app.map.LocationChangeListener
import app.map.MarkerClickListener
import mapevent.MapEventListener
import app.fence.OrderListenerRegistry
import app.area.ReturnAreaCache

/**
 * Implements every listener interface that initView assigns to the map controller, so map
 * callbacks arrive here and are forwarded to the view model.
 */
class CheckNearBikeActivity : BaseViewBindingActivity<CheckNearBikeViewModel, ActivityCheckNearBikeBinding>(),
    BikeMarkerMapController.MapStateListener, MarkerClickListener, MapEventListener, AreaListener, LocationChangeListener {
    /**
     * Created in initView. Every later map call uses a safe call, so a call made before initView
     * does nothing.
     */
    var mapPresenter: BikeMarkerMapController? = null
    var areaController: AreaImp? = null
    /**
     * Null until initAppointmentView runs. This file sets its state to 1 for details of an
     * unreserved bike, 2 or 3 after a reservation, and 4 for an unpaid appointment, and onResume
     * branches on that state.
     */
    var appointmentPanel: AppointmentPageView? = null
    /**
     * Built once in initView and only shown or hidden afterwards, through the showPage and
     * dismissPage bus channels.
     */
    var areaPanel: ReturnPointPage? = null
    /**
     * Created the first time loading turns true, then reused for every later loading cycle.
     */
    var loadingDialog2: RouteLoadingDialog? = null
    /**
     * The rotate animator is cached. In startRefreshAnimation it also acts as the "already
     * refreshing" check.
     */
    var refreshRotateAnimator: ObjectAnimator? = null
    var refreshCenterAnimator: AnimatorSet? = null
    /**
     * Set back to null when refreshing ends, so the next refresh builds a new one.
     */
    var refreshBottomAnimator: AnimatorSet? = null
    var confirmDialog: AppointmentConfirmDialog? = null
    /**
     * Starts as the CAR code and is replaced in initView by the "bikeType" intent extra.
     */
    var bikeType = BikeTypeEnum.CAR.code

    /**
     * Lazy, so MainViewModel is fetched on first use. Because the owner is this activity, every
     * access returns the same instance.
     */
    val mainViewModelLazy = lazy {
        ViewModelProvider(this@CheckNearBikeActivity).get(MainViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return AppR.layout.activity_check_near_bike
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The map view needs onCreate with the saved state before anything uses its map. Pause,
        // resume and destroy are forwarded further down.
        binding.mapView.onCreate(savedInstanceState)
        // Reads the key that Launcher.start writes. When the extra is missing, the CAR code is
        // used.
        bikeType = intent.getIntExtra("bikeType", BikeTypeEnum.CAR.code)
        // Lets MainViewModel receive this activity's lifecycle events.
        lifecycle.addObserver(mainViewModelLazy.value)
        viewModel.bikeType = bikeType
        val topBarLayout = binding.topBarLayout
        topBarLayout.setTitle("畅骑单车")
        val backButton = topBarLayout.addBackButton()
        backButton?.setOnClickListener(BackClickListener(backButton, this))
        mapPresenter = BikeMarkerMapController(binding.mapView, this).apply {
            mapStateListener = this@CheckNearBikeActivity
            markerClickListener = this@CheckNearBikeActivity
            mapEventListener = this@CheckNearBikeActivity
            areaListener = this@CheckNearBikeActivity
            locationChangeListener = this@CheckNearBikeActivity
            // Copies every map zoom-level report into the view model.
            mapLevelCallback = {
                viewModel.mapLevel = it
            }
        }
        // Loading starts here only if a cached location with a non-null latLng exists. Otherwise
        // the first data load waits for the location callbacks below.
        ScreenUtils.location?.also {
            if (it.latLng != null) {
                mapPresenter?.moveToLocation(it)
                // A non-empty token takes the logged-in path: nearby bikes plus order and area
                // listeners. A null or empty token loads guest data.
                if (AppUtils.token?.isNotEmpty() == true) {
                    viewModel.loadNearBikes()
                    registerOrderListeners(this)
                } else {
                    viewModel.loadGuestData()
                }
            }
        }
        binding.mapContentApprovalNumber.text = binding.mapView.map.mapContentApprovalNumber
        // Each click listener receives its own view and this activity.
        binding.appointmentUnpaidCancel.setOnClickListener(AppointmentUnpaidCancelClickListener(binding.appointmentUnpaidCancel, this))
        binding.refreshButton.setOnClickListener(NearBikeRideClickListener(binding.refreshButton, this))
        binding.locationButton.setOnClickListener(NearBikeMapClickListener(binding.locationButton, this))
        binding.moreServiceButton.setOnClickListener(MoreServiceClickListener(binding.moreServiceButton, this))
        binding.changeAreaButton.setOnClickListener(ChangeAreaClickListener(binding.changeAreaButton, this))
        binding.scanButton.setOnClickListener(LocationPermissionClickListener(binding.scanButton, this))
        // Guard so that only one return-point page is attached to rootView.
        if (areaPanel == null) {
            areaPanel = ReturnPointPage(this, binding.rootView)
        }
        viewModel.queryOrderStatus(false)
    }

    override fun initObserve() {
        // Opens a web page only when the list has exactly two entries, passed in order. Lists of
        // any other size are ignored.
        viewModel.openPageEvent.observe(this, Observer { list ->
            if (list.size == 2) {
                IntentNavigator.openWebPage(this, list[0], list[1])
            }
        })
        // On false, the rotation ends, the bottom animator ends if it is running, and that
        // animator is dropped.
        viewModel.refreshing.observe(this, Observer {
            if (it) {
                startRefreshAnimation()
            } else {
                refreshRotateAnimator?.end()
                if (refreshBottomAnimator?.isRunning == true) {
                    refreshBottomAnimator?.end()
                }
                refreshBottomAnimator = null
            }
        })
        viewModel.loading.observe(this, Observer {
            if (it) {
                if (loadingDialog2 == null) {
                    loadingDialog2 = RouteLoadingDialog(this@CheckNearBikeActivity)
                }
                // Skips show() when the dialog is already visible, so repeated true values do not
                // stack dialogs.
                if (loadingDialog2?.isShowing != true) {
                    loadingDialog2?.show()
                }
            } else {
                loadingDialog2?.dismiss()
            }
        })
        viewModel.unpaidEvent.observe(this, Observer {
            HaveNoPayDialog(this@CheckNearBikeActivity).show()
        })
        viewModel.scrollEnabled.observe(this, Observer {
            binding.mapView.setScrollGesturesEnabled(it)
        })
        viewModel.bikeMarkers.observe(this, Observer {
            mapPresenter?.showBikeMarkers(it)
        })
        viewModel.pointMarkers.observe(this, Observer {
            mapPresenter?.showPointMarkers(it)
        })
        // After login, runs the same loading as the logged-in branch of initView.
        viewModel.loginSuccess.observe(this, Observer {
            viewModel.loadNearBikes()
            registerOrderListeners(this)
        })
        viewModel.fenceMarkers.observe(this, Observer {
            mapPresenter?.showFenceMarkers(it, false)
        })
        viewModel.refreshAreaEvent.observe(this, Observer {
            registerOrderListeners(this)
        })
        // Branches on AppSession.isAppointing. With a reservation, the panel shows state 3 when
        // reservationStatus is 1 and state 2 otherwise, nearby markers are replaced by one
        // appointment marker, and a route is drawn. Without one, the panel shows state 1 and the
        // clicked marker is moved to the reported bike position.
        viewModel.bikeDetails.observe(this, Observer { bikeDetails ->
            binding.changeAreaButton.visibility = View.GONE
            binding.centerLocationLayout.visibility = View.GONE
            // Makes sure the panel exists before its state is set.
            initAppointmentView()
            if (AppSession.isAppointing) {
                // Closes a confirm dialog that may still be open from the reservation request.
                confirmDialog?.dismissAllowingStateLoss()
                appointmentPanel?.setState(if (bikeDetails.reservationStatus == 1) 3 else 2)
                appointmentPanel?.setBikeDetails(bikeDetails, viewModel.orderNo)
                mapPresenter?.clearBikeMarkers()
                MarkerBean().also {
                    // centerLocation is read as longitude at index 0 and latitude at index 1. For
                    // example, [120.1, 30.2] gives the route target LatLonPoint(30.2, 120.1). With
                    // fewer than two entries, no route is searched and the marker keeps whatever
                    // coordinates MarkerBean() gave it.
                    if (bikeDetails.centerLocation.isNotEmpty() && bikeDetails.centerLocation.size > 1) {
                        binding.mapView.searchRoute(3, LatLonPoint(bikeDetails.latitude, bikeDetails.longitude),
                            LatLonPoint(bikeDetails.centerLocation[1], bikeDetails.centerLocation[0])
                            , true)
                        it.latitude = bikeDetails.centerLocation[1]
                        it.longitude = bikeDetails.centerLocation[0]
                    }
                    it.setAppointmentSucceed(true)
                    it.bikeId = viewModel.bikeId
                    it.isPrice0 = bikeDetails.is0RMB
                    it.isHalfPrice = bikeDetails.halfPriceType
                    it.operationId = bikeDetails.operateAreaId
                    it.discount = bikeDetails.discount
                    mapPresenter?.showAppointmentMarker(it)
                }
                mapPresenter?.markerSelectListener = MarkerSelectedListener(this@CheckNearBikeActivity)
                // Outside audit mode, the three registries are requested with the bike's
                // operateAreaId instead of the -1 that registerOrderListeners uses.
                if (!AuditUtils.isAuditing()) {
                    bikeDetails.operateAreaId.also {
                        OrderListenerRegistry.get(this@CheckNearBikeActivity).request(it, DispatchingListener(this@CheckNearBikeActivity, 3))
                        BusinessAreaCache.get(this@CheckNearBikeActivity).request(it, ContractListener(it, 2, this@CheckNearBikeActivity))
                        ReturnAreaCache.getInstance(this@CheckNearBikeActivity).loadAreas(it, ContractListener(it, 2, this@CheckNearBikeActivity))
                    }
                }
            } else {
                appointmentPanel?.setState(1)
                appointmentPanel?.setBikeDetails(bikeDetails, viewModel.orderNo)
                // clickedMarker is set in onMarkerClick. When it is null, no marker is moved and
                // no info window is shown.
                viewModel.clickedMarker?.also {
                    mapPresenter?.moveMarker(LatLonPoint(bikeDetails.latitude, bikeDetails.longitude), it)
                    mapPresenter?.showInfoWindow()
                }
            }
        })
        viewModel.appointmentFinished.observe(this, Observer {
            resetAppointmentUi(this@CheckNearBikeActivity, it)
        })
        // Passes the confirm data, the button flag and the current bikeId to the dialog as
        // arguments. dismissCallback clears the field, so the bikeDetails observer only ever
        // dismisses a dialog that is still attached.
        viewModel.confirmAppointment.observe(this, Observer { data ->
            val appointmentButton = data.isAppointmentButton
            confirmDialog = AppointmentConfirmDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable("data", data)
                bundle.putBoolean("isAppointment", appointmentButton)
                bundle.putInt("bikeId", viewModel.bikeId)
                arguments = bundle
                show(supportFragmentManager, "AppointmentConfirmDialog")
                dismissCallback = {
                    confirmDialog = null
                }
            }
        })
        viewModel.areaList.observe(this, Observer {
            // Creates the area controller on the first area list and reuses it afterwards.
            if (areaController == null) {
                areaController = AreaImp(binding.mapView, this@CheckNearBikeActivity, true)
            }
            areaController?.addMarkers(it)
        })
        // Compares the event value with the view model's event constants. Values that match none
        // of them are ignored.
        viewModel.navigationEvent.observe(this, Observer {
            when (it) {
                viewModel.eventOrderDialog -> {
                    viewModel.orderNo?.also { orderNo ->
                        OpenLockDialog(this).also {
                            it.show()
                            it.orderNo = orderNo
                        }
                    }
                }
                viewModel.eventMainRefresh -> {
                    mainViewModelLazy.value.refreshOrder()
                }
                viewModel.eventTipDialog -> {
                    BikeRepository2.showTipDialog(this, viewModel.tipTitle, viewModel.tipContent)
                }
                viewModel.eventTip -> {
                    BikeRepository2.showTip(this, viewModel.tipMessage)
                }
                viewModel.eventRiding -> {
                    // Any exception thrown while starting the ride is caught by runCatching. A
                    // null processingOrder leaves only this lambda.
                    runCatching {
                        val order = viewModel.processingOrder ?: return@runCatching
                        IntentNavigator.startRiding(this, order.orderNo, order.bikeId, order.bikeLockType, order.carType)
                    }
                }
                viewModel.eventUnpaidAppointment -> {
                    // Without a processing order, this observer call ends here and the panel keeps
                    // its current state.
                    val order = viewModel.processingOrder ?: return@Observer
                    appointmentPanel?.setState(4)
                    appointmentPanel?.setUnpaidOrder(order.createTime, order.orderNo, order.plateNo, order.reserveAmountStr)
                    binding.appointmentUnpaidCancel.visibility = View.VISIBLE
                }
                viewModel.eventRefreshArea -> {
                    registerOrderListeners(this)
                }
            }
        })
    }

    /**
     * Only the first call does any work. It inflates the appointment page hidden, attaches it to
     * rootView, creates the panel and an area controller, and subscribes to the bus channels with
     * this activity as lifecycle owner. Because of the null guard, each channel is observed once
     * per activity.
     */
    fun initAppointmentView() {
        if (appointmentPanel == null) {
            val pageView = LayoutInflater.from(this).inflate(AppR.layout.page_appointment, null)
            pageView.visibility = View.GONE
            binding.rootView.addView(pageView)
            // A MATCH_CONSTRAINT width together with left and right parent constraints stretches
            // the page across the parent. The height wraps its content.
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // constrain the page to the parent
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            pageView.layoutParams = params
            appointmentPanel = AppointmentPageView(binding.rootView, pageView, mainViewModelLazy.value, this)
            areaController = AreaImp(binding.mapView, this, true)
            LiveDataBus.Holder.instance.run {
                // Bus payloads are cast without a check: AreaPageData here, Boolean for setPButton
                // and Int for the bike-id channels. Any other payload type throws
                // ClassCastException.
                channel<Any>("showPage").observe(this@CheckNearBikeActivity, Observer {
                    val pageInfo = it as AreaPageData
                    binding.centerLocationLayout.visibility = View.GONE
                    areaPanel?.setPointInfo(pageInfo.distance, pageInfo.title)
                    areaPanel?.show()
                })
                channel<Any>("dismissPage").observe(this@CheckNearBikeActivity, Observer {
                    binding.centerLocationLayout.visibility = View.VISIBLE
                    areaPanel?.hide()
                    appointmentPanel?.dismiss()
                })
                channel<Any>("setPButton").observe(this@CheckNearBikeActivity, Observer {
                    // true hides the change-area button and false shows it.
                    binding.changeAreaButton.visibility = if (it as Boolean) View.GONE else View.VISIBLE
                })
                channel<Any>("REQUEST_APPOINTMENT").observe(this@CheckNearBikeActivity, Observer {
                    // Reserving uses justPop true. The two cancel channels differ only in the
                    // justPop value they pass.
                    appointOrCancelBike(this@CheckNearBikeActivity, true, it as Int, true)
                })
                channel<Any>("REQUEST_CANCEL_APPOINTMENT_NO_CASE").observe(this@CheckNearBikeActivity, Observer { bikeId ->
                    appointOrCancelBike(this@CheckNearBikeActivity, false, bikeId as Int, false)
                })
                channel<Any>("REQUEST_CANCEL_APPOINTMENT").observe(this@CheckNearBikeActivity, Observer {
                    appointOrCancelBike(this@CheckNearBikeActivity, false, it as Int, true)
                })
                channel<Any>("WHISTLE_FIND_BIKE").observe(this@CheckNearBikeActivity, Observer {
                    viewModel.findBikeAndWhistle()
                })
                channel<Any>("APPOINTMENT_COUNT_DOWN_STOP_NOTIFICATION").observe(this@CheckNearBikeActivity, Observer {
                    // The expiry notification is posted only while the app is not in the
                    // foreground.
                    if (ScreenUtils.isInForeground.not()) {
                        AndroidUtils.showReservationExpiredNotification(this@CheckNearBikeActivity)
                    }
                })
                channel<Any>("REQUEST_APPOINTMENT_PRICE_RULE").observe(this@CheckNearBikeActivity, Observer {
                    // Stores the bike id first, because the price-rule request works on
                    // viewModel.bikeId. The flag says whether the confirm dialog shows its
                    // appointment button.
                    viewModel.bikeId = it as Int
                    viewModel.getReservationPriceRule(true)
                })
                channel<Any>("REQUEST_APPOINTMENT_PRICE_RULE_NO_APPOINTMENT_BUTTON").observe(this@CheckNearBikeActivity, Observer {
                    viewModel.bikeId = it as Int
                    viewModel.getReservationPriceRule(false)
                })
                channel<Any>("REQUEST_QUERY_ORDER_STATUS").observe(this@CheckNearBikeActivity, Observer {
                    viewModel.queryOrderStatus(true)
                })
                channel<Any>("APPOINTMENT_ORDER_FINISH").observe(this@CheckNearBikeActivity, Observer {
                    // Clears the session flag before the reset, so later bike details take the
                    // unreserved branch. The three -1 requests that follow match
                    // registerOrderListeners.
                    AppSession.isAppointing = false

                    OrderListenerRegistry.get(this@CheckNearBikeActivity).request(-1, DispatchingListener(this@CheckNearBikeActivity, 3))
                    BusinessAreaCache.get(this@CheckNearBikeActivity).request(-1, ContractListener(-1, 2, this@CheckNearBikeActivity))
                    ReturnAreaCache.getInstance(this@CheckNearBikeActivity).loadAreas(-1, ContractListener(-1, 2, this@CheckNearBikeActivity))
                    resetAppointmentUi(this@CheckNearBikeActivity, false)
                })
            }
        }
    }

    /**
     * If the rotation is already running, the method returns at once and the other animators are
     * left alone. Otherwise it starts the rotation, restarts the center animator from the
     * beginning, creates the bottom animator and ends it if it is running (it is never started
     * here), and attaches an AnimatorEndListener to the center animator.
     */
    fun startRefreshAnimation() {
        if (refreshRotateAnimator == null) {
            refreshRotateAnimator = AnimatorUtils.createRotateAnimator(binding.refreshImageView)
        }
        if (refreshRotateAnimator!!.isRunning) {
            return
        }
        refreshRotateAnimator?.start()
        if (refreshCenterAnimator == null) {
            refreshCenterAnimator = AnimatorUtils.createRefreshAnimator(binding.refreshCenterImageView, binding.bottomLineImageView)
        }
        if (refreshCenterAnimator != null && refreshCenterAnimator?.isRunning == true) {
            refreshCenterAnimator?.end()
        }
        refreshCenterAnimator?.start()
        if (refreshBottomAnimator == null) {
            refreshBottomAnimator = AnimatorUtils.createCenterAnimator(binding.refreshCenterImageView)
        }
        if (refreshBottomAnimator!!.isRunning) {
            refreshBottomAnimator?.end()
        }
        refreshCenterAnimator?.addListener(AnimatorEndListener(this))
    }

    fun dismissLoadingDialog() {
        loadingDialog2?.dismiss()
    }

    /**
     * The map view is destroyed before super.onDestroy(). Afterwards the named request channels
     * are removed from the bus.
     */
    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
        LiveDataBus.Holder.instance.apply {
            remove("REQUEST_APPOINTMENT")
            remove("REQUEST_CANCEL_APPOINTMENT_NO_CASE")
            remove("REQUEST_CANCEL_APPOINTMENT")
            remove("APPOINTMENT_COUNT_DOWN_STOP_NOTIFICATION")
            remove("WHISTLE_FIND_BIKE")
            remove("REQUEST_APPOINTMENT_PRICE_RULE")
            remove("REQUEST_APPOINTMENT_PRICE_RULE_NO_APPOINTMENT_BUTTON")
            remove("REQUEST_QUERY_ORDER_STATUS")
            remove("APPOINTMENT_ORDER_FINISH")
        }
    }

    /**
     * A marker selected through the map controller is handled exactly like a tap.
     */
    override fun onMarkerSelected(marker: Marker) {
        onMarkerClick(marker)
    }

    /**
     * Acts only in near-bike mode. The marker is stored even when its object is not a MarkerBean.
     * With a MarkerBean, its bikeId is stored and the details load, which feeds the bikeDetails
     * observer.
     */
    override fun onMarkerClick(marker: Marker?) {
        if (viewModel.isNearBikeMode) {
            viewModel.clickedMarker = marker
            (marker?.`object` as? MarkerBean).also {
                if (it != null) {
                    viewModel.bikeId = it.bikeId
                    viewModel.loadBikeDetails()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Location updates stop while the screen is paused and restart in onResume with an
        // interval argument of 2000L.
        LocationHelper2.InstanceHolder.instance.stopLocation()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        LocationHelper2.InstanceHolder.instance.startLocation(2000L)
        binding.mapView.onResume()
        // A panel in state 2 re-queries the order status on every resume, before the location
        // check below.
        if (appointmentPanel?.getState() == 2) {
            viewModel.queryOrderStatus(false)
        }
        // Without a cached location, nothing more is reloaded on resume.
        if (ScreenUtils.location?.latLng == null) {
            return
        }
        // The state-based reload runs only in near-bike mode with no active reservation in the
        // session.
        if (viewModel.isNearBikeMode && !AppSession.isAppointing) {
            when (appointmentPanel?.getState()) {
                0 -> {
                    if (!AuditUtils.isAuditing()) {
                        if (viewModel.isNearBikeMode) {
                            viewModel.loadNearBikes()
                        } else {
                            if (areaPanel?.isShowing != true) {
                                viewModel.loadNearPoints()
                            }
                        }
                    }
                }
                1 -> {
                    // State 1 registers the order and area listeners again if the map controller
                    // reports that areas are not loaded.
                    if (!mapPresenter?.isAreaLoaded()!!) {
                        registerOrderListeners(this)
                    }
                }
                // States 2 and 3 with no active reservation mean the panel is out of date. The
                // panel is closed, the center marker comes back, and outside audit mode the
                // overlays, route and bike markers are cleared before the center data reloads.
                2, 3 -> {
                    appointmentPanel?.dismiss()
                    mapPresenter?.showCenterMarker()
                    BusinessAreaCache.get(this).request(-1, ContractListener(-1, 2, this))
                    if (!AuditUtils.isAuditing()) {
                        mapPresenter?.clearOverlays()
                        mapPresenter?.clearRoute()
                        ReturnAreaCache.getInstance(this@CheckNearBikeActivity).loadAreas(-1, ContractListener(-1, 2, this@CheckNearBikeActivity))
                        OrderListenerRegistry.get(this@CheckNearBikeActivity).request(-1, DispatchingListener(this@CheckNearBikeActivity, 3))
                        binding.centerLocationLayout.visibility = View.VISIBLE
                        binding.changeAreaButton.visibility = View.VISIBLE
                        mapPresenter?.clearBikeMarkers()
                        viewModel.loadCenterData()
                    }
                }
            }
        }
    }

    /**
     * Tracks the map's center position. Only the first report triggers a center-data load.
     */
    override fun onLocationChanged(location: LatLng, isFirst: Boolean) {
        viewModel.centerLatLng = location
        if (isFirst) {
            viewModel.loadCenterData()
        }
    }

    /**
     * Tracks the user's position. Only the first fix triggers a load, of nearby bikes or nearby
     * points depending on the mode.
     */
    override fun onLocationReached(location: LatLng, isFirst: Boolean) {
        viewModel.currentLatLng = location
        if (isFirst) {
            if (viewModel.isNearBikeMode) {
                viewModel.loadNearBikes()
            } else {
                viewModel.loadNearPoints()
            }
        }
    }

    /**
     * For a user without a token, guest data reloads on every location update.
     */
    override fun onLocationChanged(locationInfo: LocationConfig) {
        viewModel.currentLatLng = locationInfo.latLng
        if (AppUtils.token.isNullOrEmpty()) {
            viewModel.loadGuestData()
        }
    }

    /**
     * Makes sure the panel exists, then hides it and brings back the change-area button and the
     * center-location layout.
     */
    override fun onClearArea() {
        if (appointmentPanel == null) {
            initAppointmentView()
        }
        appointmentPanel?.dismiss()
        binding.changeAreaButton.visibility = View.VISIBLE
        binding.centerLocationLayout.visibility = View.VISIBLE
    }

    /**
     * Debounces the back button with a time stored as a tag on the view. A click more than 1000 ms
     * after the last accepted one finishes the activity. For example, if a click is accepted at
     * 5000, a click at 5800 is ignored and one at 6001 is accepted. With no tag yet, the last time
     * counts as 0, so the first click is always accepted.
     */
    class BackClickListener(
        private val view: View,
        private val activity: CheckNearBikeActivity
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val viewClickTag = R.id.view_click_tag
            val tag = view.getTag(viewClickTag)
            val lastClickTime = tag as? Long ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 1000) {
                activity.finish()
                view.setTag(viewClickTag, currentTimeMillis)
            }
        }
    }

    object Launcher {
        /**
         * A null context does nothing. A context that is not an Activity needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(bikeType: Int, context: Context?) {
            if (context == null) {
                return
            }
            val bundle = Bundle().apply {
                putInt("bikeType", bikeType)
            }
            val intent = Intent(context, CheckNearBikeActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtras(bundle)
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }

    companion object {

        /**
         * Always stores bikeId first. A reservation uses currentLatLng, falls back to the cached
         * location, and keeps the old coordinates if both are null. A cancel runs only when an
         * order number exists; it sets both coordinates to -1.0 before cancelOrder(justPop).
         */
        fun appointOrCancelBike(activity: CheckNearBikeActivity, isAppointment: Boolean, bikeId: Int, justPop: Boolean) {
            activity.viewModel.bikeId = bikeId
            if (isAppointment) {
                activity.viewModel.also { vm ->
                    val latLng = vm.currentLatLng ?: ScreenUtils.location?.latLng
                    if (latLng != null) {
                        vm.longitude = latLng.longitude
                        vm.latitude = latLng.latitude
                    }
                    vm.appointmentBike()
                }
            } else {
                val orderNo = activity.viewModel.orderNo
                if (!orderNo.isNullOrEmpty()) {
                    activity.viewModel.also {
                        it.latitude = -1.0
                        it.longitude = -1.0
                        it.cancelOrder(justPop)
                    }
                }
            }
        }

        /**
         * Restores the browsing UI after a reservation ends. With a known current position, it
         * clears bike markers, overlays and the route and reloads nearby bikes, animating there
         * unless the panel is in state 0. Without a position, it asks the map controller for a
         * location. It then hides and resets the panel and the unpaid-cancel button and turns bike
         * and area loading back on.
         */
        fun resetAppointmentUi(activity: CheckNearBikeActivity, withCenterLocation: Boolean) {
            if (activity.appointmentPanel == null) {
                activity.initAppointmentView()
            }
            if (activity.viewModel.currentLatLng != null) {
                if (activity.appointmentPanel?.getState() != 0) {
                    activity.mapPresenter?.animateTo(activity.viewModel.currentLatLng!!)
                }
                activity.mapPresenter?.clearBikeMarkers()
                activity.mapPresenter?.clearOverlays()
                activity.mapPresenter?.clearRoute()
                activity.viewModel.loadNearBikes()
            } else {
                activity.mapPresenter?.requestLocation()
            }
            activity.binding.centerLocationLayout.visibility = View.VISIBLE
            activity.binding.changeAreaButton.visibility = View.VISIBLE
            activity.appointmentPanel?.dismiss()
            activity.appointmentPanel?.reset()
            activity.binding.appointmentUnpaidCancel.visibility = View.GONE
            activity.mapPresenter?.showCenterMarker()
            activity.mapPresenter?.loadBikeEnabled = true
            activity.mapPresenter?.loadAreaEnabled = true
            activity.mapPresenter?.clearOverlays()
            if (withCenterLocation && CommonUtils.hasItems(ScreenUtils.pendingList)) {
                activity.viewModel
                CommonUtils.hasItems(ScreenUtils.pendingList)
            }
        }

        /**
         * Requests dispatch, business-area and return-area data with area id -1. The reserved
         * branch of the bikeDetails observer makes the same three requests with the bike's
         * operateAreaId.
         */
        fun registerOrderListeners(activity: CheckNearBikeActivity) {
            OrderListenerRegistry.get(activity).request(-1, DispatchingListener(activity, 3))
            BusinessAreaCache.get(activity).request(-1, ContractListener(-1, 2, activity))
            ReturnAreaCache.getInstance(activity).loadAreas(-1, ContractListener(-1, 2, activity))
        }
    }
}
