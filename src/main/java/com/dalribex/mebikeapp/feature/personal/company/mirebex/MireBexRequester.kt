/*
 * Builds the box instruction request for the personal bike screen and posts it with an optional
 * dialog. The returned call is what the presenter registers with addDisposable so it can be
 * cleared.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.net.ApiRequest
import app.util.CommonUtils
import app.payorder.PayRequestModel
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import http.HttpCall

/**
 * Requests of the personal use-bike screen, posted against [activity]; the pay requests come
 * from PayRequestModel.
 */
open class MireBexRequester(activity: Activity) : PayRequestModel(activity) {

    /**
     * The same object as activity, exposed as a Context.
     */
    val context: Context
        get() = activity

    /**
     * Sends one box instruction to the bike (e.g. "UV" sets the voice volume to [volumeRatio]).
     * Empty password, order number or volume are left out.
     */
    fun operateBike(
        operation: String?,
        bikeId: Int,
        password: String?,
        orderNo: String?,
        volumeRatio: String?,
        showDialog: Boolean,
        callback: CommonUtils?
    ): HttpCall? {
        val params = HashMap<String, Any?>()
        // operation and bikeId are always sent, even when operation is null.
        params["operation"] = operation
        params["bikeId"] = bikeId
        // isEmpty treats null and "" alike, so operateBike("Q", 7, null, "", null, false, cb)
        // sends only operation and bikeId.
        if (!TextUtils.isEmpty(password)) params["password"] = password
        if (!TextUtils.isEmpty(orderNo)) params["orderNo"] = orderNo
        if (!TextUtils.isEmpty(volumeRatio)) params["volumeRatio"] = volumeRatio
        return ApiRequest.postWithDialog(activity, "/bike/send/box/instruct", params, showDialog, callback,
            SendBoxInstructResponse::class.java)
    }
}
