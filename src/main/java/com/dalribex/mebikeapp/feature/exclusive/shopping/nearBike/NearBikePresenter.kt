/*
 * Sends the nearby-bike screen's server requests: cancelling a reservation, loading one bike's
 * details and searching for bikes around a position. Each request is built from the presenter's
 * fields and the NearBikeView getters, then posted through ApiRequest. Its typed result comes back
 * in an anonymous CommonUtils callback that updates nearBikeView. Reservation state lives in
 * hasOrder, pendingOrderNo and remainSecond; ProcessingOrderQueryCallback fills these and
 * cancelReservation clears them. queryBikeDetails reads hasOrder to decide whether the result
 * becomes a reserved-bike marker or a detail panel.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.app.Activity
import android.text.TextUtils
import app.bike.area.BikeDetailsCallback
import app.bike.area.PersonAreaPresenter
import app.bike.area.PersonAreaView
import app.camera.capture.CaptureFileHelper
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R
import session.AppSession
import screen.ScreenUtils
import app.navigation.ResourceUtils
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils

/**
 * The nearBikeView, host and latitude fields must be set before requests are made. Without host or
 * latitude, the methods return without sending anything.
 */
class NearBikePresenter(hostActivity: Activity, view: PersonAreaView<Any>?) :
    PersonAreaPresenter(hostActivity, view) {

    /**
     * Set by ProcessingOrderQueryCallback from a running order and sent by cancelReservation; it
     * is null when no order is known.
     */
    var pendingOrderNo: String? = null
    lateinit var nearBikeView: NearBikeView
    var hasOrder = false
    /**
     * Seconds left on the reservation, stored by ProcessingOrderQueryCallback and passed to
     * addBikeMarker.
     */
    var remainSecond = 0
    var host: NearBikeHost? = null
    /**
     * queryBikeDetails treats -1.0 in either coordinate as meaning there is no sign position.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * SendBoxInstructCallback uses this as the context for its dialog.
     */
    var activity: Activity? = null

    /** The screen, as the reservation callback drives it. */
    val view: NearBikeView
        get() = nearBikeView

    /** Whether a reservation is running (the same state as [hasOrder]). */
    var hasActiveOrder: Boolean
        get() = hasOrder
        set(value) {
            hasOrder = value
        }

    /** The running reservation's order number (the same as [pendingOrderNo]). */
    var orderNo: String?
        get() = pendingOrderNo
        set(value) {
            pendingOrderNo = value
        }


    fun cancelReservation() {
        val host1 = host ?: return
        // The order number is sent as it is read here, even if it is null.
        val pendingOrderNo = pendingOrderNo
        val callback: CommonUtils = object : CommonUtils() {
            // Verbose errors are shown as toasts, the same way as other errors.
            override fun onVerbose(code: Int, message: String) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String) {
                AppUtils.showToast(message)
            }

            override fun onResult(o: Any?) {
                val baseResponse = o as BaseResponse?
                if (baseResponse != null) {
                    // Any non-null response counts as success: the order state is cleared before
                    // the view refreshes.
                    hasOrder = false
                    this@NearBikePresenter.pendingOrderNo = null
                    nearBikeView.refreshOrderState()
                }
            }
        }
        val params = LinkedHashMap<String, Any?>()
        params["orderNo"] = pendingOrderNo
        ApiRequest.postRequest(
            host1.activity,
            "/pmall/order/reserve/cancel/v3",
            params,
            true,
            callback,
            BaseResponse::class.java
        )
    }

    fun queryBikeDetails() {
        // A null latitude returns before showLoading. When latitude is set, longitude must be set
        // too, or the !! below throws.
        val latitude = latitude ?: return
        nearBikeView.showLoading()
        val host1: NearBikeHost = host ?: return
        val longitude = longitude!!
        val bikeId = "" + nearBikeView.getBikeId2()
        val callback = object : NearBikeListener.Callback() {
            override fun onEvent(code: Int, message: String) {
                nearBikeView.onBikeDetailError()
            }

            override fun onResult(o: Any?) {
                val dataBean = o as BikeDetailsResponse.DataBean?
                if (hasOrder) {
                    if (dataBean != null) {
                        val bean = MarkerBean()
                        // centerLocation is read in the same [longitude, latitude] order as in
                        // searchNearbyBikes: the helper's index-1 value becomes the latitude, and
                        // index 0 becomes the longitude.
                        bean.setLatitude(
                            (CaptureFileHelper.getCenterLocationAt(
                                dataBean,
                                1,
                                "get(...)"
                            ) as Number).toDouble()
                        )
                        bean.setLongitude(dataBean.centerLocation[0].toDouble())
                        bean.isPrice0 = dataBean.is0RMB
                        bean.isHalfPrice = dataBean.halfPriceType
                        bean.setPlateNo(dataBean.plateNo)
                        bean.setOperationId(dataBean.operateAreaId)
                        bean.setBikeId(dataBean.bikeId)
                        bean.setDiscount(dataBean.discount)
                        bean.iconType = 1
                        nearBikeView.addBikeMarker(remainSecond, bean, dataBean)
                    }
                } else {
                    nearBikeView.showBikeDetail(dataBean)
                }
            }
        }
        val params = HashMap<String, Any?>()
        params["bikeId"] = ResourceUtils.encodeId(bikeId)
        params["personalCar"] = 1
        // The phone position is added only when the shared location is known.
        val phoneLatLng = ScreenUtils.location?.latLng
        if (phoneLatLng != null) {
            params["mobileLongitude"] = "" + phoneLatLng.longitude
            params["mobileLatitude"] = "" + phoneLatLng.latitude
        }
        // The sign coordinates are sent only if neither one is -1.0: latitude 30.5 with longitude
        // -1.0 sends neither.
        if (latitude != -1.0 && longitude != -1.0) {
            params["signLatitude"] = java.lang.Double.valueOf(latitude)
            params["signLongitude"] =
                java.lang.Double.valueOf(longitude)
        }
        // BikeDetailsCallback sits between ApiRequest and the callback above.
        val callbackProxy = BikeDetailsCallback(host1, callback)
        ApiRequest.postRequest(
            host1.activity,
            "/bike/uncheck/bike/detail",
            params,
            false,
            callbackProxy,
            BikeDetailsResponse::class.java
        )
    }

    fun searchNearbyBikes() {
        val latitude = latitude ?: return
        val host1: NearBikeHost = host ?: return
        // Unlike in queryBikeDetails, longitude is not checked here and may be sent as null.
        val longitude = longitude
        val zoomLevel: Int = nearBikeView.getZoomLevel()
        val callback: CommonUtils = object : CommonUtils() {
            override fun onEvent(code: Int, errorMsg: String) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    AppUtils.showToast(errorMsg)
                }
            }

            override fun onResult(o: Any?) {
                val response = o as SearchBikeResponse.DataBean?
                if (!AppSession.isBlocked && response != null) {
                    if (CommonUtils.isCollectionEmpty(response.getBikeVos())) {
                        AppUtils.showToastRes(R.string.no_car)
                        return
                    }
                    val list = response.getBikeVos()
                    val markerList = ArrayList<MarkerBean>()
                    for (item in list) {
                        // Each bike needs at least two coordinates: a list of three bikes, one of
                        // which holds a single coordinate, yields two markers.
                        if (item.getCenterLocation() != null && item.getCenterLocation().size > 1) {
                            val marker = MarkerBean()
                            marker.setLatitude(item.getCenterLocation()[1].toDouble())
                            marker.setLongitude(item.getCenterLocation()[0].toDouble())
                            marker.isPrice0 = item.getIs0RMB()
                            marker.isHalfPrice = item.getHalfPriceType()
                            marker.setPlateNo(item.getPlateNo())
                            marker.setOperationId(item.getOperateAreaId())
                            marker.setBikeId(item.getBikeId())
                            marker.setDiscount(item.getDiscount())
                            marker.iconType = 1
                            markerList.add(marker)
                        }
                    }
                    nearBikeView.showNearbyBikes(markerList)
                }
            }
        }
        // SearchBikeCallback unwraps the response's data before it reaches the callback above.
        val callbackProxy = SearchBikeCallback(callback, host1)
        val productId: Long = nearBikeView.getProdId()
        val colorId: Int = nearBikeView.getColorId()
        val personalCarFlag: Int = nearBikeView.getPersonalCarFlag()
        val params = LinkedHashMap<String, Any?>()
        params["latitude"] = java.lang.Double.valueOf(latitude)
        params["longitude"] = longitude
        params["zoomLevel"] = java.lang.Integer.valueOf(zoomLevel)
        params["personalCarFlag"] = java.lang.Integer.valueOf(personalCarFlag)
        // The product and colour filters are sent only when they are positive.
        if (productId > 0) {
            params["prodId"] = java.lang.Long.valueOf(productId)
        }
        if (colorId > 0) {
            params["colorId"] = java.lang.Integer.valueOf(colorId)
        }
        ApiRequest.postRequest(
            host1.activity,
            "/bike/knight/search/personal/near/bike/v2",
            params,
            true,
            callbackProxy,
            SearchBikeResponse::class.java
        )
    }
}
