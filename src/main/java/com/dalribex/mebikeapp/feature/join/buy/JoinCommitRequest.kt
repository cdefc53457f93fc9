/*
 * Builds the parameter map for a join intention and posts it through ApiRequest. It returns the
 * call handle, so the caller can cancel the request. The caller's callback is wrapped together
 * with an ActivityHelper for the same activity.
 */
package com.dalribex.mebikeapp.feature.join.buy

import android.app.Activity
import app.net.ApiRequest
import app.bike.area.ActivityHelper
import app.join.buy.JoinCommitCallback
import com.dalribex.mebikeapp.callback.HttpCallback
import com.dalribex.mebikeapp.data.response.join.JoinCommitResponse
import http.HttpCall

/**
 * Sends the join intention (name, phone, join type and pay channel) with the loading dialog.
 * JoinCommitCallback hands a result to onSuccess and shows the message of a refusal or failure.
 */
class JoinCommitRequest(private val activity: Activity) {

    fun commit(
        name: String,
        phone: String,
        joinType: Int,
        payChannel: Int,
        callback: HttpCallback<JoinCommitResponse>
    ): HttpCall? {
        val params = HashMap<String, Any?>()
        params["name"] = name
        // The phone number is sent under the key mobile, so the server keys do not all match the
        // parameter names of commit.
        params["mobile"] = phone
        params["joinType"] = joinType
        params["payChannel"] = payChannel
        return ApiRequest.postRequest(activity, "/join/commit/intention", params, true, JoinCommitCallback(callback, ActivityHelper(activity)),
            JoinCommitResponse::class.java)
    }
}
