/*
 * Sits between ApiRequest and a search callback. Errors are shown as toasts and then passed on. A
 * result reaches nextCallback as the response's inner data, or as null when there is no response.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import app.util2.AppUtils
import app.util.CommonUtils

class SearchBikeCallback(
    val nextCallback: CommonUtils?,
    val host: NearBikeHost
) : CommonUtils() {

    override fun onVerbose(code: Int, message: String) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, errorMsg: String) {
        AppUtils.showToast(errorMsg)
        nextCallback?.onEvent(code, errorMsg)
    }

    override fun onResult(response: Any?) {
        val obj = response as SearchBikeResponse?
        nextCallback?.onResult(obj?.data)
    }
}
