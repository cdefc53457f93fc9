/*
 * Handles a renewal request's result according to the status it targeted. For the
 * renewal-wait-operating target it toasts the response message, sets result code 11 on the
 * activity and finishes it; for any other target it delegates to ContinueOrderCallback, which
 * refreshes and reloads the order. Errors from onVerbose or onEvent are toasted.
 */
package app.joinorder

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.dataenum.JoinOrderStatus
import com.velnono.network.data.BaseResponse

class RenewalResultCallback(
    val targetStatus: Int,
    val model: JoinOrderModel,
    locationCallback: ContinueOrderCallback
) : CommonUtils() {
    val continueCallback: CommonUtils = locationCallback

    override fun onVerbose(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        if (targetStatus == JoinOrderStatus.ORDER_RENEWAL_WAIT_OPERATING.getStatus()) {
            AppUtils.showToast(response?.message)
            model.activity.setResult(11)
            model.activity.finish()
        } else {
            continueCallback.onResult(null)
        }
    }
}
