/*
 * Toasts the message of a request result and offers an extension form for Kotlin callers.
 */
package util

import app.util2.AppUtils
import com.velnono.network.retrofit.data.NetResult

/**
 * Shows the message of a failed request to the user. [handler] is whatever the request layer
 * hands over as the place to report to (its context or message handler); the message is shown as
 * a toast either way.
 */
fun reportResultMessage(result: NetResult<*>?, handler: Any?) {
    if (result != null && !result.message.isNullOrEmpty()) {
        AppUtils.showToast(result.message)
    }
}

/**
 * Without the rename, both functions would compile to the same static
 * reportResultMessage(NetResult, Object) and clash.
 */
@JvmName("reportMessageOf")
fun NetResult<*>.reportResultMessage(handler: Any?) = reportResultMessage(this, handler)
