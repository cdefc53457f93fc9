package alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask

/**
 * Starts an Alipay payment for an order. The page that paid ([owner]) asks the server for the
 * order's pay state when it comes back to the front, so the SDK's own result is not needed here.
 */
class AlipayHelper(private val owner: Any?) {

    fun pay(activity: Activity?, orderInfo: String?) {
        if (activity == null || orderInfo.isNullOrEmpty()) return
        // PayTask blocks until the Alipay page closes, so it must not run on the main thread.
        Thread {
            PayTask(activity).payV2(orderInfo, true)
        }.start()
    }
}
