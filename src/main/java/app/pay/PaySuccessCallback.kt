package app.pay

import app.util.CommonUtils
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity

/**
 * Opens the payment success page for the current order and then clears the order number.
 */
class PaySuccessCallback(payContext: PayContext): CommonUtils() {

    val payData : PayContext
    init {
        payData = payContext
    }

    override fun onResult(data: Any?) {
        // orderNo must be non-null here, otherwise this throws before the page opens.
        PaySuccessActivity.start(payData.context, payData.orderNo!!)
        // Cleared afterwards so a later success cannot reuse this order number.
        payData.orderNo = null
    }

    override fun onEvent(code: Int, message: String?) {
        // Errors are ignored here.
    }
}
