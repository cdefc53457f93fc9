/*
 * Shows a map of nearby bikes with a bottom card for one selected bike, from which the user can
 * reserve it, cancel the reservation, navigate to it, sound its whistle or open the scanner.
 * initData reads the launch extras and builds the map controller and the presenter. It then starts
 * the area and bike searches at once, or, when there is no current location, sets
 * waitingForLocation so that the first onResume that has a location runs them. The presenter
 * reports back through the NearBikeView callbacks, and it reads orderNo, plateNo and bikeId back
 * through getCityName, getAreaCode and getBikeId2. As the reservation state changes, the activity
 * flips the controller's suppressClicks and cameraFree flags and its selectedMarker, and it keeps
 * at most one AppointmentCountDownTimer, which drives the button text and cancels the reservation
 * when it runs out.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.amap.api.maps.CameraUpdateFactory
import androidx.camera.camera2.internal.MultiKindRunnable
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse
import com.dalribex.mebikeapp.databinding.ActivityNearBikeBinding
import com.dalribex.mebikeapp.dialog.RouteLoadingDialog
import com.dalribex.mebikeapp.util.NoLocationUtils
import com.velnono.common.CommonApplication
import com.velnono.common.map.LocationConfig
import com.velnono.common.project.ui.dialog.SelectMapDialog
import com.velnono.common.utils.PermissionStaticHelper
import com.mmuu.travel.client.R
import com.umeng.analytics.MobclickAgent
import app.map.AreaListener
import app.map.MapUtils
import app.map.MarkerClickListener
import app.navigation.AnimatorUtils
import app.navigation.DensityUtils
import app.navigation.IntentNavigator
import app.navigation.StatusBarUtils
import app.net.ApiRequest
import app.util2.AppUtils
import screen.ScreenUtils
import mapevent.MapEventListener
import app.wellelor.AreaNotifier
import java.util.Observable
import java.util.Observer

/**
 * 附近单车地图界面：地图展示 + 底部卡片，用于单车详情、导航、预约。
 */
class NearBikeActivity : BaseActivity(), NearBikeView, MarkerClickListener, AreaListener, Observer,
    MapEventListener,NearBikeMapController.CenterLocationListener {
    /**
     * Lateinit, assigned first thing in initData; AppointmentCountDownTimer also writes through
     * it, so no timer may start before initData.
     */
    lateinit var binding: ActivityNearBikeBinding

    // 预约倒计时
    private var appointmentTimer: AppointmentCountDownTimer? = null

    // P层
    private var presenter: NearBikePresenter? = null

    // 地图操作工具类
    private var mapHelper: NearBikeMapController? = null

    // 单车ID
    private var bikeId = 0

    // 加载中弹窗
    private var loadingDialog: RouteLoadingDialog? = null

    // 车辆中心点（导航终点）
    private var latitude = 0.0
    private var longitude = 0.0

    // 车辆编号
    private var plateNo: String? = null

    // 用户订单号
    private var orderNo: String? = null

    /**
     * Set only by showReservedBike; onMarkerClick shows this cached value again instead of
     * querying when the presenter reports an order.
     */
    private var bikeDetails: BikeDetailsResponse.DataBean? = null

    /**
     * A value of 5 selects personalCarFlag 2 and scan mode 5. Any non-zero value makes every
     * onResume query the order status.
     */
    private var intentType:Int = 0

    /**
     * Passed on unchanged to IntentNavigator.openScan.
     */
    private var otherBundle:Bundle? = null

    /**
     * Stays 0 when the launch intent lacks the extra; getProdId returns it.
     */
    private var productId:Long = 0

    private var colorId:Int = 0

    /**
     * Set once in initData: 2 when intentType is 5, otherwise 1.
     */
    private var personalCarFlag = 0

    /**
     * True only between an initData that found no location and the first onResume that has one, so
     * the deferred searches run once.
     */
    private var waitingForLocation = false

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityNearBikeBinding.bind(findViewById(R.id.parentView))
        orderNo = intent.getStringExtra("orderNo")
        intentType = intent.getIntExtra("intentType",0)
        otherBundle = intent.getBundleExtra("otherBundle")
        productId = intent.getLongExtra("productId",0)
        colorId = intent.getIntExtra("colorId",0)
        // The map view is created with the saved state before the controller wraps it. Its resume
        // and pause go through mapHelper in onResume and onPause.
        binding.mapView.onCreate(savedInstanceState)
        // Must exist before initView, which sets the controller's padding, centre and listeners.
        mapHelper = NearBikeMapController(binding.mapView, this,intentType)
        binding.nearBikeToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        initView()
        // The starting coordinates come from the cached location and stay null when there is none;
        // onResume and onCenterChanged overwrite them later.
        presenter = NearBikePresenter(this, this).apply {
            this.nearBikeView=this@NearBikeActivity
            this.latitude= ScreenUtils.currentLocation?.latLng?.latitude
            this.longitude= ScreenUtils.currentLocation?.latLng?.longitude
            host = NearBikeHost(this@NearBikeActivity)
        }
        personalCarFlag = if(intentType == 5){
            2
        }else{
            1
        }
        // Either the location or its latLng may be missing; both cases defer the searches.
        if (ScreenUtils.currentLocation == null || ScreenUtils.currentLocation?.latLng==null){
            // NoLocationUtils asks for the location permission; the searches run on the first
            // resume that has a location (onLocationReady).
            NoLocationUtils(this, this)
            waitingForLocation = true
        }else{
            // A location is already known, so the area and nearby-bike searches start now.
            presenter?.loadPersonWelleLor()
            presenter?.searchNearbyBikes()
        }
    }

    private fun initView() {
        binding.titleView.text = "查看附近专享车辆"
        binding.centerImageView.visibility = View.VISIBLE
        // These five views are exactly the ids handled in setViewClick.
        debounceClick(1, binding.appointmentImageView)
        debounceClick(1, binding.navigationImageView)
        debounceClick(1, binding.whistleImageView)
        debounceClick(1, binding.changeBikeImageView)
        debounceClick(1, binding.backButton)
        mapHelper?.apply {
            // The route padding is the card height plus 15 dp, so a route zoomed by the controller
            // stays clear of the card. For example, a 600 px card on a 3x screen gives 645 px.
            routePadding = DensityUtils.getViewHeight(binding.cardView) + DensityUtils.dpToPx(this@NearBikeActivity, 15f)
            ScreenUtils.currentLocation?.latLng?.let { mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(it)) }
            centerLatLng = ScreenUtils.currentLocation?.latLng
            zoomToRoute()
            mapClickListener = this@NearBikeActivity
            markerClickListener = this@NearBikeActivity
            routeListener = this@NearBikeActivity
            centerListener = this@NearBikeActivity
        }
        binding.changeBikeTitleTextView.text = "扫码取车"
    }
    override fun onResume() {
        super.onResume()
        mapHelper?.onResume()
        val latLng = ScreenUtils.currentLocation?.latLng
        // Handles the deferred start: it runs only the first time a location is available after
        // initData had none.
        if (waitingForLocation && latLng != null) {
            waitingForLocation = false
            presenter?.latitude = latLng.latitude
            presenter?.longitude = latLng.longitude
            presenter?.searchNearbyBikes()
            presenter?.loadPersonWelleLor()
            mapHelper?.apply {
                mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
                centerLatLng = latLng
            }
            // Called after centerLatLng is updated so the zoom uses the new centre.
            mapHelper?.zoomToRoute()
        }
        // getCityName returns orderNo. For a non-zero intentType with a non-empty order number,
        // the order status is posted again on every resume, and the result goes to
        // ProcessingOrderCallback.
        if (intentType != 0){
            presenter?.let { p ->
                val view = p.nearBikeView
                if (!TextUtils.isEmpty(view.getCityName())) {
                    p.host?.let { host ->
                        val orderNo = view.getCityName()
                        val handler = ProcessingOrderQueryCallback(p)
                        val map = hashMapOf("orderNo" to orderNo)
                        ApiRequest.postRequest(
                            host.context, "/pmall/order/status/v3", map, true,
                            ProcessingOrderCallback(handler, host), ProcessingOrderResponse::class.java
                        )
                    }
                }
            }
        }
        // Re-added on every resume. java.util.Observable ignores an observer that is already
        // registered, and only onDestroy removes it, so area notices still arrive while paused.
        AreaNotifier.getInstance().addObserver(this)
    }

    override fun onPause() {
        super.onPause()
        mapHelper?.onPause()
    }

    override fun setViewClick(v: View?) {
        when(v?.id){
            R.id.appointmentImageView ->{
                // 预约逻辑：已有预约则取消预约；未预约则提交预约
                val p = presenter
                // hasOrder true means cancel, false means reserve. When the presenter is null,
                // neither branch runs.
                if (p?.hasOrder == true) {
                    p.cancelReservation()
                } else if (p?.hasOrder == false) {
                    val host = p.host
                    if (host != null) {
                        val view = p.nearBikeView
                        // getAreaCode returns the plateNo cached by showBikeDetail, or "" before
                        // any detail was shown.
                        val plateNo = view.getAreaCode()
                        val orderNo = view.getCityName()
                        val callback = CallbackDispatcher(20, p)
                        val map = mutableMapOf<String, Any?>()
                        map["orderNo"] = orderNo
                        map["plateNo"] = plateNo
                        // Posts the order number and plate number to the reserve endpoint;
                        // SubmitOrderCallback handles the reply.
                        ApiRequest.postRequest(
                            host.context, "/pmall/bike/reserve/v3", map, true,
                            SubmitOrderCallback(callback, host), SubmitOrderResponse::class.java
                        )
                    }
                }
            }
            R.id.navigationImageView ->{
                // 打开导航选择弹窗
                SelectMapDialog.show(this, this.supportFragmentManager, longitude, latitude)
            }
            R.id.whistleImageView ->{
                // 鸣笛
                presenter?.let { p ->
                    p.host?.sendBoxInstruct("C", p.nearBikeView.getBikeId2(), null, null, true, SendBoxInstructCallback(p))
                }
            }
            R.id.changeBikeImageView ->{
                val map = mutableMapOf<String, Any>()
                val userId = AppUtils.userId
                // The analytics event carries userId only when it is non-zero; otherwise the map
                // is empty.
                if (userId != 0)
                    map["userId"] = userId
                MobclickAgent.onEventObject(CommonApplication.getInstance(), "showScanVC_4", map)
                // 跳转扫码
                if (intentType == 5){
                    IntentNavigator.openScan(this, 5,otherBundle)
                }else {
                    IntentNavigator.openScan(this, 4,otherBundle)
                }
            }
            R.id.backButton ->{
                finish()
            }
            else -> {}
        }
    }

    /**
     * Dismisses any loading dialog and hides the centre pin while no location is available.
     */
    fun onNoLocation() {
        onBikeDetailError()
        binding.centerImageView.visibility = View.GONE
    }

    /**
     * The marker's object must be a MarkerBean. A null marker or any other object throws, the
     * catch swallows it, and bikeId keeps its old value. With no order the details are queried;
     * otherwise the cached bikeDetails are shown again, and nothing appears if they are null.
     */
    override fun onMarkerClick(marker: Marker?) {
        try {
            bikeId = (marker?.`object` as MarkerBean).bikeId
            if (presenter?.hasOrder == false){
                presenter?.queryBikeDetails()
            }else{
                showBikeDetail(bikeDetails)
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Returns the cached plate number, read when a reservation is submitted.
     */
    override fun getAreaCode(): String {
        return plateNo ?: ""
    }


    override fun getBikeId2(): Int {
        return bikeId
    }

    /**
     * Returns the order number from the launch intent, or "" when absent; the order status query
     * and the reservation post both read it.
     */
    override fun getCityName(): String {
        return orderNo ?: ""
    }

    override fun getPersonalCarFlag(): Int {
        return personalCarFlag
    }

    override fun getProdId(): Long {
        return productId
    }

    override fun getColorId(): Int {
        return colorId
    }

    /**
     * Reacts only to AreaNotifier; notices from any other Observable are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        // 收到 AreaNotifier 的通知时刷新运营区域
        if (o === AreaNotifier.getInstance()) {
            presenter?.loadPersonWelleLor()
        }
    }

    /**
     * Returns to the no-order state: default button texts, no timer, clicks enabled, camera free.
     */
    override fun refreshOrderState() {
        binding.appointmentTextView.text = "预约"
        binding.appointmentIntroduceTextView.text = "可锁定车辆1小时"
        resetTimer()
        mapHelper?.apply {
            suppressClicks = false
            cameraFree = true
            // The marker is captured here, so it is still handled after onClearArea (the
            // activity's showCard) resets the controller's selection.
            selectedMarker?.apply {
                mapClickListener?.onClearArea()
                hideInfoWindow()
                // Markers in the controller's marker map only lose their selected icon. A marker
                // drawn separately for a reserved bike is destroyed.
                if (markers.containsValue(this)) {
                    // 使用未选中图标
                    setIcon(MapUtils.getBitmapDescriptor(R.mipmap.bike_marker_icon))
                } else {
                    this.destroy()
                }
            }
        }
    }

    override fun addBikeMarker(remainSecond: Int, bikeMarker: MarkerBean, bean: BikeDetailsResponse.DataBean) {
        showReservedBike(remainSecond, bikeMarker, bean)
    }

    /**
     * time is in seconds; for example, 3600 gives a 3,600,000 ms countdown. Clicks are suppressed
     * first so the user cannot select another bike.
     */
    fun showReservedBike(time: Int, markerBean: MarkerBean, details: BikeDetailsResponse.DataBean?) {
        bikeDetails = details
        mapHelper?.suppressClicks = true
        startTimer(time * 1000L)
        val marker: Marker? = mapHelper?.findMarkerById(markerBean.bikeId)
        // A reserved bike that is already on the map is selected only while the card is hidden, so
        // an open card is not animated in again.
        if (marker != null) {
            if (binding.cardView.visibility == View.GONE) {
                mapHelper?.onMarkerSelected(marker)
            }
        } else {
            // 预约车辆不在当前标记中时，单独绘制选中标记
            mapHelper?.apply {
                val oldMarker = selectedMarker
                // Destroys a previous separately drawn marker so at most one extra marker exists;
                // markers that belong to the marker map are left alone.
                if (oldMarker != null && !markers.containsValue(oldMarker)) {
                    selectedMarker!!.destroy()
                    resetSelectedMarker()
                }
                val newMarker = mapView.addMarker(
                    LatLng(markerBean.latitude, markerBean.longitude),
                    R.mipmap.bike_marker_select_icon,
                    true
                )
                selectedMarker = newMarker
                if (newMarker != null) {
                    newMarker.`object` = markerBean
                    newMarker.setToTop()
                    suppressClicks = true
                    // Sends the new marker through onMarkerClick, which sets bikeId from
                    // markerBean. With no order it queries details; otherwise it shows the
                    // bikeDetails stored above.
                    markerClickListener?.onMarkerClick(newMarker)
                }
            }
        }
    }

    /**
     * Restores an order in progress: it starts the countdown from the remaining seconds and locks
     * clicks and the camera.
     */
    override fun showProcessingOrder(time: Int, bikeId: Int) {
        val marker: Marker? = mapHelper?.findMarkerById(bikeId)
        startTimer(time * 1000L)
        mapHelper?.apply {
            suppressClicks = true
            cameraFree = false
        }
        // 如果查询到订单绑定的车辆 在地图上表示出来，如果没有就查询车辆详情
        if (marker != null) {
            if (binding.cardView.visibility == View.GONE) {
                // 卡片未显示时，选中车辆并展示卡片
                mapHelper?.onMarkerSelected(marker)
            }
        }else{
            // Stored so getBikeId2 returns the order's bike when its details are queried.
            this.bikeId = bikeId
            presenter?.queryBikeDetails()
        }
    }

    override fun showNearbyBikes(bikeList: ArrayList<MarkerBean>) {
        mapHelper?.let { controller ->
            // MultiKindRunnable kind 26 (its NearBikeMapController branch) redraws the markers on the
            // map thread.
            binding.mapView.post(MultiKindRunnable(26, controller, bikeList))
        }
    }

    /**
     * Null details are ignored. The card slides up from an offset of screen height minus card
     * height; for example, a 2000 px screen and a 600 px card start it 1400 px down.
     */
    override fun showBikeDetail(datum: BikeDetailsResponse.DataBean?) {
        if (null != datum) {
            // 卡片可见（滑入动画）
            AnimatorUtils.translateView(
                binding.cardView,
                200,
                ScreenUtils.getScreenSize()[1] - DensityUtils.getViewHeight(
                    binding.cardView
                ).toFloat(),
                0f
            )
            binding.cardView.visibility = View.VISIBLE
            plateNo = datum.plateNo
            binding.introduceTextView.text = "车辆编号：" + datum.plateNo
            binding.batteryTextView.text = datum.batteryLevel.toString() + "%"
            // 根据电量更新电池图标
            if (datum.batteryLevel < 30) {
                binding.batteryIcon.setImageResource(R.mipmap.battery_red_icon)
            } else if (datum.batteryLevel < 70) {
                binding.batteryIcon.setImageResource(R.mipmap.battery_yellow_icon)
            } else {
                binding.batteryIcon.setImageResource(R.mipmap.battery_green_icon)
            }
            // 绘制从用户位置到车辆位置的导航路线
            mapHelper?.let {
                // The route is drawn only when a selected marker with a position exists, from the
                // controller's centre to that marker.
                if (it.selectedMarker != null && it.selectedMarker!!.position != null) {
                    it.selectedMarker!!
                        .setIcon(MapUtils.getBitmapDescriptor(R.mipmap.bike_marker_select_icon))
                    val userLatLonPoint = LatLonPoint(
                        it.centerLatLng!!.latitude,
                        it.centerLatLng!!.longitude
                    )
                    val bikeLatLonPoint = LatLonPoint(
                        it.selectedMarker!!.position.latitude,
                        it.selectedMarker!!.position.longitude
                    )
                    it.mapView.searchRoute(
                        4, userLatLonPoint,
                        bikeLatLonPoint, false
                    )
                }

            }
            // 解析车辆中心点（导航终点）
            if (null != datum.centerLocation && datum.centerLocation.size > 1) {
                latitude = datum.centerLocation[0]
                longitude = datum.centerLocation[1]
            }
        }
    }

    override fun onBikeDetailError() {
        if (loadingDialog != null && loadingDialog!!.isShowing()) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * The dialog is created lazily once and reused; show is skipped when it is already visible.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = RouteLoadingDialog(this)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    /**
     * Locks marker clicks and the camera while an order is shown.
     */
    override fun showOrderInfo() {
        mapHelper?.apply {
            suppressClicks = true
            cameraFree = false
        }
    }

    /**
     * Converts seconds to milliseconds and restarts the countdown.
     */
    override fun setRemainSecond(remainSecond: Int) {
        startTimer(remainSecond * 1000L)
    }

    override fun onOrderCancelled() {
        refreshOrderState()
    }

    /**
     * Same locking as showOrderInfo, plus the countdown for the reservation just made.
     */
    fun onReserveSuccess(time: Int) {
        mapHelper?.apply {
            suppressClicks = true
            cameraFree = false
        }
        startTimer(time * 1000L)
    }

    /**
     * The same area list draws both the polygons and the polylines, each with -1.
     */
    override fun showPersonAreas(allowed: MutableList<AreaResponse.DataBean.AreaVosBean>?) {
        mapHelper?.showForbiddenPolygons(-1, allowed)
        mapHelper?.showForbiddenPolylines(-1, allowed)
    }

    /**
     * Clearing the area hides the card through showCard.
     */
    override fun onClearArea() {
        showCard()
    }

    /**
     * Despite its name, slides the card down by screen height minus card height and sets it GONE
     * only when the animation ends. Button texts are reset only when there is no order, and the
     * controller's selection is cleared.
     */
    fun showCard() {
        // 卡片滑出动画，结束后隐藏卡片
        AnimatorUtils.translateView(
            binding.cardView,
            200,
            0f,
            (ScreenUtils.getScreenSize()[1] - DensityUtils.getViewHeight(binding.cardView)).toFloat()
        ).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.cardView.visibility = View.GONE
            }
        })
        if (presenter?.hasOrder == false) {
            binding.appointmentTextView.text = "预约"
            binding.appointmentIntroduceTextView.text = "可锁定车辆1小时"
        }
        binding.centerImageView.visibility = View.VISIBLE
        mapHelper?.resetSelectedMarker()
    }

    /**
     * 重置预约倒计时与按钮文案
     */
    private fun resetTimer() {
        appointmentTimer?.cancel()
        appointmentTimer = null
        binding.appointmentTextView.text = "预约"
        binding.appointmentIntroduceTextView.text = "可锁定车辆1小时"
    }

    /**
     * 启动预约倒计时，并更新预约按钮为“取消预约”
     */
    private fun startTimer(time: Long) {
        // Any running timer is cancelled, and a new one starts with the given duration.
        appointmentTimer?.cancel()
        // A fresh timer each time, because a CountDownTimer cannot be restarted with a new
        // duration.
        appointmentTimer = AppointmentCountDownTimer(time, this)
        appointmentTimer?.start()
        binding.appointmentTextView.text = "取消预约"
    }

    /**
     * 预约倒计时定时器
     */
    private class AppointmentCountDownTimer(
        millisInFuture: Long,
        private val activity: NearBikeActivity
    ) : CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {
        override fun onTick(millisUntilFinished: Long) {
            // 计算剩余分钟，最少 1 分钟显示
            var min = millisUntilFinished / 1000 / 60
            // Whole minutes are truncated; for example, 125,000 ms shows 2, and 59,000 ms gives 0,
            // which is shown as 1.
            if (min < 1) min = 1
            activity.binding.appointmentIntroduceTextView.text = "$min 分钟后自动取消"
        }

        override fun onFinish() {
            // 预约到期自动取消订单并回到初始状态
            activity.resetTimer()
            // The timer is dropped before the cancel request, so the refresh that follows a cancel
            // finds no timer to stop.
            activity.presenter?.cancelReservation()
        }
    }

    /**
     * The timer is cancelled so onFinish cannot request a cancel after the page is gone, and the
     * observer added in onResume is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放地图资源，取消订阅
        appointmentTimer?.cancel()
        appointmentTimer = null
        mapHelper?.destroy2()
        AreaNotifier.getInstance().deleteObserver(this)
    }

    object NearBikeLauncher{
        fun start2(
            activity: FragmentActivity,
            orderNo: String? = "",
            otherBundle: Bundle?,
            intentType: Int = 0,
            productId: Long? = 0,
            colorId: Int? =0
        ) {
            // Without location permission the page is not opened at all.
            if (!PermissionStaticHelper.checkLocationPermission(activity)){
                return
            }
            val intent = Intent(activity, NearBikeActivity::class.java).apply {
                putExtra("orderNo", orderNo)
                putExtra("otherBundle",otherBundle)
                putExtra("intentType",intentType)
                putExtra("productId", productId)
                putExtra("colorId", colorId)
            }
            activity.startActivity(intent)
        }

        /** Opens the page for an existing order; colorId stays 0. */
        fun startWithDefaults(activity: FragmentActivity, orderNo: String?, otherBundle: Bundle?, intentType: Int, productId: Long = 0) {
            start2(activity, orderNo, otherBundle, intentType, productId, 0)
        }

        /**
         * An Int product id is widened to Long; colorId is always 0 here too.
         */
        fun startWithDefaults(activity: FragmentActivity, orderNo: String?, otherBundle: Bundle?, intentType: Int, productId: Int) {
            start2(activity, orderNo, otherBundle, intentType, productId.toLong(), 0)
        }
    }

    companion object{
        const val DEFAULT_INT = 0
    }

    override fun getLayoutResId(): Int = R.layout.activity_near_bike

    /**
     * Ignored; the presenter is created in initData.
     */
    override fun setPresenter(presenter: Any) {}

    /** Zooms the map to the given level (the presenter asks for it when it centres on a bike). */
    override fun setZoom(zoom: Int) {
        binding.mapView.map.moveCamera(CameraUpdateFactory.zoomTo(zoom.toFloat()))
    }

    /**
     * The float zoom is truncated; for example, 16.7 returns 16.
     */
    override fun getZoomLevel(): Int {
        return binding.mapView.map.cameraPosition.zoom.toInt()
    }

    override fun onCenterChanged(
        location: LocationConfig,
        cameraChange: Boolean
    ) {
        // The presenter's coordinates follow every centre change, but a new nearby search runs
        // only when the camera moved.
        presenter?.latitude = location.latLng?.latitude
        presenter?.longitude = location.latLng?.longitude
        if (cameraChange) {
            presenter?.searchNearbyBikes()
        }
    }
}
