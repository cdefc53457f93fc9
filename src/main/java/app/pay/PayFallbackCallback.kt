/*
 * Wraps a PayChannelRouter as the request callback, and onVerbose runs into onEvent so both error
 * paths act the same.
 */
package app.pay

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import purchase.ActivityHelper

/**
 * Shows request errors and forwards error code 121 and every non-null response
 * to the [PayChannelRouter].
 */
class PayFallbackCallback(router: PayChannelRouter, activityHelper: ActivityHelper): CommonUtils() {

    val payChannelCallback: CommonUtils? = router
    val purchaseCallback: ActivityHelper? = activityHelper
    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        // Reading purchaseCallback with !! throws on a null helper, ahead of the toast.
        purchaseCallback!!.activity
        AppUtils.showToast(message)
        if (code == 121) {
            // For code 121 the router's onEvent runs after the toast; all other codes stop here.
            payChannelCallback?.onEvent(code, message)
        }
    }

    override fun onResult(data: Any?) {
        val refundRecords = data as PayByOtherResponse?
        refundRecords?.let {
            payChannelCallback?.onResult(refundRecords)
        }
    }
}
