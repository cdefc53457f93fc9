/*
 * Builds and posts the requests for changing a phone number. modifyMobile sends one step of the
 * change, with the current number from ScreenUtils and the new one. sendVerifyCode asks for a
 * code, by text or by voice, for the number saved under "MOBILE". Both return the HttpCall from
 * ApiRequest.postRequest and report through the given callback.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.data.response.center.ChangePhoneResponse
import com.velnono.network.data.BaseResponse
import screen.ScreenUtils
import prefs.SpUtils
import http.HttpCall

class ChangeMobilePresenter(activity: Activity) : ApiRequester(activity) {

    /** The type of the calling screen is not used. */
    constructor(activity: Activity, type: Int) : this(activity)

    /**
     * Exposes the activity passed to ApiRequester as a Context.
     */
    val context: Context
        get() = activity

    /**
     * step picks the extra field: 1 adds messageType, 2 adds code, and 3 adds idCard, plus name
     * when name is not empty; any other step sends only oldMobile, newMobile and step. For
     * example, step 2 with code "1234" posts those three fields plus code="1234".
     */
    fun modifyMobile(
        mobile: String?,
        step: Int,
        messageType: Int,
        verifyCode: String?,
        name: String?, certcode: String?,
        callback: CommonUtils?
    ): HttpCall? {
        val params: MutableMap<String, Any?> = HashMap()
        params["oldMobile"] = ScreenUtils.currentMobile
        params["newMobile"] = mobile
        params["step"] = step
        if (step == 1) {
            params["messageType"] = messageType
        } else if (step == 2) {
            params["code"] = verifyCode
        } else if (step == 3) {
            if (!TextUtils.isEmpty(name)) {
                params["name"] = name
            }
            params["idCard"] = certcode
        }
        return ApiRequest.postRequest(activity, "/bike/modify/mobile/rsa", params, true, callback, ChangePhoneResponse::class.java)
    }

    fun sendVerifyCode(type: Int, callback: CommonUtils?): HttpCall? {
        val params: MutableMap<String, Any?> = HashMap()
        params["mobile"] = SpUtils.getString("MOBILE")
        // Type 1 sends a text message, anything else a voice call
        val url = if (type == 1) "/bike/login/send/message" else "/bike/login/send/voice"
        return ApiRequest.postRequest(activity, url, params, true, callback, BaseResponse::class.java)
    }
}
