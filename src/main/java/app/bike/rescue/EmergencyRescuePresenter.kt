/*
 * Sends an emergency rescue request built from the values the attached view supplies and hands the
 * returned data back to that view. applyEmergencyRescue reads the bike, order and rescue
 * coordinates from view, posts them through ApiRequest with a callback, and registers the returned
 * call with addDisposable. Both view and requestHolder must be set before the call.
 */
package app.bike.rescue

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse
import app.util.ApiCallback
import app.util2.AppUtils
import http.HttpCall
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BaseModel

class EmergencyRescuePresenter(activity: Activity) : BasePresenter(activity) {
    var view: EmergencyRescueView? = null
    var requestHolder: BaseModel? = null

    fun applyEmergencyRescue() {
        // With requestHolder null nothing is sent and a null call is passed to addDisposable; with
        // it set but view null, view!! throws.
        val httpCall: HttpCall? = requestHolder?.let { requester ->
            view!!.let {
                val bikeId = it.getBikeId()
                val mainOrderId = it.getMainOrderId()
                val subOrderNo = it.getSubOrderNo()
                val rescueLongitude = it.getRescueLongitude()
                val rescueLatitude = it.getRescueLatitude()
                val callback = object : ApiCallback() {
                    // Verbose failures are routed to onEvent with code -1, so both cases just
                    // toast the message.
                    override fun onVerbose(code: Int, msg: String?) {
                        onEvent(-1, msg)
                    }

                    override fun onEvent(code: Int, msg: String?) {
                        AppUtils.showToast(msg)
                    }

                    override fun onResult(result: Any?) {
                        // The view is only notified when both the response and its data are
                        // non-null.
                        val response = result as EmergencyRescueResponse?
                        if (response?.data != null) {
                            this@EmergencyRescuePresenter.view!!.onRescueDataLoaded(response.data!!)
                        }
                    }
                }
                val params = hashMapOf(
                    "bikeId" to bikeId,
                    "pmallOrderMainId" to mainOrderId,
                    "pmallSubOrderNo" to subOrderNo,
                    "rescueLongitude" to rescueLongitude,
                    "rescueLatitude" to rescueLatitude
                )
                ApiRequest.postRequest(
                    requester.activity,
                    "/pmall/emergency/apply",
                    params,
                    true,
                    callback,
                    EmergencyRescueResponse::class.java
                )
            }
        }
        addDisposable(httpCall)
    }
}
