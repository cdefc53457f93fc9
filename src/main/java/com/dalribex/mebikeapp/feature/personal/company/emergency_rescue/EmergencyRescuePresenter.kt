package com.dalribex.mebikeapp.feature.personal.company.emergency_rescue

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse

/**
 * Applies for a rescue of the view's bike at the chosen place and shows the offer.
 */
class EmergencyRescuePresenter(private val activity: Activity, private val view: EmergencyRescueContract.View) :
    BasePresenter(activity), EmergencyRescueContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun requestRescueData() {
        val params = HashMap<String, Any?>()
        params["bikeId"] = view.getBikeId()
        params["pmallOrderMainId"] = view.getPmallOrderMainId()
        params["pmallSubOrderNo"] = view.getPmallSubOrderNo()
        params["rescueLongitude"] = view.getTakeLongitude()
        params["rescueLatitude"] = view.getTakeLatitude()
        addDisposable(ApiRequest.postRequest(activity, "/pmall/emergency/apply", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                AppUtils.showMessage(message)
            }

            override fun onResult(data: Any?) {
                val rescue = (data as EmergencyRescueResponse?)?.data ?: return
                view.showRescueData(rescue)
            }
        }, EmergencyRescueResponse::class.java))
    }
}
