/*
 * Runs the payment on a new background thread and maps the returned status to a message, which is
 * posted to the UI thread only when there is one.
 */
package alipay

import android.app.Activity
import app.util2.AppUtils
import callback.ActivityCallbacks
import com.alipay.sdk.app.PayTask

/**
 * Starts an Alipay payment for an order. The page that paid ([owner]) asks the server for the
 * order's pay state when it comes back to the front, so a paid answer needs nothing here; a
 * cancelled or failed one is told, through the owner's showError when it has one.
 */
class AlipayHelper(private val owner: Any?) {

    fun pay(activity: Activity?, orderInfo: String?) {
        // A null activity, or an order string that is null or empty, returns with no thread
        // started and no message.
        if (activity == null || orderInfo.isNullOrEmpty()) return
        // PayTask blocks until the Alipay page closes, so it must not run on the main thread.
        Thread {
            // A null result map or a missing resultStatus falls to the else branch, so it shows
            // the failure message. For example, "6001" gives its own message, while "1234" gives
            // the failure one.
            val message = when (PayTask(activity).payV2(orderInfo, true)?.get("resultStatus")) {
                "9000", "8000", "6004" -> null
                "6001" -> "支付已取消"
                else -> "支付失败"
            }
            if (message != null) {
                activity.runOnUiThread {
                    if (owner is ActivityCallbacks) owner.showError(message) else AppUtils.showToast(message)
                }
            }
        }.start()
    }
}
