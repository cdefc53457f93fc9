/*
 * Backs a map screen that shows nearby bikes, parking points, and return and no-parking areas, and
 * that runs a bike appointment from order check to cancel. The screen sets the position, mode and
 * bike fields, then calls a load method. Each load launches a coroutine on viewModelScope, calls a
 * repository and publishes the result to a MutableLiveData. One-off steps are sent as event-name
 * strings on navigationEvent. Every response is handled the same way: code 200 is success, -3
 * opens the start screen, and any other code with a message is reported. bikeId, orderNo, the
 * taken position, remainSeconds and RidingState.isRiding pass from checkOrderStatus and
 * appointmentBike into getBikeDetails, so those calls must come before the details load that uses
 * them.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.api.repository.BikeRepository
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.api.repository.area.AreaRepository
import com.dalribex.mebikeapp.data.entity.SubmitOrderEntity
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse
import com.dalribex.mebikeapp.data.response.main.ConfirmAppointmentResponse
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.velnono.common.CommonApplication
import com.velnono.common.data.BikeTypeEnum
import com.velnono.common.data.BoxInstructEnum
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import com.velnono.network.retrofit.data.NetResult
import com.mmuu.travel.client.R
import app.image.ImageLoader
import kotlinx.coroutines.launch
import util.reportResultMessage
import app.navigation.ResourceUtils
import session.RidingState
import screen.ScreenUtils
import app.util2.AppUtils
import app.util.CommonUtils

class CheckNearBikeViewModel : BaseViewModel() {

    // ==================== 模型字段 ====================
    var currentLatLng: LatLng? = null
    /**
     * Set to currentLatLng by searchNearBike and to the bike's centre by getBikeDetails;
     * searchReturnArea does nothing while it is null.
     */
    var centerLatLng: LatLng? = null
    var marker: Marker? = null
    /**
     * Sent with every bike, area and order request; starts as the car code.
     */
    var bikeType = BikeTypeEnum.CAR.code
    var autoRefresh = true
    /**
     * Passed unchanged to every search; 0 until the screen sets it.
     */
    var adCode: Int = 0
    /**
     * Overwritten from each bike-details response, then sent with the no-parking and return-area
     * queries.
     */
    var operateAreaId: Int = 0
    /**
     * Set from the order status; read by the details, appointment, whistle and price-rule
     * requests.
     */
    var bikeId: Int = 0
    /**
     * Set by checkOrderStatus or appointmentBike; cancelOrder requires it to be non-null.
     */
    var orderNo: String? = null
    /**
     * -1.0 means unset. getBikeDetails uses this pair only when both values differ from -1.0, and
     * resets both after it publishes details.
     */
    var takeUserLatitude = -1.0
    var takeUserLongitude = -1.0
    /**
     * Copied into the details timer while riding.
     */
    var remainSeconds: Int = 0
    /**
     * Written just before eventSubmitOrderFailure is posted, so an observer of that event can read
     * the code and message.
     */
    var lastErrorCode = -1
    var lastErrorMessage: String? = null
    /**
     * The last successful appointment response.
     */
    var submitOrder: SubmitOrderEntity? = null
    /**
     * The last non-null order status; processingOrder reads it live.
     */
    var orderData: ProcessingOrderResponse.DataBean? = null

    // ==================== Repository（私有属性，惰性加载）====================

    private val bikeRepository: BikeRepository by lazy { BikeRepository() }
    /**
     * The repositories are created on first access, not when the view model is built.
     */
    private val areaRepository: AreaRepository by lazy { AreaRepository() }
    private val orderRepository: OrderRepository by lazy { OrderRepository() }


    // ==================== Screen state and events read by CheckNearBikeActivity ====================

    /** True while the map shows bikes, false while it shows parking points (ChangeAreaClickListener). */
    var isNearBikeMode = true

    /** The bike marker last tapped, moved to the bike's exact position once its details arrive. */
    var clickedMarker: Marker? = null

    /** Position sent with an appointment; -1.0 when a cancel sends no position. */
    var latitude = -1.0
    var longitude = -1.0

    /** Zoom level reported by the map controller. */
    var mapLevel = 0

    var tipTitle: String? = null
    var tipContent: String? = null
    var tipMessage: String? = null

    /** The ride or appointment in progress, from the last order status query. */
    val processingOrder: ProcessingOrderResponse.DataBean?
        get() = orderData

    val openPageEvent: MutableLiveData<List<String>> = MutableLiveData()
    val refreshing: MutableLiveData<Boolean> = MutableLiveData()
    val unpaidEvent: MutableLiveData<Boolean> = MutableLiveData()
    val scrollEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val pointMarkers: MutableLiveData<List<MarkerBean>> = MutableLiveData()
    val loginSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val fenceMarkers: MutableLiveData<List<SearchReturnAreaListResponse>> = MutableLiveData()
    val refreshAreaEvent: MutableLiveData<Boolean> = MutableLiveData()
    val appointmentFinished: MutableLiveData<Boolean> = MutableLiveData()
    val confirmAppointment: MutableLiveData<ConfirmAppointmentResponse.ConfirmAppointmentData> = MutableLiveData()
    val areaList: MutableLiveData<List<MarkerBean>> = MutableLiveData()

    /** One-off screen events; the values are the event names (eventNavigate... and below). */
    val navigationEvent: MutableLiveData<String> = MutableLiveData()
    /** An unpaid ride order: the screen shows its order dialog. */
    val eventOrderDialog: String
        get() = eventNavigateNoPayOrderDialog
    val eventMainRefresh = "mainRefresh"
    val eventTipDialog = "tipDialog"
    val eventTip = "tip"
    /** A ride is in progress: the screen opens the riding page. */
    val eventRiding: String
        get() = eventNavigateMireBex
    /**
     * Read through a getter because eventNavigateAppointmentUnpaid is declared further down.
     * Property initializers run in order, so a plain initializer would copy that property before
     * it is set, giving null.
     */
    val eventUnpaidAppointment: String
        get() = eventNavigateAppointmentUnpaid
    /**
     * Also a getter for the same reason. cancelOrder posts the draw-area event on codes 105 and
     * 401.
     */
    val eventRefreshArea: String
        get() = eventNavigateDrawArea

    /**
     * Thin names used by the screen. Each one forwards to a business method below.
     */
    fun queryOrderStatus(isAppointmentChargeOrder: Boolean) = checkOrderStatus(isAppointmentChargeOrder)

    fun loadNearBikes() = searchNearBike()

    /**
     * Makes the same call as searchParkArea.
     */
    fun loadNearPoints() = searchPArea()

    fun searchParkArea() = searchPArea()

    fun loadBikeDetails() = getBikeDetails()

    /** Loads what the map centre needs: bikes in bike mode, return areas otherwise. */
    fun loadCenterData() {
        // In parking-point mode the centre loads return areas; searchReturnArea returns at once
        // while centerLatLng is null.
        if (isNearBikeMode) searchNearBike() else searchReturnArea()
    }

    /** Without a login only the bikes around are shown. */
    fun loadGuestData() = searchNearBike()

    // ==================== LiveData 事件列表 ====================

    val eventNavigateAppointmentUnpaid = "navigateAppointmentUnpaidPage"
    /**
     * Posted by checkOrderStatus when the order status is 200.
     */
    val eventNavigateMireBex = "navigateMireBexPage"
    /**
     * Posted for status 300 when the query was not flagged as an appointment charge.
     */
    val eventNavigateNoPayOrderDialog = "navigateNoPayOrderDoalog"
    val eventNavigateDrawArea = "navigateDrawArea"
    /**
     * Posted for any appointment response code other than 200 and -3, after lastErrorCode and
     * lastErrorMessage are stored.
     */
    val eventSubmitOrderFailure = "submitOrderFailure"
    val eventSubmitOrderSuccess = "submitOrderSuccess"
    /**
     * Posted by cancelOrder on codes 400 and 401.
     */
    val eventStopOrderInfoCountDown = "stopOrderInfoCountDownJob"

    // ==================== LiveData ====================

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to false when a search starts and to true when one of its responses returns.
     */
    val searchDone: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * searchNearBike and searchReturnArea fill it with the response's areaVos; searchPArea fills
     * it with the whole unfiltered list.
     */
    val returnAreas: MutableLiveData<List<SearchReturnAreaListResponse>> = MutableLiveData()
    val returnAreaMarkers: MutableLiveData<List<MarkerBean>> = MutableLiveData()
    /**
     * One marker per bike that has at least two centre coordinates.
     */
    val bikeMarkers: MutableLiveData<List<MarkerBean>> = MutableLiveData()
    /**
     * Posted by a successful ad-code fetch and by a successful cancel.
     */
    val successEvent: MutableLiveData<Boolean> = MutableLiveData()
    val failureEvent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true before the details request. It is set back to false on the paths that publish no
     * details: code 2114, null data, or an error.
     */
    val bikeDetailsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val whistleSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val bikeDetails: MutableLiveData<BikeDetailsResponse.DataBean> = MutableLiveData()
    /**
     * A two-element list, title then URL, sent when the details response carries code 2114 and a
     * non-empty URL.
     */
    val h5Urls: MutableLiveData<List<String>> = MutableLiveData()
    val forbiddenAreas: MutableLiveData<List<SearchReturnAreaListResponse>> = MutableLiveData()
    /**
     * Echoes the flag passed to cancelOrder on codes 200, 105 and 401.
     */
    val cancelAppointmentVisible: MutableLiveData<Boolean> = MutableLiveData()
    val reservationPriceRule: MutableLiveData<ConfirmAppointmentResponse.ConfirmAppointmentData> = MutableLiveData()

    // ==================== 业务方法 ====================

    fun checkOrderStatus(isAppointmentChargeOrder: Boolean) {
        if (!ResourceUtils.isLoggedIn()) return

        // showLoading and hideLoading bracket only the network call, so loading is hidden before
        // any event below is posted.
        viewModelScope.launch {
            showLoading()
            val result: NetResult<ProcessingOrderResponse.DataBean?> = orderRepository.checkOrderStatus()
            hideLoading()
            when (result.code) {
                200 -> {
                    RidingState.isRiding = false
                    val data = result.data
                    if (data != null) {
                        orderData = data
                        orderNo = data.orderNo
                        when (data.orderStatus) {
                            100 -> {
                                // Example: remainSecond 0 with status 100 keeps isRiding false and
                                // skips the details load.
                                if (data.remainSecond > 0) {
                                    remainSeconds = data.remainSecond
                                    RidingState.isRiding = true
                                    // The taken position is stored so that getBikeDetails sends it
                                    // instead of the device location.
                                    takeUserLatitude = data.takeUserLatitude
                                    takeUserLongitude = data.takeUserLongitude
                                    bikeId = data.bikeId
                                    getBikeDetails()
                                }
                            }
                            200 -> {
                                // The car type is copied to both holders before the riding page is
                                // requested.
                                AppUtils.carType = data.carType
                                RidingState.carType = data.carType
                                navigationEvent.value = eventNavigateMireBex
                            }
                            300 -> {
                                // cancelOrder passes true on code 400, so an unpaid result after a
                                // failed cancel goes to the appointment-unpaid page, not the order
                                // dialog.
                                if (isAppointmentChargeOrder) {
                                    navigationEvent.value = eventNavigateAppointmentUnpaid
                                } else {
                                    AppUtils.carType = data.carType
                                    navigationEvent.value = eventNavigateNoPayOrderDialog
                                }
                            }
                        }
                    }
                }
                -3 -> {
                    // Code -3 is handled the same way everywhere in this class: the app's start
                    // screen is opened.
                    CommonApplication.getInstance().openStartScreen()
                }
                else -> {
                    // Any other code also clears the riding flag.
                    RidingState.isRiding = false
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    /**
     * Called by the searches when the city code is unknown. Only a 200 posts successEvent, and a
     * null result is ignored.
     */
    fun getAdCode() {
        viewModelScope.launch {
            val result: NetResult<Any>? = bikeRepository.fetchAdCode()
            if (result != null) {
                when (result.code) {
                    200 -> successEvent.value = true
                    -3 -> CommonApplication.getInstance().openStartScreen()
                    else -> if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
                }
            }
        }
    }

    /**
     * Picks the position to send. It uses the taken position when both parts are set, else the
     * current location, else -1.0 for both. Example: taken (30.2, 120.1) wins over a current
     * location; with neither, (-1.0, -1.0) is sent.
     */
    fun getBikeDetails() {
        var latitude = -1.0
        var longitude = -1.0
        if (takeUserLatitude != -1.0 && takeUserLongitude != -1.0) {
            latitude = takeUserLatitude
            longitude = takeUserLongitude
        } else if (currentLatLng != null) {
            latitude = currentLatLng!!.latitude
            longitude = currentLatLng!!.longitude
        }
        bikeDetailsLoading.value = true
        // reserveType is 1 while a ride or appointment is active, and 0 otherwise.
        val reserveType = if (RidingState.isRiding) 1 else 0

        viewModelScope.launch {
            val result: NetResult<BikeDetailsResponse.DataBean> =
                bikeRepository.fetchBikeDetails(latitude, longitude, bikeId.toString(), 1, reserveType)
            when (result.code) {
                200 -> {
                    val details = result.data
                    if (details != null) {
                        operateAreaId = details.operateAreaId
                        // A 2114 code in the body means no details are published; only the h5
                        // title and URL are sent, when the URL is set.
                        if (details.code == 2114) {
                            bikeDetailsLoading.value = false
                            val h5Url = details.h5_url
                            if (!h5Url.isNullOrEmpty()) {
                                h5Urls.value = listOf(details.h5_title, details.h5_url)
                            }
                        } else {
                            if (details.centerLocation != null && !details.centerLocation.isNullOrEmpty() && details.centerLocation.size > 1) {
                                // centerLocation is longitude first, so index 1 becomes latitude.
                                // Example: ["120.1", "30.2"] gives LatLng(30.2, 120.1).
                                centerLatLng = LatLng(details.centerLocation[1].toDouble(), details.centerLocation[0].toDouble())
                            }
                            // While riding, the timer is seeded from remainSeconds. Outside
                            // offline mode, the return areas around the bike's centre are also
                            // loaded.
                            if (RidingState.isRiding) {
                                details.timer = remainSeconds
                                if (!ResourceUtils.isOfflineMode()) {
                                    if (details.centerLocation != null && !details.centerLocation.isNullOrEmpty() && details.centerLocation.size > 1) {
                                        centerLatLng = LatLng(details.centerLocation[1].toDouble(), details.centerLocation[0].toDouble())
                                        searchReturnArea()
                                    }
                                }
                            }
                            // Stamps the position that was actually sent onto the published
                            // details.
                            details.longitude = longitude
                            details.latitude = latitude
                            bikeDetails.value = details
                            // Clears the taken position so that a later call without a new order
                            // status falls back to the current location.
                            takeUserLatitude = -1.0
                            takeUserLongitude = -1.0
                        }
                    } else {
                        bikeDetailsLoading.value = false
                    }
                }
                -3 -> {
                    CommonApplication.getInstance().openStartScreen()
                }
                else -> {
                    // The error path also clears the general loading flag.
                    bikeDetailsLoading.value = false
                    loading.value = false
                    if (!result.message.isNullOrEmpty()) {
                        reportResultMessage(result, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    /**
     * Needs a known location and city code; without them it only fetches the ad code. Otherwise it
     * recentres on the current position and starts two independent requests, for no-parking areas
     * and for bikes. Their responses can arrive in either order.
     */
    fun searchNearBike() {
        val location = ScreenUtils.location
        // An empty city code and the value "-999999" are both treated as unknown.
        if (location === null || location.latLng === null || TextUtils.isEmpty(ScreenUtils.cityCode) || TextUtils.equals(ScreenUtils.cityCode, "-999999")) {
            getAdCode()
            loading.value = false
            return
        }
        // A position the screen has already set is kept; the global location only fills an empty
        // one.
        if (currentLatLng == null) {
            ScreenUtils.location?.let { config ->
                config.latLng?.let { currentLatLng = it }
            }
        }
        // Also makes a later searchReturnArea query around this same point.
        centerLatLng = currentLatLng
        searchDone.value = false
        loading.value = true

        val lat = currentLatLng?.latitude
        val lng = currentLatLng?.longitude

        // 禁停区查询
        if (lat != null && lng != null) {
            viewModelScope.launch {
                val result: NetResult<SearchReturnRegionResponse.DataBean> =
                    areaRepository.searchNearForbiddenReturnArea(lat, lng, adCode, operateAreaId, bikeType)
                searchDone.value = true
                loading.value = false
                when (result.code) {
                    200 -> {
                        val data = result.data
                        if (data != null) {
                            forbiddenAreas.value = data.areaVos
                        }
                    }
                    -3 -> CommonApplication.getInstance().openStartScreen()
                    else -> if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
                }
            }
        }

        // 附近单车查询
        viewModelScope.launch {
            val result: NetResult<SearchBikeResponse.DataBean> =
                bikeRepository.searchNearBike(
                    currentLatLng?.longitude ?: 0.0, currentLatLng?.latitude ?: 0.0,
                    adCode, bikeType
                )
            searchDone.value = true
            loading.value = false
            when (result.code) {
                200 -> {
                    // While a ride or appointment is active the bike response is dropped, so the
                    // map keeps its current markers.
                    if (!RidingState.isRiding) {
                        val data = result.data
                        if (data != null) {
                            returnAreas.value = data.areaVos
                            // An empty or null bike list shows the no-car toast and publishes no
                            // markers.
                            if (!data.bikeVos.isNullOrEmpty()) {
                                val markers = ArrayList<MarkerBean>()
                                data.bikeVos.forEach { bike ->
                                    if (bike.centerLocation != null && bike.centerLocation.size > 1) {
                                        val m = MarkerBean()
                                        m.latitude = bike.centerLocation[1].toDouble()
                                        m.longitude = bike.centerLocation[0].toDouble()
                                        m.isPrice0 = bike.is0RMB
                                        m.isHalfPrice = bike.halfPriceType
                                        m.plateNo = bike.plateNo
                                        m.operationId = bike.operateAreaId
                                        m.bikeId = bike.bikeId
                                        m.discount = bike.discount
                                        m.dynamicActivity = bike.dynamicActivity
                                        m.iconUrl = bike.iconUrl
                                        m.touchIconUrl = bike.touchIconUrl
                                        m.carType = bike.carType
                                        markers.add(m)
                                    }
                                }
                                // 预加载图标
                                for (bike in data.bikeVos) {
                                    if (bike.dynamicActivity == 1 && !TextUtils.isEmpty(bike.iconUrl)) {
                                        if (ImageLoader.splash == null || ImageLoader.placeholder == null) {
                                            ImageLoader.loadSplash(bike.iconUrl)
                                            ImageLoader.loadPlaceholder(bike.touchIconUrl)
                                        }
                                        break
                                    }
                                }
                                bikeMarkers.value = markers
                            } else {
                                AppUtils.showToast(R.string.no_car)
                            }
                        }
                    }
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                else -> if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
            }
        }
    }

    /**
     * Loads parking points around the current position once the city code is known. It publishes
     * the full list as return areas and the filtered points as markers.
     */
    fun searchPArea() {
        if (TextUtils.isEmpty(ScreenUtils.cityCode) || TextUtils.equals(ScreenUtils.cityCode, "-999999")) {
            getAdCode()
            loading.value = false
            return
        }
        if (currentLatLng == null) {
            currentLatLng = ScreenUtils.location!!.latLng
        }
        searchDone.value = false
        loading.value = true

        viewModelScope.launch {
            val result: NetResult<ArrayList<SearchReturnAreaListResponse>> =
                areaRepository.searchParkArea(
                    currentLatLng!!.latitude, currentLatLng!!.longitude,
                    adCode, bikeType
                )
            loading.value = false
            searchDone.value = true
            when (result.code) {
                200 -> {
                    returnAreas.value = result.data
                    val markers = ArrayList<MarkerBean>()
                    // A marker is made only for a park point with two non-zero coordinates.
                    // Example: centralPonit ["0", "30.2"] is dropped, while ["120.1", "30.2"] with
                    // parkPoint 1 gives a marker at (30.2, 120.1).
                    result.data?.forEach { area ->
                        if (area.centralPonit != null && area.centralPonit.size > 1
                            && area.centralPonit[0].toDouble() != 0.0 && area.centralPonit[1].toDouble() != 0.0
                            && area.parkPoint == 1
                        ) {
                            val m = MarkerBean()
                            m.latitude = area.centralPonit[1].toDouble()
                            m.longitude = area.centralPonit[0].toDouble()
                            m.title = area.areaName
                            markers.add(m)
                        }
                    }
                    returnAreaMarkers.value = markers
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                else -> if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
            }
        }
    }

    /**
     * Loads the no-parking and return areas around centerLatLng as two separate requests. Each
     * request posts its own result and resets the search flags when it returns.
     */
    fun searchReturnArea() {
        if (centerLatLng == null) return
        // Only the exact value "-999999" stops the search here; a null or empty city code lets it
        // go on.
        if (ScreenUtils.cityCode != null && !TextUtils.isEmpty(ScreenUtils.cityCode) && TextUtils.equals(ScreenUtils.cityCode, "-999999")) {
            return
        }
        searchDone.value = false
        loading.value = true

        // 禁停区
        val lat = centerLatLng?.latitude
        val lng = centerLatLng?.longitude
        if (lat != null && lng != null) {
            viewModelScope.launch {
                val result: NetResult<SearchReturnRegionResponse.DataBean> =
                    areaRepository.searchNearForbiddenReturnArea(
                        lat, lng,
                        adCode, operateAreaId, bikeType
                    )
                searchDone.value = true
                loading.value = false
                when (result.code) {
                    200 -> {
                        val data = result.data
                        if (data != null) {
                            forbiddenAreas.value = data.areaVos
                        }
                    }
                    -3 -> CommonApplication.getInstance().openStartScreen()
                    else -> if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
                }
            }
        }

        // 可还车区域
        viewModelScope.launch {
            val result: NetResult<SearchReturnRegionResponse.DataBean> =
                areaRepository.searchReturnArea(
                    centerLatLng!!.latitude, centerLatLng!!.longitude,
                    adCode, operateAreaId, bikeType
                )
            searchDone.value = true
            loading.value = false
            when (result.code) {
                200 -> {
                    val data = result.data
                    if (data != null) {
                        returnAreas.value = data.areaVos
                    }
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                else -> if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
            }
        }
    }

    /**
     * Submits an appointment for bikeId at the taken position. A 200 with data stores the order,
     * clears the pending flag and posts the success event. If the returned status is 100, it also
     * enters the riding state and loads the bike details with the returned remaining time.
     */
    fun appointmentBike() {
        viewModelScope.launch {
            showLoading()
            val result: NetResult<SubmitOrderEntity> = orderRepository.submitOrder(
                takeUserLongitude, takeUserLatitude, bikeId, 1, bikeType
            )
            hideLoading()
            when (result.code) {
                200 -> {
                    // A 200 without data shows the server message and changes no state.
                    if (result.data == null) {
                        AppUtils.showToast(result.message)
                    } else {
                        val data = result.data
                        if (data != null) {
                            ScreenUtils.appointmentPending = false
                            orderNo = data.orderNo
                            submitOrder = data
                            navigationEvent.value = eventSubmitOrderSuccess
                            // isRiding and remainSeconds are set before getBikeDetails, so that
                            // call sends reserveType 1 and seeds the timer.
                            if (data.orderStatus == 100) {
                                RidingState.isRiding = true
                                remainSeconds = data.remainSecond
                                getBikeDetails()
                                CommonUtils.isCollectionEmpty(ScreenUtils.appointmentSuccessMessage)
                            }
                        }
                    }
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                else -> {
                    // Stored before the failure event so that observers see the matching code and
                    // message.
                    lastErrorCode = result.code
                    lastErrorMessage = result.message
                    navigationEvent.value = eventSubmitOrderFailure
                    if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
                }
            }
        }
    }

    /**
     * Cancels the order in orderNo, so checkOrderStatus or appointmentBike must have set it first.
     * On 200, 105 and 401 it clears the riding flag and echoes the visibility flag. On 400 it
     * stops the countdown and queries the order status again. Any other code only shows the
     * message.
     */
    fun cancelOrder(isVisibleCancelAppointmentCase: Boolean) {
        viewModelScope.launch {
            val result = orderRepository.cancelOrder(orderNo!!)
            when (result.code) {
                200 -> {
                    RidingState.isRiding = false
                    successEvent.value = true
                    cancelAppointmentVisible.value = isVisibleCancelAppointmentCase
                    AppUtils.showToast(result.message)
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                105 -> {
                    RidingState.isRiding = false
                    navigationEvent.value = eventNavigateDrawArea
                    cancelAppointmentVisible.value = isVisibleCancelAppointmentCase
                    AppUtils.showToast(result.message)
                }
                // The re-query passes true, so an unpaid status 300 opens the appointment-unpaid
                // page.
                400 -> {
                    navigationEvent.value = eventStopOrderInfoCountDown
                    RidingState.isRiding = false
                    checkOrderStatus(true)
                }
                // Two events are set one after the other. An active observer receives both, but an
                // inactive one sees only the draw-area event.
                401 -> {
                    navigationEvent.value = eventStopOrderInfoCountDown
                    RidingState.isRiding = false
                    navigationEvent.value = eventNavigateDrawArea
                    cancelAppointmentVisible.value = isVisibleCancelAppointmentCase
                }
                else -> AppUtils.showToast(result.message)
            }
        }
    }

    /**
     * Sends the whistle instruction for bikeId under orderNo. A 200 without data only shows the
     * server message.
     */
    fun findBikeAndWhistle() {
        viewModelScope.launch {
            showLoading()
            val result: NetResult<String> =
                bikeRepository.sendWhistle(BoxInstructEnum.WHISTLE, bikeId, orderNo)
            hideLoading()
            when (result.code) {
                200 -> {
                    if (result.data == null) {
                        AppUtils.showToast(result.message)
                    } else {
                        whistleSuccess.value = true
                    }
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                else -> if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
            }
        }
    }

    /**
     * Fetches the price rule for bikeId and stamps the button flag onto it, so the observer knows
     * which button asked for it.
     */
    fun getReservationPriceRule(isAppointmentButton: Boolean) {
        viewModelScope.launch {
            showLoading()
            val result: NetResult<ConfirmAppointmentResponse.ConfirmAppointmentData> =
                orderRepository.getAppointmentPriceRule(bikeId.toString())
            hideLoading()
            when (result.code) {
                200 -> {
                    val data = result.data
                    if (data != null) {
                        data.isAppointmentButton = isAppointmentButton
                        reservationPriceRule.value = data
                    }
                }
                -3 -> CommonApplication.getInstance().openStartScreen()
                else -> if (!result.message.isNullOrEmpty()) reportResultMessage(result, RetrofitHelper.instance.context)
            }
        }
    }
}
