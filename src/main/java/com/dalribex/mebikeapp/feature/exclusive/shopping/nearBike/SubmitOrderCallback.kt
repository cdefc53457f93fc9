/*
 * Turns a submitted-order response into a call to CallbackDispatcher.onInputChanged. Errors only
 * show a toast and do not reach the dispatcher.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher
import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse
import app.util2.AppUtils
import app.util.CommonUtils

class SubmitOrderCallback(
    val callback: CallbackDispatcher?,
    val host: NearBikeHost
) : CommonUtils() {

    override fun onVerbose(code: Int, message: String) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, errorMsg: String) {
        AppUtils.showToast(errorMsg)
    }

    override fun onResult(response: Any?) {
        val data = response as SubmitOrderResponse?
        val responseData = data?.data
        // Missing data is reported as onInputChanged(0, null). Otherwise the dispatcher gets the
        // remaining seconds and the order number, such as (900, the returned orderNo).
        if (responseData == null) {
            callback?.onInputChanged(0, null)
        } else if (callback != null) {
            val orderNo = data!!.data.orderNo
            callback.onInputChanged(data.data.remainSecond, orderNo)
        }
    }
}
