package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.app.Activity
import app.bike.area.ActivityHelper
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.velnono.network.data.BaseResponse
import screen.ScreenUtils

/**
 * Presenter of the nearby-bike screen: loads the bike near the rider (the same bike detail request
 * app.bike.nearby uses), appoints it (the request carries the appointment time) and cancels it,
 * and rings it. [mapService] and [orderNo] are also read by app.bike.nearby.CancelCountdownTimer.
 */
class MapController(activity: Activity, val view: NearBikeContract.NearBikeView) : BasePresenter(activity),
    NearBikeContract.NearBikeCallback {

    @JvmField
    var mapService: ActivityHelper? = ActivityHelper(activity)

    @JvmField
    var orderNo: String? = null

    var isAppointing = false

    /** Seconds an appointment holds the bike. */
    private val appointmentSeconds = 3600

    init {
        view.setPresenter(this)
    }

    fun loadData() {
        requestBike(false, false)
    }

    /** Re-checks the shown bike when the screen comes back. */
    fun resume() {
        if (isAppointing) {
            requestBike(true, false)
        }
    }

    /** Shows the state of the bike the screen points at ([type] is the search type). */
    fun showBikeState(type: Int) {
        requestBike(false, true)
    }

    fun appointBike() {
        requestBike(true, true)
    }

    fun ringWhistle() {
        val service = mapService ?: return
        addDisposable(service.sendBoxInstruct("C", view.initToolbar(), null, orderNo, true, object : CommonUtils() {
            override fun onEvent(code: Int, message: String?) {
                AppUtils.showToast(message)
            }

            override fun onResult(result: Any?) {
                val response = result as SendBoxInstructResponse?
                if (response?.data == null) {
                    AppUtils.showToast(response?.message)
                }
            }
        }))
    }

    fun cancelAppointment() {
        val service = mapService ?: return
        addDisposable(ApiRequest.postWithDialog(service.activity, "/bike/knight/cancel",
            hashMapOf<String?, Any?>("orderNo" to orderNo), true, object : CommonUtils() {
                override fun onEvent(code: Int, message: String?) {
                    AppUtils.showToast(message)
                }

                override fun onResult(result: Any?) {
                    if (result == null) return
                    isAppointing = false
                    orderNo = null
                    view.showGpsSettingsDialog()
                }
            }, BaseResponse::class.java))
    }

    /**
     * Bike details near the rider; with [appoint] the request carries the appointment time and a
     * reply starts the appointment countdown.
     */
    private fun requestBike(appoint: Boolean, showDialog: Boolean) {
        val service = mapService ?: return
        val latLng = ScreenUtils.location?.latLng
        view.showPermissionSettingsDialog()
        addDisposable(service.loadBikes(
            view.initToolbar(), null, latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0,
            if (appoint) appointmentSeconds.toString() else null, 1, 2, showDialog,
            object : CommonUtils() {
                override fun onEvent(code: Int, message: String?) {
                    view.hideLoading()
                    AppUtils.showToast(message)
                }

                override fun onResult(result: Any?) {
                    view.hideLoading()
                    val bean = result as BikeDetailsResponse.DataBean? ?: return
                    val marker = MarkerBean()
                    val center = bean.centerLocation
                    if (center != null && center.size > 1) {
                        // centerLocation holds longitude at index 0 and latitude at index 1.
                        marker.longitude = (center[0] as Number).toDouble()
                        marker.latitude = (center[1] as Number).toDouble()
                    }
                    marker.plateNo = bean.plateNo
                    marker.bikeId = bean.bikeId
                    marker.iconType = 1
                    if (appoint) {
                        isAppointing = true
                        view.onBikeMarkerSelected(appointmentSeconds, marker, bean)
                        view.onAppointmentRequested(appointmentSeconds, bean.bikeId)
                    } else {
                        view.onMarkersLoaded(arrayListOf(marker))
                        view.showBikeDetails(bean)
                    }
                }
            }))
    }
}
