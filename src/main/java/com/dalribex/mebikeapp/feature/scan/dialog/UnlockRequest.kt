/*
 * Builds a map of the five unlock values, posts it to /bike/unlock through ApiRequest and forwards
 * the outcome to whichever DialogCallback the returned object holds when the reply arrives.
 */
package com.dalribex.mebikeapp.feature.scan.dialog

import androidx.fragment.app.FragmentManager
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.callback.DialogCallback
import com.velnono.network.data.BaseResponse

/**
 * The unlock request of the scan screen. send() posts it at once; the callback set right after
 * hears onSuccess or onFailure (the failure message is shown).
 */
class UnlockRequest private constructor() {

    /**
     * Stays null until setCallback is called. With no callback the reply is dropped, apart from
     * the failure toast.
     */
    private var callback: DialogCallback? = null

    /**
     * Returns this so that it can be chained straight onto send.
     */
    fun setCallback(callback: DialogCallback): UnlockRequest {
        this.callback = callback
        return this
    }

    companion object {
        /**
         * The fragment manager is the one of the screen that waits for the unlock; the request
         * shows its own loading dialog.
         */
        fun send(
            fragmentManager: FragmentManager,
            areaId: Int,
            cityId: Int,
            latitude: Int,
            bikeNo: String?,
            flowType: String?
        ): UnlockRequest {
            // Created before the post so that the anonymous reply handler can read its callback
            // whenever the reply comes in.
            val request = UnlockRequest()
            val params = HashMap<String, Any?>()
            params["areaId"] = areaId
            params["cityId"] = cityId
            params["latitude"] = latitude
            params["bikeNo"] = bikeNo
            params["flowType"] = flowType
            // All five values go into the map as given, including a null bike number or flow type.
            ApiRequest.post(App.appContext, "/bike/unlock", params, true, object : CommonUtils() {
                override fun onResult(result: Any?) {
                    request.callback?.onSuccess()
                }

                override fun onEvent(code: Int, message: String?) {
                    AppUtils.showToast(message)
                    request.callback?.onFailure()
                }
            }, BaseResponse::class.java)
            return request
        }
    }
}
