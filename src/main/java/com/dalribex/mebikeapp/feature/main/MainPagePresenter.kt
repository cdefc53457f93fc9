/*
 * Main map presenter built on AreaPresenter. Each load method builds a request through the
 * MainPresenter model or ApiRequest, stores the returned HttpCall in a field, and registers it
 * with addRequest. Callbacks write shared state that later requests read: the LoginState reserving
 * flag, carTypeFilter, operateAreaId, bikeLocation and the pop-up flags. Order therefore matters:
 * the order status before the bike details, and the bike details before the return areas. The
 * lower half adds short names that the fragment and its callbacks call, most of which forward to
 * the loaders above.
 */
package com.dalribex.mebikeapp.feature.main

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.bike.area.AreaPresenter
import app.bike.area.RegionReturnCallback
import com.amap.api.maps.model.LatLng
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionPResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse
import com.dalribex.mebikeapp.data.response.main.AreaAppointmentFlagEntity
import com.dalribex.mebikeapp.data.response.main.CheckVersionResponse
import com.dalribex.mebikeapp.data.response.main.ConfirmAppointmentResponse
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.dalribex.mebikeapp.data.response.main.SearchHomeTipResponse
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse
import com.dalribex.mebikeapp.feature.main.dialog.AdvertDialog
import com.dalribex.mebikeapp.feature.main.dialog.CancelFeedbackDialog
import com.dalribex.mebikeapp.feature.main.dialog.HaveNoPayDialog
import com.dalribex.mebikeapp.feature.main.dialog.NoticeDialog
import com.velnono.common.data.BikeTypeEnum
import com.mmuu.travel.client.R
import app.dispatch.ViewEventRouter
import http.HttpCall
import app.image.ImageLoader
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.net.ApiRequest
import prefs.PrefsUtil
import state.AppGlobals
import state.LoginState
import app.util.ApiCallback
import com.dalribex.mebikeapp.util.ToastUtil
import update.AppUpdateTask
import bus.LiveEventBus
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse
import io.reactivex.disposables.Disposable

/**
 * This presenter drives the main map screen. It loads bikes, areas, order status, adverts and
 * notices, and keeps the per-screen request handles so each search can be cancelled before it is
 * restarted.
 */
class MainPagePresenter(
    activity: FragmentActivity?,
    mView: MainView
) : AreaPresenter(activity, mView), MainViewCallback {
    /**
     * Operate area of the bike from the last successful detail load, and 0 until then.
     * loadReturnArea and loadForbidReturnArea both send it, which is why loadBikeDetails stores it
     * before branching on the answer's code.
     */
    var operateAreaId = 0
    /**
     * Request model for this screen, built from the same activity. The second init block further
     * down gives it the view. Every loader reaches it through service?., so with a null model a
     * loader sends nothing and registers a null handle.
     */
    val service: MainPresenter? = MainPresenter(activity)
    /**
     * Handle of the current map search. loadNearbyParking, loadNearbyBikes,
     * loadNearbyBikesAndAreas and loadKnightOrders all store into it, so starting one cancels
     * whichever of the others is still running.
     */
    var parkingRequest: HttpCall? = null
    /**
     * Handle of the pending return-region call of loadReturnArea. That method cancels it before
     * starting a new one.
     */
    var returnAreaRequest: HttpCall? = null
    /**
     * Handle of the pending forbid-area call. loadForbidReturnArea cancels it on entry, so of two
     * quick calls only the second can draw.
     */
    var forbidReturnRequest: HttpCall? = null
    /**
     * The view these methods drive. mainView below returns the same object, and the second init
     * block also hands it to the model.
     */
    val view3: MainView = mView
    /**
     * True until loadHomeData gets its first answer. After that a null answer changes nothing, so
     * isUserStart only matters for the very first home-state reply.
     */
    var firstLoad = true
    /**
     * Seconds left on a status-100 booking. handleOrderStatus sets it, loadBikeDetails copies it
     * over the response timer while reserving, and both cancel callbacks reset it to 0.
     */
    var remainSecond = 0
    /**
     * Bike and order of the last order-status answer that had data. orderNo also goes to
     * showBikeDetails and to the ring command in whistleFindBike.
     */
    var bikeId = 0
    var orderNo: String? = null
    /**
     * The point the bike and parking searches run around. It is filled from
     * AppGlobals.locationConfig while still null, and loadBikesAtCenter overwrites it with
     * bikeLocation to search at the map centre.
     */
    var location: LatLng? = null
    /**
     * The point the return-area searches run around. It is either the bike's centre from a detail
     * load or a copy of location set by loadNearbyBikesAndAreas, and loadReturnArea does nothing
     * while it is null.
     */
    var bikeLocation: LatLng? = null
    /**
     * -1.0 in both fields means no taken-user position is set.
     */
    var takeUserLatitude = -1.0
    var takeUserLongitude = -1.0
    /**
     * The address openWebPage opens. It starts empty, and that call opens whatever it holds at the
     * time.
     */
    var pendingUrl = ""
    /**
     * Help page and its title for openHelpPage. While helpUrl is null or empty, that method
     * returns without opening anything.
     */
    var helpUrl: String? = null
    var helpTitle: String? = null
    /**
     * Chooses what loadBikesAtCenter searches: bikes and areas while true, return points while
     * false. toggleShowMap flips it.
     */
    var showMap = true
    /**
     * loadAdvert sets this on success, on its throttled early return and on failure, and the
     * advert-notice callback reads it. Nothing here resets advertReady or noticeShown, so once
     * both have been set, any later notice or advert reply calls showNoticeDialog right away.
     */
    var advertReady = false
    /**
     * The last advert dialog shown. adDialog reads and writes this same field.
     */
    var advertDialog: AdvertDialog? = null
    var noticeShown = false
    /**
     * First entry of the last advert-notice answer, stored even when that notice is throttled.
     * showNoticeDialog shows this entry.
     */
    var noticeVo: NoticeResponse.DataBean.NoticeVosBean? = null
    var noticeDialog: NoticeDialog? = null
    var carType = 0
    /**
     * Car type sent by every map search here. It starts at 1, and loadTopBanner switches it to the
     * bicycle type when the banner answer has that type.
     */
    var carTypeFilter = 1
    /**
     * Handle of the pending order-status call. Both paths of loadOrderStatus cancel it in their
     * own callbacks once the reply arrives.
     */
    var orderStatusRequest: HttpCall? = null

    init {
        // The presenter registers itself with the view during construction, before any load call.
        mView.setPresenter(this)
    }

    /**
     * Only redirects a logged-out user to login. It returns nothing, so a caller that must stop
     * needs its own login check.
     */
    fun checkLoginState() {
        if (!ResourceUtils.isLogin()) {
            // activity!! throws when the presenter holds no activity, and every navigation in this
            // class depends on the same condition.
            ActivityNavigator.startLogin(activity!!)
        }
    }

    /**
     * Posts an empty parameter map for the notice list. NoticeListCallback wraps the local
     * callback, whose onResult reads its data as the list of notices. That list goes to the view's
     * showNoticeDialog, not to this presenter's showNoticeDialog.
     */
    fun loadNoticeList() {
        service?.let {
            val callback: ApiCallback = object : ApiCallback() {
                override fun onResult(data: Any) {
                    val noticeListBeansResult = data as List<NoticeResponse.DataBean.NoticeVosBean>
                    view3.showNoticeDialog(noticeListBeansResult)
                }
            }
            val params = HashMap<String, Any>()
            ApiRequest.postWithDialog(
                it.activity,
                "/bike/select/noticeV2",
                params,
                false,
                NoticeListCallback(
                    callback
                ), NoticeResponse::class.java
            )
        }
    }

    fun onCardBusinessClick() {
        // Every open path here checks login first, so a logged-out user only reaches the login
        // screen, whatever carType holds.
        if (!ResourceUtils.isLogin()) {
            ActivityNavigator.startLogin(activity!!)
            return
        }
        // carType 0 opens the card shop web page, and any other value opens the card list.
        if (carType == 0) {
            ActivityNavigator.startWeb(
                activity!!,
                activity!!.getString(R.string.card_business_title),
                "https://static.cardshop.example/carShopV7/"
            )
        } else {
            ActivityNavigator.startCardList(0, activity!!)
        }
    }

    /**
     * Opens the same card shop page as carType 0 in onCardBusinessClick, but without looking at
     * carType.
     */
    fun openCardShop() {
        if (!ResourceUtils.isLogin()) {
            ActivityNavigator.startLogin(activity!!)
            return
        }
        ActivityNavigator.startWeb(
            activity!!,
            activity!!.getString(R.string.card_business_title),
            "https://static.cardshop.example/carShopV7/"
        )
    }

    fun openHelpPage() {
        if (!ResourceUtils.isLogin()) {
            ActivityNavigator.startLogin(activity!!)
            return
        }
        // TextUtils.isEmpty is true for null too, so a missing helpUrl opens nothing.
        if (TextUtils.isEmpty(helpUrl)) {
            return
        }
        ActivityNavigator.startWeb(activity!!, helpTitle, helpUrl)
    }

    fun loadTroubleTypes(openDialog: Boolean) {
        // An empty cache triggers a fetch. With openDialog the dialog opens only after the fetch
        // succeeds; otherwise the fetch only fills the cache. A filled cache opens the dialog at
        // once.
        if (ApiCallback.isEmpty(AppGlobals.troubleTypes)) {
            // Both branches ask for trouble type 4 of the CAR bike type and differ only in the
            // callback. With a null service the whole expression is null, and addRequest receives
            // that null as is.
            addRequest(
                if (openDialog) service?.getTroubleTypes(
                    4,
                    BikeTypeEnum.CAR.type,
                    object : ApiCallback() {
                        override fun onResult(data: Any) {
                            // The cast only checks the result type. The data itself is not handed
                            // to the dialog.
                            data as TroubleTypeMoreResponse
                            showCarTroubleDialog()
                        }
                    }) else service?.getTroubleTypes(
                    4,
                    BikeTypeEnum.CAR.type,
                    null
                )
            )
        } else if (openDialog) showCarTroubleDialog()
    }

    fun openWebPage() {
        // Opens pendingUrl in the web view screen with an empty title.
        ActivityNavigator.startWebView(activity!!, "", pendingUrl, 0, "", false, false)
    }

    fun toggleShowMap() {
        showMap = !showMap
    }

    fun showCarTroubleDialog() {
        val dialog = CancelFeedbackDialog(activity!!)
        dialog.show()
        // The listener is attached after show() and routes event 27 back to this presenter.
        dialog.listener = ViewEventRouter(27, this)
    }

    /**
     * Picks the query point, closes the map's loading animation and asks the model for the details
     * of the current page's bike. The reserving state shapes both the request, through the flag
     * sent, and the answer, through the timer and the return areas. A caller that sets
     * takeUserLatitude and takeUserLongitude, as handleOrderStatus does, must do so before
     * calling, because they are read here and cleared only after a successful display.
     */
    fun loadBikeDetails() {
        var latitude = -1.0
        var longitude = -1.0
        // Rental mode always takes the global location and ignores both the taken-user point and
        // location. AppGlobals.locationConfig.latLng must be set here, or the !! throws.
        if (ResourceUtils.isRentalMode()) {
            val latLng = AppGlobals.locationConfig.latLng!!
            longitude = latLng.longitude
            latitude = latLng.latitude
        } else {
            // The taken-user coordinates from a status-100 order take priority over the map
            // location, and -1.0 in both means none. If neither source is set, -1.0/-1.0 is sent.
            if (takeUserLatitude != -1.0 && takeUserLongitude != -1.0) {
                latitude = takeUserLatitude
                longitude = takeUserLongitude
            } else if (location != null) {
                latitude = location!!.latitude
                longitude = location!!.longitude
            }
        }

        //关闭地图加载动画
        val mapView = view3
        mapView.dismissLoading()
        // The reserving flag is sent as 1 or 0 rather than as a Boolean.
        val logined = if (LoginState.isReserving) 1 else 0
        //首页车辆查询
        service?.searchBikeDetails(
            0,
            null,
            latitude,
            longitude,
            mapView.getPageIndex().toString(),
            1,
            logined,
            false,
            object : ApiCallback() {
                // After an error the taken-user point is kept, because it is cleared only after a
                // successful display. The next call therefore retries with the same point.
                override fun onEvent(errorCode: Int, errorMessage: String?) {
                    ToastUtil.showMessage(errorMessage)
                    //显示网络错误的提示
                    mapView.showNetworkError()
                    //重置地图控件
                    mapView.refreshHomeData()
                }

                // A null answer only shows the network error tip. operateAreaId, bikeLocation and
                // the taken-user point stay unchanged.
                override fun onResult(data: Any?) {
                    data as BikeDetailsResponse.DataBean?
                    if (data != null) {
                        // operateAreaId is stored before the code check, because loadReturnArea,
                        // called below, sends it.
                        operateAreaId = data.operateAreaId
                        // Code 2114 opens the returned h5 page instead of showing bike details.
                        if (data.code == 2114) {
                            //显示网络错误的提示
                            mapView.showNetworkError()
                            ActivityNavigator.startWeb(
                                activity!!,
                                data.h5_title,
                                data.h5_url
                            )
                        } else {
                            // centerLocation is [longitude, latitude], so [116.4, 39.9] becomes
                            // LatLng(39.9, 116.4).
                            if (!ApiCallback.isEmpty(data.centerLocation) && data.centerLocation.size > 1) bikeLocation =
                                LatLng(
                                    data.centerLocation[1].toDouble(),
                                    data.centerLocation[0].toDouble()
                                )
                            if (LoginState.isReserving) {
                                // While reserving, the countdown from the order status replaces
                                // the timer in the response.
                                data.timer = remainSecond
                                // Outside rental mode, a reservation also sets bikeLocation and
                                // loads the return areas around the booked bike, and
                                // loadReturnArea sends the operateAreaId stored above. In rental
                                // mode the first check above still sets bikeLocation, but no
                                // return area is loaded.
                                if (!ResourceUtils.isRentalMode() && !data.centerLocation.isEmpty() && data.centerLocation.size > 1) {
                                    bikeLocation = LatLng(
                                        data.centerLocation[1].toDouble(),
                                        data.centerLocation[0].toDouble()
                                    )
                                    loadReturnArea()
                                }
                            }
                            // The latitude and longitude passed here are the query point chosen
                            // above, not the bike's centre.
                            mapView.showBikeDetails(data, latitude, longitude, LoginState.isReserving, orderNo)
                            // The taken-user coordinates are reset only after a successful
                            // display, so they apply to one detail load.
                            takeUserLatitude = -1.0
                            takeUserLongitude = -1.0
                        }
                    } else {
                        //显示网络错误的提示
                        mapView.showNetworkError()
                    }
                }
            })
    }

    /**
     * isUserStart reaches setMapControlsEnabled only on the first null answer. loadAppConfig
     * passes false, so a first null reply gives setMapControlsEnabled(false, false).
     * loadNearbyParking and loadNearbyBikesAndAreas pass true.
     */
    fun loadHomeData(isUserStart: Boolean) {
        service?.requestHomeState(object : ApiCallback() {
            override fun onResult(data: Any?) {
                // A non-null result is a changed city (AdCodeCallback): it enables both controls
                // and reloads the city's data. A null result changes the controls only on the
                // first load, and only then does isUserStart decide the first flag.
                if (data != null) {
                    firstLoad = false
                    view3.setMapControlsEnabled(true, true)
                    view3.onCityChanged(true, false)
                } else {
                    if (firstLoad) {
                        firstLoad = false
                        view3.setMapControlsEnabled(isUserStart, false)
                    }
                }
            }

            // On failure, fence, parking and rent areas are all reloaded with -1.
            override fun onEvent(errorCode: Int, errorMessage: String?) {
                loadFenceAreas(-1)
                loadParkingAreas(-1)
                loadRentAreas(-1)
            }
        })
    }

    fun loadReturnArea() {
        // Returning here, before gestures are disabled, keeps the map usable when no bike location
        // exists yet.
        if (bikeLocation == null) return
        // Returns when adCode equals "-999999".
        if (!TextUtils.isEmpty(AppGlobals.adCode) && TextUtils.equals(AppGlobals.adCode, "-999999")) return

        val mapView = view3
        // Gestures stay disabled until a callback re-enables them. Both this request and the
        // forbid-area request re-enable them, so the first reply to arrive unlocks the map.
        mapView.setScrollGesturesEnabled(false) //禁用地图触控
        mapView.hideSearchTips() //隐藏搜索提示
        // The pending return-region request is cancelled first, so a late reply cannot overwrite
        // newer areas.
        cancelRequest(returnAreaRequest)
        // loadForbidReturnArea cancels and replaces its own handle, so only returnAreaRequest is
        // cancelled above. The forbid search starts first and the return-region search right after
        // it.
        loadForbidReturnArea(bikeLocation!!.latitude, bikeLocation!!.longitude)
        // The raw getCurrentTab value goes to the model here. loadNearbyParking and
        // loadForbidReturnArea turn the same value into a coarse zoomLevel themselves.
        returnAreaRequest = service?.searchReturnRegion(
            mapView.getCurrentTab(),
            operateAreaId, bikeLocation!!.latitude, bikeLocation!!.longitude,
            carTypeFilter,
            object : ApiCallback() {
                // Verbose errors take the same recovery path as ordinary errors, so the map never
                // stays locked.
                override fun onVerbose(errorCode: Int, errorMessage: String) {
                    onEvent(errorCode, errorMessage)
                }

                override fun onEvent(errorCode: Int, errorMessage: String) {
                    cancelRequest(returnAreaRequest) //取消进行中的返回区域请求
                    view3.setScrollGesturesEnabled(true) //启用地图控件
                    view3.refreshHomeData() //重置地图控件
                }

                override fun onResult(data: Any) {
                    data as SearchReturnRegionResponse
                    view3.setScrollGesturesEnabled(true) //启用地图
                    view3.refreshHomeData() //重置地图控件
                    // An answer without data still unlocks and resets the map, but the return
                    // areas already drawn stay as they are.
                    if (data.data != null) {
                        val areas = data.data.areaVos
                        view3.showReturnAreas(areas)
                    }
                }
            }
        )
        // The HttpCall is registered as a Disposable. A null handle from a null service is passed
        // through as is.
        addRequest(returnAreaRequest)
    }

    /**
     * Searches parking points around location, draws every returned area and posts markers for the
     * parking points among them. Gestures stay locked until the reply arrives. Without a usable
     * adCode nothing is searched, and home data is reloaded instead.
     */
    fun loadNearbyParking() {
        val mapView = view3
        // This runs only with a non-empty adCode other than "-999999". Otherwise it falls through
        // to reloading home data.
        if (!TextUtils.isEmpty(AppGlobals.adCode) && !TextUtils.equals(AppGlobals.adCode, "-999999")) {
            if (location == null) {
                // The global location is used only when no map location is set yet.
                location = AppGlobals.locationConfig.latLng
            }
            // Cancel, lock, then start: the new call replaces parkingRequest, so a bike or knight
            // search that is still running is cancelled here.
            cancelRequest(parkingRequest)
            mapView.setScrollGesturesEnabled(false)
            mapView.hideSearchTips()
            parkingRequest = service?.let {
                val zoom = mapView.getCurrentTab()
                // location!! throws if neither the map location nor the global location is set.
                val latitude = location!!.latitude
                val longitude = location!!.longitude
                val type = carTypeFilter
                val callback = object : ApiCallback() {
                    override fun onEvent(errorCode: Int, errorMessage: String?) {
                        view3.setScrollGesturesEnabled(true)
                        cancelRequest(parkingRequest)
                        view3.refreshHomeData()
                    }

                    override fun onResult(data: Any?) {
                        // A null list unlocks and resets the map, but nothing is drawn and no
                        // markers are posted.
                        val areas = data as List<SearchReturnAreaListResponse>?
                        view3.setScrollGesturesEnabled(true)
                        cancelRequest(parkingRequest)
                        view3.refreshHomeData()
                        if (areas != null) {
                            view3.showReturnAreas(areas)
                            val markerList = ArrayList<MarkerBean>()
                            for (item in areas) {
                                // A marker needs two coordinates, neither of them 0.0, and
                                // parkPoint 1. An area with centre [0.0, 30.5] or with parkPoint 0
                                // gets no marker but is still drawn by showReturnAreas above.
                                if (item.centralPonit != null && item.centralPonit.size > 1
                                    && item.centralPonit[0] != 0.0
                                    && item.centralPonit[1] != 0.0
                                    && item.parkPoint == 1
                                ) {
                                    val markerBean = MarkerBean()
                                    // centralPonit is [longitude, latitude], the same order as
                                    // centerLocation.
                                    markerBean.latitude = item.centralPonit[1]
                                    markerBean.longitude = item.centralPonit[0]
                                    markerBean.title = item.areaName
                                    markerList.add(markerBean)
                                }
                            }
                            // Post the parking markers on the "addPointMarker" event channel
                            LiveEventBus.get<List<MarkerBean>>("addPointMarker").post(markerList)
                        }
                    }
                }
                val params = HashMap<String, Any>()
                // The server expects a coarse zoom level: 1 close, 2 medium, 3 far
                if (zoom > 0) {
                    // For example, zoom 18 sends 1, zoom 14 sends 2 and zoom 5 sends 3. A zoom of
                    // 0 or below sends no zoomLevel at all.
                    if (zoom >= 17) {
                        params["zoomLevel"] = 1
                    } else if (zoom >= 12) {
                        params["zoomLevel"] = 2
                    } else {
                        params["zoomLevel"] = 3
                    }
                }
                params["carType"] = type
                params["latitude"] = latitude
                params["longitude"] = longitude
                // The handle returned here becomes the value of the let block, and so the new
                // parkingRequest.
                ApiRequest.postWithDialog(
                    it.activity,
                    "/bike/search/near/parking",
                    params,
                    false,
                    RegionReturnCallback(callback),
                    SearchReturnRegionPResponse::class.java
                )
            }
            // The return skips the fallback below whenever adCode is usable, even if a null
            // service sent nothing.
            return
        }
        // Reached only without a usable adCode. loadHomeData(true) asks for the home state.
        loadHomeData(true)
        mapView.refreshHomeData()
    }

    fun loadBikeCount() {
        addRequest(service?.getBikeCount(1))
    }

    /**
     * Applies an order-status answer. Status 100 resumes a booking on the map, 200 opens the
     * riding or rent order screen, and 300 shows the address info or HaveNoPayDialog. Any other
     * status changes nothing beyond the reserving flag and the stored order fields.
     */
    fun handleOrderStatus(data: ProcessingOrderResponse, isAppoint: Boolean) {
        // The reserving flag is cleared first. Only status 100 with a positive remainSecond sets
        // it back. A missing data.data leaves status 0, which matches no branch.
        LoginState.isReserving = false
        var status = 0
        if (data.data != null) {
            status = data.data.orderStatus
            // orderNo and bikeId are overwritten by every answer with data, even one whose status
            // no branch handles.
            orderNo = data.data.orderNo
            bikeId = data.data.bikeId
        }

        val mapView: MainView = view3
        when (status) {
            100 -> {
                // When the reservation has no time left, the method returns with isReserving
                // already false.
                if (data.data.remainSecond <= 0) {
                    return
                }
                remainSecond = data.data.remainSecond
                LoginState.isReserving = true
                takeUserLatitude = data.data.takeUserLatitude
                takeUserLongitude = data.data.takeUserLongitude

                // These state changes must come before loadBikeDetails, which reads remainSecond
                // and the taken-user coordinates stored just above.
                mapView.setCurrentTab(bikeId)
                loadBikeDetails()
            }
            200 -> if (ResourceUtils.isRentalMode()) {
                // Rental mode opens the rent order screen with the answer's own bike and order,
                // the same values stored above.
                ActivityNavigator.startRentOrder(data.data.bikeId, data.data.orderNo, activity!!)
            } else {
                // The car type is recorded globally before the riding screen opens.
                ToastUtil.carType = data.data.carType
                LoginState.orderCarType = data.data.carType
                ActivityNavigator.startRiding(
                    activity!!,
                    orderNo,
                    bikeId,
                    data.data.bikeLockType,
                    data.data.carType
                )
            }
            // The rental path always passes false here, so it always gets the unpaid dialog and
            // never the address info.
            300 -> if (isAppoint) {
                mapView.showAddressInfo(
                    data.data.createTime,
                    data.data.orderNo, data.data.plateNo, data.data.reserveAmountStr
                )
            } else {
                mapView.resetMapView()
                ToastUtil.carType = data.data.carType
                val dialog = HaveNoPayDialog(activity!!)
                dialog.show()
                dialog.orderNo = data.data.orderNo
            }
        }

    }

    /**
     * When logged out, nothing is requested and the reserving flag keeps its value. Both paths
     * cancel their handle once the reply arrives and then let handleOrderStatus decide. A failure
     * only clears the reserving flag.
     */
    fun loadOrderStatus(isAppoint: Boolean) {
        if (!ResourceUtils.isLogin()) return

        if (ResourceUtils.isRentalMode()) {
            // The rental request always passes false on to handleOrderStatus, whatever isAppoint
            // the caller gave.
            orderStatusRequest = service?.getRentOrderStatus(
                0,
                object : ApiCallback() {
                    // A failed status check clears the reserving flag without changing the map.
                    override fun onEvent(errorCode: Int, errorMessage: String) {
                        LoginState.isReserving = false
                        cancelRequest(orderStatusRequest)
                    }

                    override fun onResult(data: Any) {
                        data as ProcessingOrderResponse
                        // The finished call is cancelled before handling, so the stored handle no
                        // longer refers to a live request.
                        cancelRequest(orderStatusRequest)
                        handleOrderStatus(data, false)
                    }
                })
            addRequest(orderStatusRequest)
        } else {
            // Outside rental mode the status request is built here, and its callback is wrapped in
            // ProcessingOrderCallback together with the model.
            orderStatusRequest = service?.let {
                ApiRequest.postWithDialog(
                    it.activity,
                    "/bike/order/status",
                    null,
                    false,
                    ProcessingOrderCallback(
                        it,
                        object : ApiCallback() {
                            override fun onEvent(errorCode: Int, errorMessage: String) {
                                LoginState.isReserving = false
                                cancelRequest(orderStatusRequest)
                            }

                            override fun onResult(data: Any) {
                                data as ProcessingOrderResponse
                                cancelRequest(orderStatusRequest)
                                handleOrderStatus(data, isAppoint)
                            }
                        }
                    ),
                    ProcessingOrderResponse::class.java
                )
            }
            // A null service leaves orderStatusRequest null, and that null is registered as is.
            addRequest(orderStatusRequest)
        }
    }

    /**
     * mIsHaveAssets only travels along to showAppointmentConfirm together with the price rule of
     * the answer.
     */
    fun loadReservationPrice(mIsHaveAssets: Boolean) {
        addRequest(
            service?.let {
                // The view's page index is sent as the bikeId string.
                val bikeId = view3.getPageIndex().toString()
                val callback = object : ApiCallback() {
                    override fun onResult(data: Any) {
                        data as ConfirmAppointmentResponse.ConfirmAppointmentData
                        view3.showAppointmentConfirm(data, mIsHaveAssets)
                    }
                }
                val params = HashMap<String, Any>()
                params["bikeId"] = bikeId
                ApiRequest.postWithDialog(
                    it.activity,
                    "/bike/get/reservation/price/rule/h5",
                    params,
                    true,
                    ConfirmAppointmentCallback(
                        callback
                    ),
                    ConfirmAppointmentResponse::class.java
                )
            }
        )
    }

    /**
     * Called by loadReturnArea and loadNearbyBikesAndAreas with the point they search. Its reply
     * unlocks the map like theirs, and it draws through showSearchReturnAreas, not the
     * showReturnAreas the other searches use.
     */
    fun loadForbidReturnArea(lat: Double, lng: Double) {
        // The previous forbid-area request is cancelled, so only the newest result reaches the
        // map.
        cancelRequest(forbidReturnRequest) //取消进行中的禁停区请求
        // zoom, operateAreaId and carTypeFilter are read when the request is built, so later
        // changes do not affect this request.
        forbidReturnRequest = service?.let {
            val zoom = view3.getCurrentTab()
            val areaId = operateAreaId
            val type = carTypeFilter
            val callback = object : ApiCallback() {
                override fun onVerbose(errorCode: Int, errorMessage: String) {
                    onEvent(errorCode, errorMessage)
                }

                override fun onEvent(errorCode: Int, errorMessage: String) {
                    cancelRequest(forbidReturnRequest) //取消进行中的请求
                    view3.setScrollGesturesEnabled(true) //启用地图控件
                    view3.refreshHomeData() //重置地图控件
                }

                override fun onResult(data: Any) {
                    data as SearchReturnRegionResponse
                    view3.setScrollGesturesEnabled(true) //启用地图控件
                    view3.refreshHomeData() //重置地图控件
                    if (data.data != null) {
                        val areas = data.data.areaVos
                        view3.showSearchReturnAreas(areas)
                    }
                }
            }
            val params = HashMap<String, Any>()
            // The coordinates are sent as numbers here, while loadNearbyBikesAndAreas sends them
            // as text.
            params["longitude"] = lng
            params["latitude"] = lat
            params["operateAreaId"] = areaId
            // The server expects a coarse zoom level: 1 close, 2 medium, 3 far
            if (zoom > 0) {
                // The same thresholds as the other searches: zoom 12 sends 2 and zoom 11 sends 3.
                if (zoom >= 17) {
                    params["zoomLevel"] = 1
                } else if (zoom >= 12) {
                    params["zoomLevel"] = 2
                } else {
                    params["zoomLevel"] = 3
                }
            }
            params["carType"] = type
            ApiRequest.postWithDialog(
                it.activity,
                "/bike/search/near/forbid/return/area/home",
                params,
                false,
                callback,
                SearchReturnRegionResponse::class.java
            )
        }
        addRequest(forbidReturnRequest)
    }

    fun onUserCenterClick() {
        // The timestamp is stored in seconds, so 12,345,678 ms is saved as 12,345.
        PrefsUtil.putLong(System.currentTimeMillis() / 1000, "RED_POINT_USER_CENTER")
        // Storing the visit and stopping the refresh both happen before the login check, so they
        // also apply when the user is sent to login.
        view3.setRefreshing(false)
        if (ResourceUtils.isLogin()) {
            ActivityNavigator.startUserCenter(activity!!)
        } else {
            ActivityNavigator.startLogin(activity!!)
        }
    }

    /**
     * Loads the top banner notice, and its car type decides what else runs. The combined type only
     * shows the new-user banner. Otherwise the search filter may switch to bicycle, the banner is
     * hidden, a logged-in user gets the home tip request, and a non-empty notice list is shown.
     */
    fun loadTopBanner() {
        addRequest(
            service?.getNotice(
                NoticeCodeEnum.MAIN_PAGE_TOP_BANNER.getCode(),
                null,
                object : ApiCallback() {
                    override fun onResult(data: Any) {
                        data as NoticeResponse.DataBean
                        // The banner type is stored globally before branching, whichever of the
                        // three cases applies.
                        ToastUtil.bannerCarType = data.carType
                        // For the combined type only the new-user banner is shown. The home tip
                        // and notice list are skipped.
                        if (data.carType == BikeTypeEnum.CAR_AND_BICYCLE.type) {
                            view3.setNewUserBannerVisible(true)
                        } else {
                            if (data.carType == BikeTypeEnum.BICYCLE.type) {//如果类型是单车那么更换查询车辆类型
                                ToastUtil.carType = data.carType
                                // Switching to the bicycle type changes carTypeFilter, which every
                                // later parking, forbid-area, return-region and bike search sends.
                                carTypeFilter = data.carType
                                view3.resetBikeMarker()
                            }
                            view3.setNewUserBannerVisible(false)
                            // The home tip is requested only for logged-in users.
                            if (ResourceUtils.isLogin()) {
                                service?.let {
                                    ApiRequest.postWithDialog(
                                        it.activity,
                                        "/bike/common/home/tip",
                                        null,
                                        false,
                                        SearchHomeTipCallback(SearchTipCallback(it)),
                                        SearchHomeTipResponse::class.java
                                    )
                                }
                            }
                            if (!ApiCallback.isEmpty(data.noticeVos)) {
                                view3.showNoticeList(data.noticeVos)
                            }
                        }
                    }
                }
            )
        )
    }

    fun onRedPointActivityClick() {
        // The timestamp is stored in seconds under RED_POINT_ACTIVITY before the activity center
        // opens.
        PrefsUtil.putLong(System.currentTimeMillis() / 1000, "RED_POINT_ACTIVITY")
        ActivityNavigator.startActivityCenter(activity!!)
        view3.setScanButtonVisible(false)
    }

    fun loadHailingIndex() {

        // Returns when adCode equals "-999999" or is empty.
        if (!TextUtils.isEmpty(AppGlobals.adCode) && TextUtils.equals(AppGlobals.adCode, "-999999")) {
            return
        }
        if (TextUtils.isEmpty(AppGlobals.adCode)) {
            return
        }

        addRequest(
            service?.let {

                ApiRequest.postWithDialog(
                        it.activity,
                        "/bike/hailing/getHailingIndex",
                        null,
                        true,
                        ShowFlagCallback(
                                object : ApiCallback() {
                                    override fun onResult(data: Any?) {
                                        // The answer is read through Number, so an integer 1 and a
                                        // decimal 1.0 both give 1 after toInt.
                                        val showFlag = (data as Number).toInt()
                                        // A flag of 1 shows the title bar, and any other value
                                        // hides it.
                                        view3.setTitleBarVisible(showFlag == 1)
                                    }
                                }
                        ),
                        AreaAppointmentFlagEntity::class.java
                )
            }
        )
    }

    /**
     * Only for logged-in users. The answer's userCouponVos list goes straight to showCoupons.
     */
    fun loadNewUserCoupons() {
        if (!ResourceUtils.isLogin())
            return
        service?.let {
            val callback = object : ApiCallback() {

                override fun onResult(data: Any) {
                    data as NewUserCouponsResponse.DataBean
                    view3.showCoupons(data.userCouponVos)
                }
            }
            ApiRequest.postWithDialog(
                it.activity,
                "/bike/user/coupons/new/show",
                null,
                false,
                NewUserCouponsCallback(
                    callback
                ),
                NewUserCouponsResponse::class.java
            )
        }
    }

    /**
     * The advert and advert-notice loads are chained behind the version check, so they start only
     * after its reply, whether that reply is a success or a failure.
     */
    fun checkVersion() {
        addRequest(
            service?.let {
                val callback = object : ApiCallback() {
                    override fun onVerbose(errorCode: Int, errorMessage: String) {
                        onEvent(errorCode, errorMessage)
                    }

                    override fun onEvent(errorCode: Int, errorMessage: String) {
                        // After a failed version check, adverts load only when adCode is set.
                        if (!TextUtils.isEmpty(AppGlobals.adCode)) {
                            loadAdvertNotice()
                            loadAdvert()
                        }
                    }

                    override fun onResult(data: Any) {
                        data as CheckVersionResponse
                        // With no update data, adverts always load. With an update they load only
                        // when forceType is 1.
                        if (data.data == null) {
                            loadAdvertNotice()
                            loadAdvert()
                        } else {
                            // activity must be a FragmentActivity here, or the cast throws. The
                            // dialog title is the app name with the version appended directly.
                            AppUpdateTask().show(
                                activity as FragmentActivity,
                                data.data.forceType,
                                ResourceUtils.getString(com.umeng.umzid.R.string.app_name) + data.data.version,
                                data.data.versionTitle,
                                data.data.versionInfo,
                                data.data.downloadUrl
                            )
                            if (data.data.forceType == 1) {
                                loadAdvertNotice()
                                loadAdvert()
                            }
                        }
                    }
                }
                ApiRequest.postWithDialog(
                    it.activity,
                    "/bike/check/version",
                    null,
                    false,
                    callback,
                    CheckVersionResponse::class.java
                )
            }
        )
    }

    fun loadAdvertNotice() {
        addRequest(
            service?.getNotice(
                NoticeCodeEnum.MAIN_PAGE_DIALOG_ADVERT.getCode(),
                object : ApiCallback() {
                    // A failure leaves noticeShown as it was, so this call never leads loadAdvert
                    // to show a notice.
                    override fun onEvent(errorCode: Int, errorMessage: String) {
                        // Failures are ignored here
                    }

                    override fun onResult(data: Any) {
                        data as List<NoticeResponse.DataBean.NoticeVosBean>
                        // noticeVo is stored before the throttle check, so showNoticeDialog can
                        // still use it after an early return.
                        noticeVo = data[0]
                        // With nothing stored, the id reads -1, so the id check never throttles a
                        // first answer.
                        val id = PrefsUtil.getInt(-1, "MAIN_NOTICE_ID")
                        val timer = PrefsUtil.getString("MAIN_NOTICE_UPDATE_TIMER")
                        val time = PrefsUtil.getLong("MAIN_NOTICE_OPEN_TIME")
                        // The advert notice is skipped only when all three match: the same id, the
                        // same non-empty modifyTime, and fewer than adIntervalTime seconds since
                        // it was last opened. For example, adIntervalTime 600 gives a 600,000 ms
                        // window. Only the first entry is read, so the list must hold at least one
                        // item.
                        if (data[0].id == id && !TextUtils.isEmpty(timer) && TextUtils.equals(
                                data[0].modifyTime, timer)
                            && System.currentTimeMillis() - time < data[0].adIntervalTime * 1000
                        ) {
                            return
                        }
                        // These writes happen before any dialog is shown, so a second load inside
                        // the interval is suppressed even if the dialog never appeared.
                        PrefsUtil.putInt(data[0].id, "MAIN_NOTICE_ID")
                        val editor = PrefsUtil.getPreferences().edit()
                        editor.putLong("MAIN_NOTICE_OPEN_TIME", System.currentTimeMillis())
                        // commit writes the open time synchronously, before the update time is
                        // stored and before any dialog is considered.
                        editor.commit()
                        PrefsUtil.putString("MAIN_NOTICE_UPDATE_TIMER", data[0].modifyTime)

                        // With nothing stored under NOTICE_ID the default is -1, so any id of 0 or
                        // above counts as new.
                        if (data[0].id > PrefsUtil.readInt(-1, "NOTICE_ID")) {
                            // Whichever of loadAdvertNotice and loadAdvert finishes second shows
                            // the notice. This keeps the notice from appearing before the advert
                            // callback has completed or failed.
                            noticeShown = true
                            if (advertReady)
                                showNoticeDialog()
                        }
                    }
                },
                null
            )
        )
    }

    fun loadAdvert() {
        addRequest(
            service?.getNotice(
                NoticeCodeEnum.MAIN_PAGE_DIALOG.getCode(),
                object : ApiCallback() {
                    override fun onEvent(errorCode: Int, errorMessage: String) {
                        advertReady = true
                        if (noticeShown)
                            showNoticeDialog()
                    }

                    override fun onResult(data: Any) {
                        data as List<NoticeResponse.DataBean.NoticeVosBean>
                        val noticeCatId = PrefsUtil.getInt(-1, "MAIN_ADVERT_ID")
                        val timer = PrefsUtil.getString("MAIN_ADVERT_UPDATE_TIMER")
                        val time = PrefsUtil.getLong("MAIN_ADVERT_OPEN_TIME")
                        // The advert is throttled by the same three checks as the notice, using
                        // its own MAIN_ADVERT_* keys. For example, adIntervalTime 3600 suppresses
                        // a repeat for 3,600,000 ms.
                        if (data[0].id == noticeCatId && !TextUtils.isEmpty(timer) && TextUtils.equals(data[0].modifyTime, timer)
                            && System.currentTimeMillis() - time < data[0].adIntervalTime * 1000
                        ) {
                            advertReady = true
                            if (noticeShown)
                                showNoticeDialog()
                            return
                        }
                        PrefsUtil.putInt(data[0].id, "MAIN_ADVERT_ID")
                        val editor = PrefsUtil.getPreferences().edit()
                        editor.putLong("MAIN_ADVERT_OPEN_TIME", System.currentTimeMillis())
                        editor.commit()
                        PrefsUtil.putString("MAIN_ADVERT_UPDATE_TIMER", data[0].modifyTime)

                        val curAdCode = AppGlobals.adCode
                        // Each answer that passes the throttle gets a new dialog. It replaces
                        // advertDialog and receives the whole list, not only the first entry.
                        advertDialog = AdvertDialog()
                        val bundle = Bundle()
                        bundle.putParcelableArrayList(
                            "data",
                            data as ArrayList<NoticeResponse.DataBean.NoticeVosBean>?
                        )
                        advertDialog?.arguments = bundle
                        // getFragmentManagerHost must return a non-null manager here, or the !!
                        // throws.
                        advertDialog?.show(view3.getFragmentManagerHost()!!, "advertDialog")

                        if (curAdCode != AppGlobals.adCode) {

                        }
                        // advertReady is also set on failure, so a failed advert request never
                        // blocks the notice. It is also set on the throttled early return.
                        advertReady = true
                        if (noticeShown)
                            showNoticeDialog()
                    }
                },
                null
            )
        )
    }

    fun showNoticeDialog() {
        // canShowNotice is cleared after one showing. Later calls do nothing until it is set true
        // again elsewhere.
        if (AppGlobals.canShowNotice) {
            // A null noticeVo shows nothing and leaves canShowNotice set, so a later call can
            // still show a notice.
            noticeVo?.also {
                noticeDialog = NoticeDialog()
                val bundle = Bundle()
                bundle.putParcelable("data", it)
                noticeDialog?.arguments = bundle
                noticeDialog?.show(view3.getFragmentManagerHost()!!, "noticeDialog")
                AppGlobals.canShowNotice = false
            }
        }
    }

    /**
     * Searches type 1 nearby bikes with the model's own parameters. The handle goes into the
     * shared parkingRequest and is registered with addRequest, and the map gestures are left as
     * they are.
     */
    fun loadNearbyBikes() {
        parkingRequest = service?.searchNearBikes(
            1,
            object : ApiCallback() {
                override fun onEvent(code: Int, errorMessage: String) {
                    cancelRequest(parkingRequest) //取消进行中的请求
                    view3.refreshHomeData() //重置地图控件
                    // An empty message skips the toast, and the map is reset either way.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showMessage(errorMessage)
                    }
                }

                override fun onResult(data: Any) {
                    data as SearchBikeResponse.DataBean
                    cancelRequest(parkingRequest) //取消进行中的地图车辆请求
                    val mapView = view3
                    mapView.refreshHomeData()
                    // While reserving, the bike list is ignored after the map state is reset.
                    if (LoginState.isReserving)
                        return
                    if (ApiCallback.isEmpty(data.bikeVos)) {
                        ToastUtil.showMessageRes(R.string.no_car)
                    } else {
                        val res = data.bikeVos
                        val markerList: MutableList<MarkerBean> =
                            ArrayList()
                        for (i in res.indices) {
                            // Entries without both coordinates are left out, and index 1 is the
                            // latitude.
                            if (res[i].centerLocation != null && res[i].centerLocation.size > 1) {
                                val markerBean =
                                    MarkerBean()
                                markerBean.latitude = res[i].centerLocation[1]
                                markerBean.longitude = res[i].centerLocation[0]
                                // These markers carry the price fields but not the icon and car
                                // type fields that loadNearbyBikesAndAreas adds.
                                markerBean.isPrice0 = res[i].is0RMB
                                markerBean.isHalfPrice = res[i].halfPriceType
                                markerBean.plateNo = res[i].plateNo
                                markerBean.operationId = res[i].operateAreaId
                                markerBean.bikeId = res[i].bikeId
                                markerBean.discount = res[i].discount
                                markerList.add(markerBean)
                            }
                        }
                        mapView.showDataList(markerList)
                    }
                }
            }
        )
        addRequest(parkingRequest)
    }

    /**
     * Searches bikes and areas around location. The steps run in this order: fill location, copy
     * it to bikeLocation, cancel the shared handle, lock the gestures, start the forbid-area
     * search, then start the bike search. Either reply unlocks the map.
     */
    fun loadNearbyBikesAndAreas() {
        // Without a location or a usable adCode, only home data is reloaded.
        if (AppGlobals.locationConfig == null || AppGlobals.locationConfig.latLng == null || TextUtils.isEmpty(AppGlobals.adCode) || TextUtils.equals(
                AppGlobals.adCode,
                "-999999"
            )
        ) {
            loadHomeData(true)
            view3.refreshHomeData()
            return
        }
        // The guard above requires a global location, so after this line location is never null
        // and the !! below holds.
        if (location == null && AppGlobals.locationConfig != null && AppGlobals.locationConfig.latLng != null) location =
            AppGlobals.locationConfig.latLng
        // The map location becomes the bike location, so a later loadReturnArea searches around
        // the same point.
        bikeLocation = location


        // parkingRequest is shared with loadNearbyBikes and loadNearbyParking, so this cancels
        // whichever of them is in flight.
        cancelRequest(parkingRequest) //取消进行中的请求
        val mapView = view3
        mapView.setScrollGesturesEnabled(false) //禁用地图触控
        mapView.hideSearchTips() //隐藏搜索提示
        loadForbidReturnArea(location!!.latitude, location!!.longitude)

        var request: HttpCall? = null
        service?.let {
            // The zoom, coordinates and car type are captured now, so changes made while the
            // request runs do not alter it.
            val zoom = mapView.getCurrentTab()
            val longitude = location!!.longitude
            val latitude = location!!.latitude
            val type = carTypeFilter

            val callback = object : ApiCallback() {
                override fun onEvent(errorCode: Int, errorMessage: String?) {
                    view3.setScrollGesturesEnabled(true) //启用地图控件
                    cancelRequest(parkingRequest) //取消进行中的请求
                    view3.refreshHomeData()
                    ToastUtil.showMessage(errorMessage)
                }

                override fun onResult(data: Any?) {
                    data as SearchBikeResponse.DataBean?
                    view3.setScrollGesturesEnabled(true) //启用地图控件
                    cancelRequest(parkingRequest) //取消进行中的地图车辆请求
                    val mapView = view3
                    mapView.refreshHomeData()
                    // During a reservation the result is dropped, so the reservation view is not
                    // replaced by nearby bikes.
                    if (LoginState.isReserving) return
                    if (data != null) {
                        val areas = data.areaVos
                        view3.showReturnAreas(areas)
                        // Return areas are already shown when an empty bike list triggers the
                        // no-car message.
                        if (ApiCallback.isEmpty(data.bikeVos)) {
                            ToastUtil.showMessageRes(R.string.no_car)
                            return
                        }
                        val res = data.bikeVos
                        val markerList: MutableList<MarkerBean> =
                            ArrayList()
                        for (i in res.indices) {
                            if (res[i].centerLocation != null && res[i].centerLocation.size > 1) {
                                val markerBean =
                                    MarkerBean()
                                markerBean.latitude = res[i].centerLocation[1]
                                markerBean.longitude = res[i].centerLocation[0]
                                markerBean.isPrice0 = res[i].is0RMB
                                markerBean.isHalfPrice = res[i].halfPriceType
                                markerBean.plateNo = res[i].plateNo
                                markerBean.operationId = res[i].operateAreaId
                                markerBean.bikeId = res[i].bikeId
                                markerBean.discount = res[i].discount
                                markerBean.dynamicActivity = res[i].dynamicActivity
                                markerBean.iconUrl = res[i].iconUrl
                                markerBean.touchIconUrl = res[i].touchIconUrl
                                markerBean.carType = res[i].carType
                                markerList.add(markerBean)
                            }
                        }

                        // Only the first bean with dynamicActivity 1 and a non-empty iconUrl is
                        // used. Its images load only if either cached image is missing, and the
                        // loop stops there either way.
                        for (bean in res) {
                            if (bean.dynamicActivity == 1 && !TextUtils.isEmpty(bean.iconUrl)) {
                                if (ImageLoader.splash == null || ImageLoader.placeholder == null) {
                                    ImageLoader.loadSplash(bean.iconUrl)
                                    ImageLoader.loadPlaceholder(bean.touchIconUrl)
                                }
                                break
                            }
                        }
                        view3.showDataList(markerList)
                    }
                }
            }

            val params = HashMap<String, Any>()
            // Coordinates and car type are sent as strings here, while the other searches send
            // numbers.
            params["longitude"] = "" + longitude
            params["latitude"] = "" + latitude
            params["carType"] = "" + type
            // With no adCode nothing is searched. The home state is requested, and the failure
            // callback runs with -1000 and an empty message, which unlocks and resets the map.
            if (TextUtils.isEmpty(AppGlobals.adCode)) {
                it.requestHomeState(null)
                callback.onEvent(-1000, "")
            } else {
                params["adCode"] = AppGlobals.adCode
                // The server expects a coarse zoom level: 1 close, 2 medium, 3 far
                if (zoom > 0) {
                    if (zoom >= 17) {
                        params["zoomLevel"] = 1
                    } else if (zoom >= 12) {
                        params["zoomLevel"] = 2
                    } else {
                        params["zoomLevel"] = 3
                    }
                }
                // Only this branch assigns request, so the other branch leaves parkingRequest
                // null.
                request = ApiRequest.postWithDialog(
                    it.activity,
                    "/bike/search/near/bike/and/area",
                    params,
                    false,
                    SearchBikeCallback(
                        callback
                    ),
                    SearchBikeResponse::class.java
                )
            }
        }
        // request stays null when service is null, which clears parkingRequest.
        parkingRequest = request
        addRequest(request)
    }

    // ---- Members the main fragment and its callbacks use ----

    /** The screen this presenter drives. */
    val mainView: MainView
        get() = view3

    /** The request model of this screen. */
    val model: MainPresenter?
        get() = service

    /** Position sent with a booking; -1.0 in both means none is set. */
    var latitude = -1.0
    var longitude = -1.0

    /**
     * Read from the global on each access, so it follows city changes.
     */
    val adCode: String?
        get() = AppGlobals.adCode

    /**
     * Backed by advertDialog, so setting either one changes both.
     */
    var adDialog: AdvertDialog?
        get() = advertDialog
        set(value) {
            advertDialog = value
        }

    /** True once a location fix has reached the screen. */
    var locatedOnce = false

    /** Whether a reservation was running when the screen was last paused, and when. */
    var pausedReserving = false
    /**
     * Milliseconds from System.currentTimeMillis when savePauseState last ran, and 0 until then.
     */
    var pauseTime = 0L

    /**
     * Reads the live global flag, not pausedReserving.
     */
    val pauseState: Boolean
        get() = LoginState.isReserving

    /** The newest unixTime of the home flags, in seconds; 0 until the flags arrive. */
    var flagTime = 0L

    /** The home flags of the last /bike/home/page/show/flag answer. */
    var homeFlags: List<HomeShowFlagResponse.ShowFlagDataBean>? = null

    /**
     * Kotlin runs init blocks and property initializers in source order. By this point service and
     * view3 are set, and the view already holds this presenter, when the model receives the view.
     */
    init {
        service?.mainView = mView
    }

    fun setLocated(located: Boolean) {
        locatedOnce = located
    }

    fun savePauseState(reserving: Boolean) {
        pausedReserving = reserving
        pauseTime = System.currentTimeMillis()
    }

    /** A booking went through: the order status brings up the booked bike. */
    fun onAppointmentResult(result: Any?) {
        // Reloads the order status with isAppoint true. Outside rental mode, a status-300 answer
        // then shows the address info instead of the unpaid dialog.
        loadOrderStatus(true)
    }

    fun loadMapBikes() {
        loadNearbyBikesAndAreas()
    }

    fun loadReturnPoints() {
        loadNearbyParking()
    }

    /** Bikes, or return points, around the map centre instead of the user's position. */
    fun loadBikesAtCenter() {
        // bikeLocation becomes the search point when it is known. loadNearbyBikesAndAreas later
        // copies location back into bikeLocation, so both then hold the same point.
        bikeLocation?.let { location = it }
        if (showMap) loadNearbyBikesAndAreas() else loadNearbyParking()
    }

    fun switchMapMode() {
        toggleShowMap()
    }

    fun loadNotices() {
        loadNoticeList()
    }

    fun loadCoupons() {
        loadNewUserCoupons()
    }

    /** The top banner and the advert pop-ups (the red packets) of the home page. */
    fun loadRedPacket() {
        // All three start at once. The two pop-ups are ordered by advertReady and noticeShown, not
        // by the order of these calls.
        loadTopBanner()
        loadAdvertNotice()
        loadAdvert()
    }

    /** The operate city, then the title-bar flag of the city. */
    fun loadAppConfig() {
        // false here means a first null home-state reply disables the controls. loadHailingIndex
        // starts right away and reads AppGlobals.adCode as it is at this moment.
        loadHomeData(false)
        loadHailingIndex()
    }

    /** A logged-in user may have a running, booked or unpaid order to return to. */
    fun loadUserInfo() {
        if (!ResourceUtils.isLogin()) return
        // isAppoint is false, so a status-300 answer opens HaveNoPayDialog instead of the address
        // info.
        loadOrderStatus(false)
    }

    /** True while the bottom adverts are loading or once they are shown. */
    var bottomAdvertsLoaded = false

    /**
     * The adverts of the bottom sheet. The sheet asks on every scroll, so they load once; force
     * loads them again.
     */
    fun loadNearbyData(force: Boolean) {
        if (bottomAdvertsLoaded && !force) return
        // The flag is set before the request, so scrolls during the request return early instead
        // of sending another one.
        bottomAdvertsLoaded = true
        addRequest(
            service?.getNotice(
                BOTTOM_ADVERT_POSITION,
                object : ApiCallback() {
                    // A request that never got an answer may be made again; an answer without
                    // adverts counts as loaded.
                    override fun onVerbose(errorCode: Int, errorMessage: String?) {
                        bottomAdvertsLoaded = false
                    }

                    override fun onResult(data: Any?) {
                        @Suppress("UNCHECKED_CAST")
                        view3.showBottomAdverts(data as List<NoticeResponse.DataBean.NoticeVosBean>)
                    }
                },
                null
            )
        )
    }

    /**
     * The user-centre red point shows while home flags newer than the last visit of the user
     * centre exist.
     */
    fun loadUnreadMessages() {
        // For example, flagTime 1800 against a stored visit of 1700 shows the point. Once
        // onUserCenterClick stores the current seconds, the next call hides it. For a logged-out
        // user it is always hidden.
        view3.showUserCenterTip(ResourceUtils.isLogin() && flagTime > PrefsUtil.getLong(0L, "RED_POINT_USER_CENTER"))
    }

    fun loadKnightAreas() {
        loadWelleLor()
    }

    fun loadKnightStations() {
        loadServiceArea()
    }

    fun loadOperationAreas() {
        loadNearbyAreas(-1)
    }

    /** Loads the operation areas; with clear, the cached areas are dropped first. */
    fun selectWelleLor(clear: Boolean) {
        if (clear) AppGlobals.operationAreas.clear()
        loadNearbyAreas(-1)
    }

    /** The knight's nearby bikes around the last location. */
    fun loadKnightOrders() {
        // Falls back to the global position. When neither position is known it returns without a
        // message and leaves any running search untouched.
        val point = location ?: AppGlobals.locationConfig?.latLng ?: return
        val zoom = view3.getMapZoom()
        // This shares parkingRequest, so a knight search cancels any bike or parking search that
        // is still running.
        cancelRequest(parkingRequest)
        // The map zoom goes to the model without being turned into a zoom level of 1 to 3.
        parkingRequest = service?.searchKnightBikes(point.latitude, point.longitude, zoom,
            SearchBikeCallback(object : ApiCallback() {
                override fun onEvent(errorCode: Int, errorMessage: String?) {
                    view3.refreshHomeData()
                    ToastUtil.showMessage(errorMessage)
                }

                override fun onResult(data: Any?) {
                    data as SearchBikeResponse.DataBean
                    view3.refreshHomeData()
                    val markerList = ArrayList<MarkerBean>()
                    // A null bike list gives an empty marker list, which is still passed to
                    // showDataList.
                    for (bike in data.bikeVos ?: emptyList()) {
                        if (bike.centerLocation == null || bike.centerLocation.size < 2) continue
                        val markerBean = MarkerBean()
                        markerBean.latitude = bike.centerLocation[1]
                        markerBean.longitude = bike.centerLocation[0]
                        markerBean.plateNo = bike.plateNo
                        markerBean.operationId = bike.operateAreaId
                        markerBean.bikeId = bike.bikeId
                        markerBean.carType = bike.carType
                        markerList.add(markerBean)
                    }
                    view3.showDataList(markerList)
                }
            }))
        addRequest(parkingRequest)
    }

    /** Rings the booked bike ("C" is the ring command of the box). */
    fun whistleFindBike() {
        // orderNo comes from the last order-status answer, and the bike is the view's current one.
        addRequest(service?.let { it.sendBoxInstruct("C", view3.getCurrentBikeId(), null, orderNo, true, SendBoxInstructCallback(it)) })
    }

    fun loadAppointmentPriceRule(withAppointmentButton: Boolean) {
        loadReservationPrice(withAppointmentButton)
    }

    fun queryOrderStatus() {
        loadOrderStatus(true)
    }

    fun openUserCenter() {
        onUserCenterClick()
    }

    fun openActivityCenter() {
        onRedPointActivityClick()
    }

    fun openCardMall() {
        openCardShop()
    }

    fun openMyCard() {
        onCardBusinessClick()
    }

    fun openPersonCenter() {
        if (!ResourceUtils.isLogin()) {
            ActivityNavigator.startLogin(activity!!)
            return
        }
        ActivityNavigator.openAction(activity!!)
    }

    /** The daily sign-in page, given by the home flag of business type 7. */
    fun openSign() {
        if (!ResourceUtils.isLogin()) {
            ActivityNavigator.startLogin(activity!!)
            return
        }
        // Without a flag of business type 7, nothing opens, even for a logged-in user.
        val flag = homeFlags?.firstOrNull { it.businessType == 7 } ?: return
        ActivityNavigator.startWeb(activity!!, flag.businessName, flag.hrefUrl)
    }

    /** Invitation of friends: the flag's page if it has one, the share screen otherwise. */
    fun openShare() {
        // No login is needed here. A type 15 flag with an empty hrefUrl also falls back to the
        // share screen.
        val flag = homeFlags?.firstOrNull { it.businessType == 15 }
        if (flag != null && !TextUtils.isEmpty(flag.hrefUrl)) {
            ActivityNavigator.startWeb(activity!!, flag.businessName, flag.hrefUrl)
        } else {
            ActivityNavigator.share(0, activity!!)
        }
    }

    /** A bottom-sheet button: MainClickListener kind 0 acts on its business type. */
    fun onBottomButtonClick(bean: HomeShowFlagResponse.ShowFlagDataBean) {
        // A new listener of kind 0 is built for each tap and invoked at once with a null view.
        MainClickListener(0, bean, view3).onClick(null)
    }

    fun addRequest(request: Disposable?) {
        // Both helpers take nullable handles, so a request from a null service can be passed as it
        // is, and HttpCall handles are passed as Disposable.
        addDisposable(request)
    }

    fun cancelRequest(request: Disposable?) {
        cancelDisposable(request)
    }

    companion object {
        /** adPosition of the adverts in the home page's bottom sheet (NoticeCodeEnum starts at 2). */
        const val BOTTOM_ADVERT_POSITION = 1
    }
}
