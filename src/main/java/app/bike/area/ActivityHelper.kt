/*
 * Posts bike requests for a screen through ApiRequest.postWithDialog, building a parameter map per
 * request and leaving out optional values that are null. loadBikes wraps the caller's callback so
 * that only the data part of a bike detail reply is passed on. sendBoxInstruct hands the caller's
 * callback straight to the request. Both return whatever HttpCall postWithDialog gives back, which
 * may be null.
 */
package app.bike.area

import android.app.Activity
import android.content.Context
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BaseModel
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import http.HttpCall
import java.util.HashMap

/**
 * Bike requests made on behalf of a screen. Requests are posted against [activity].
 */
open class ActivityHelper(activity: Activity) : BaseModel(activity) {

    val context: Context
        get() = activity

    /**
     * Details of one bike, or of the bike nearest to the given position when bikeId is 0. The
     * callback gets the data part only; a reply without data is reported through onEvent.
     */
    fun loadBikes(
        bikeId: Int,
        plateNo: String?,
        latitude: Double,
        longitude: Double,
        remainSecond: String?,
        personalCar: Int,
        searchType: Int,
        showDialog: Boolean,
        callback: CommonUtils?
    ): HttpCall? {
        val params = HashMap<String, Any?>()
        // A negative id is left out in the same way as 0.
        if (bikeId > 0) params["bikeId"] = bikeId
        if (plateNo != null) params["plateNo"] = plateNo
        // The position is always sent, even when a bike id is given.
        params["signLatitude"] = latitude
        params["signLongitude"] = longitude
        if (remainSecond != null) params["remainSecond"] = remainSecond
        params["personalCar"] = personalCar
        params["searchType"] = searchType
        return ApiRequest.postWithDialog(activity, "/bike/uncheck/bike/detail", params, showDialog, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                callback?.onVerbose(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                callback?.onEvent(code, message)
            }

            // A null result throws here, because the cast is to a non-null type. The class passed
            // as the last argument to postWithDialog must therefore match this cast.
            override fun onResult(result: Any?) {
                val response = result as BikeDetailsResponse
                if (response.data == null) {
                    callback?.onEvent(response.code, response.message)
                } else {
                    callback?.onResult(response.data)
                }
            }
        }, BikeDetailsResponse::class.java)
    }

    /**
     * Sends a box command ("C" rings the bike). password and orderNo are left out when null.
     */
    fun sendBoxInstruct(
        operation: String?,
        bikeId: Int,
        password: String?,
        orderNo: String?,
        showDialog: Boolean,
        callback: CommonUtils?
    ): HttpCall? {
        val params = HashMap<String, Any?>()
        // operation is put in even when null, unlike password and orderNo.
        params["operation"] = operation
        params["bikeId"] = bikeId
        if (password != null) params["password"] = password
        if (orderNo != null) params["orderNo"] = orderNo
        // The raw SendBoxInstructResponse reaches the callback without unwrapping, unlike in
        // loadBikes.
        return ApiRequest.postWithDialog(activity, "/bike/send/box/instruct", params, showDialog, callback, SendBoxInstructResponse::class.java)
    }
}
