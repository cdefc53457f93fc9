/*
 * Requests battery-swap sites near the user for the bike the view reports, then shows the returned
 * list on the view. Nothing is sent until base is set, because base supplies the activity to send
 * from; view must be assigned and the user's location known before loading. PowerStationCallback
 * handles errors and empty results and passes a non-empty list to the handler here.
 */
package app.powerstation

import android.app.Activity

import screen.ScreenUtils
import app.net.ApiRequest
import app.util.CommonUtils

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse

import java.util.ArrayList
import java.util.LinkedHashMap

class PowerStationPresenter(activity: Activity?) : BasePresenter(activity) {
    lateinit var view: PowerStationView
    var base: PowerStationBasePresenter? = null

    fun loadPowerStations() {
        base?.let {
            val bikeId = view.getBikeId()
            ApiRequest.postRequest(it.activity, "/bike/knight/search/battery/replace/site", LinkedHashMap<String, Any?>().apply {
                this["latitude"] = ScreenUtils.location.latLng!!.latitude
                this["longitude"] = ScreenUtils.location.latLng!!.longitude
                this["bikeId"] = bikeId
            }, true, PowerStationCallback(it, object : CommonUtils() {
                override fun onResult(o: Any?) {
                    o?.let {
                        view.showBatterySites(o as ArrayList<PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean>)
                    }
                }
            }), PowerStationResponse::class.java)
        }
    }
}
