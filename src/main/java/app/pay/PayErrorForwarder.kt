/*
 * Wraps a PayChannelDispatcher. The verbose and event callbacks share one path through onEvent,
 * and every error requires the activity helper to be present.
 */
package app.pay

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import purchase.ActivityHelper

/**
 * Shows request errors and forwards error code 121 and every non-null response
 * to the [PayChannelDispatcher].
 */
class PayErrorForwarder(dispatcher: PayChannelDispatcher, activityHelper: ActivityHelper): CommonUtils() {

    val payChannelCallback: CommonUtils? = dispatcher
    val purchaseCallback: ActivityHelper? = activityHelper
    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        // The !! throws on a null purchaseCallback before the toast is shown.
        purchaseCallback!!.activity
        AppUtils.showToast(message)
        if (code == 121) {
            payChannelCallback?.onEvent(code, message)
        }
    }

    override fun onResult(data: Any?) {
        // A null response is dropped without any message.
        val refundRecords = data as PayByOtherResponse?
        refundRecords?.let {
            payChannelCallback?.onResult(refundRecords)
        }
    }
}
