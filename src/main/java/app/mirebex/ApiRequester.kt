/*
 * Builds the riding screen's POST requests: each method fills a HashMap of fields, posts it
 * through ApiRequest against the activity and returns the HttpCall so the caller can keep or
 * cancel it. The box command uses postWithDialog, the only call here with a dialog flag; the rest
 * use postQuietly. Each call names the response class its reply is handled as, and the caller's
 * callback receives the result.
 */
package app.mirebex

import android.app.Activity
import android.content.Context
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity
import com.velnono.network.data.BaseResponse
import http.HttpCall
import java.util.HashMap

/**
 * Requests of the riding screen. Every request is posted against the activity it was made with.
 */
class ApiRequester(activity: Activity) : com.dalribex.mebikeapp.base.ApiRequester(activity) {

    /**
     * The base class's activity, typed as Context for callers that want one.
     */
    val context: Context
        get() = activity

    /**
     * Asks again for the WeChat pay-score state; the callback gets its data part.
     */
    fun refresh(showLoading: Boolean, callback: CommonUtils?): HttpCall? {
        // Forwards to the base class's getUserServiceState unchanged; callback may be null.
        return getUserServiceState(showLoading, callback)
    }

    /**
     * Return areas around the given position, for the map's current zoom.
     */
    fun searchReturnAreas(zoom: Int, operateAreaId: Int, latitude: Double, longitude: Double, callback: CommonUtils?): HttpCall? {
        val params = HashMap<String, Any?>()
        params["zoom"] = zoom
        params["operateAreaId"] = operateAreaId
        params["latitude"] = latitude
        params["longitude"] = longitude
        // All four fields are always sent, even an operateAreaId of 0.
        return ApiRequest.postQuietly(activity, "/bike/search/return/area", params, callback, SearchReturnRegionResponse::class.java)
    }

    /**
     * Return regions around the given position for the car type; the response also carries the
     * parking points.
     */
    fun searchRegion(zoom: Int, operateAreaId: Int, latitude: Double, longitude: Double, carType: Int, callback: CommonUtils?): HttpCall? {
        val params = HashMap<String, Any?>()
        params["zoom"] = zoom
        params["operateAreaId"] = operateAreaId
        params["latitude"] = latitude
        params["longitude"] = longitude
        params["carType"] = carType
        // Same response class as searchReturnAreas; only the endpoint and the carType field
        // differ.
        return ApiRequest.postQuietly(activity, "/bike/search/return/region", params, callback, SearchReturnRegionResponse::class.java)
    }

    /**
     * Sends a box command ("A", "A3", "B", "C", "HL", ...) for the bike. showDialog shows the
     * loading dialog while the command runs. password and orderNo are left out when null.
     */
    fun lockAction(operation: String?, bikeId: Int, password: String?, orderNo: String?, showDialog: Boolean, callback: CommonUtils?): HttpCall? {
        val params = HashMap<String, Any?>()
        params["operation"] = operation
        params["bikeId"] = bikeId
        // Optional fields are left out of the map rather than sent as null: lockAction("A", 12,
        // null, "X1", ...) sends operation, bikeId and orderNo only.
        if (password != null) params["password"] = password
        if (orderNo != null) params["orderNo"] = orderNo
        return ApiRequest.postWithDialog(activity, "/bike/send/box/instruct", params, showDialog, callback, SendBoxInstructResponse::class.java)
    }

    /**
     * Uploads the collected Bluetooth log. Nothing is sent for a null log, and the answer is not
     * read.
     */
    fun uploadBluetoothLog(log: BluetoothLogNewResponse?): HttpCall? {
        // Returns null instead of an HttpCall in this case, so callers must allow a null result.
        if (log == null) return null
        val params = HashMap<String, Any?>()
        params["bikeId"] = log.bikeId
        // The whole log object goes as one fastjson string, so its bikeId travels both as its own
        // field and inside that JSON.
        params["log"] = com.alibaba.fastjson.JSON.toJSONString(log)
        return ApiRequest.postQuietly(activity, "/bike/upload/bluetooth/log", params, null, BaseResponse::class.java)
    }

    /**
     * Card-mall coupons for the given display position, bike and car type. The callback gets the
     * coupon list only.
     */
    fun requestCoupons(displayLocation: Int, bikeId: Int, carType: Int, callback: CouponCallback, orderNo: String?): HttpCall? {
        val params = HashMap<String, Any?>()
        params["displayLocation"] = displayLocation
        params["bikeId"] = bikeId
        params["carType"] = carType
        if (orderNo != null) params["orderNo"] = orderNo
        // The caller's CouponCallback is not handed to ApiRequest directly; WechatCouponCallback
        // wraps it and sits between the reply and it.
        return ApiRequest.postQuietly(activity, "/bike/cardMall/getWechatCouponProducts", params, WechatCouponCallback(callback), CardMallCouponEntity::class.java)
    }
}
