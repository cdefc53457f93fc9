/*
 * Unwraps a ProcessingOrderResponse for the next callback. When the response carries no data, its
 * code and message go to nextCallback.onEvent; otherwise the data goes to onResult. The response
 * itself must be non-null, or the cast throws. Its own errors are shown as toasts.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import app.util2.AppUtils
import app.util.CommonUtils

class ProcessingOrderCallback(
    val nextCallback: ProcessingOrderQueryCallback?,
    val host: NearBikeHost
) : CommonUtils() {

    override fun onVerbose(code: Int, message: String) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String) {
        AppUtils.showToast(message)
    }

    override fun onResult(response: Any?) {
        val data = response as ProcessingOrderResponse
        val data2 = data.getData()
        if (data2 == null) {
            nextCallback?.onEvent(data.code, data.message)
        } else if (nextCallback != null) {
            nextCallback.onResult(data.getData())
        }
    }
}
