package com.dalribex.mebikeapp.feature.exclusive.powerStation

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse
import com.dalribex.mebikeapp.feature.exclusive.powerStation.contract.PowerStationPresenter
import com.dalribex.mebikeapp.feature.exclusive.powerStation.contract.PowerStationView
import screen.ScreenUtils

/**
 * Asks for the stations around the current location for the view's bike.
 */
class PowerStationPresenterImpl(private val activity: Activity, private val view: PowerStationView) :
    BasePresenter(activity), PowerStationPresenter {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        val params = LinkedHashMap<String, Any?>()
        ScreenUtils.locationConfig?.latLng?.let {
            params["latitude"] = it.latitude
            params["longitude"] = it.longitude
        }
        params["bikeId"] = view.initToolbar()
        addDisposable(ApiRequest.postRequest(activity, "/bike/knight/search/battery/replace/site", params, true,
            object : CommonUtils() {
                override fun onVerbose(code: Int, message: String?) {
                    onEvent(code, message)
                }

                override fun onEvent(code: Int, message: String?) {
                    AppUtils.showMessage(message)
                }

                override fun onResult(data: Any?) {
                    val sites = (data as PowerStationResponse?)?.data?.batteryReplaceSiteVoList ?: return
                    view.showSiteMarkers(ArrayList(sites))
                }
            }, PowerStationResponse::class.java))
    }
}
