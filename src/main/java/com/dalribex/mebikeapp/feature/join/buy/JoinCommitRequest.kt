package com.dalribex.mebikeapp.feature.join.buy

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.callback.HttpCallback
import com.dalribex.mebikeapp.data.response.join.JoinCommitResponse
import http.HttpCall

/**
 * Sends the join intention (name, phone, join type and pay channel) with the loading dialog.
 * A result goes to onSuccess, a server refusal to onFail and a transport failure to onError.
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
        params["mobile"] = phone
        params["joinType"] = joinType
        params["payChannel"] = payChannel
        return ApiRequest.postRequest(activity, "/join/commit/intention", params, true, object : CommonUtils() {
            override fun onResult(data: Any?) {
                callback.onSuccess(data as JoinCommitResponse?)
            }

            override fun onEvent(code: Int, message: String?) {
                callback.onFail(code, message)
            }

            override fun onVerbose(code: Int, message: String?) {
                callback.onError(code, message)
            }
        }, JoinCommitResponse::class.java)
    }
}
