/*
 * Wraps another callback. Failures and verbose errors become toasts, and a successful change order
 * response is unwrapped so delegate receives only its data.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.exclusive.SubmitChangeBatteryResponse

/**
 * Unwraps the change order response for [delegate]; failures are shown as toasts.
 */
class ChangeOrderCallback(private val delegate: CommonUtils, private val model: MireBexRequester) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any?) {
        // A null response or missing data stops here, and the delegate is never called.
        val order = (data as SubmitChangeBatteryResponse?)?.data ?: return
        delegate.onResult(order)
    }
}
