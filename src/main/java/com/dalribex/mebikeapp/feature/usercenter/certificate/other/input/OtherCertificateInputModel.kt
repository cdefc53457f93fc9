package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BaseModel
import com.dalribex.mebikeapp.data.response.center.OtherCertificateDataResponse
import http.HttpCall

/**
 * Requests of the overseas / Hong Kong-Macau-Taiwan real-name screen, posted against [activity].
 */
class OtherCertificateInputModel(activity: Activity) : BaseModel(activity) {

    /**
     * The data submitted earlier, to fill the form again.
     * NOTE: the endpoint path is assumed (the app names only the submit path
     * "/bike/user/overseas/realname"), not confirmed.
     */
    fun loadSubmittedData(callback: CommonUtils?): HttpCall? =
        ApiRequest.postWithDialog(
            activity, "/bike/user/overseas/realname/info", HashMap<String, Any?>(), true,
            callback, OtherCertificateDataResponse::class.java
        )
}
