/*
 * showToast and show both forward to AppUtils.showToast; showResultMessage passes the result and
 * handler on to util.reportResultMessage unchanged.
 */
package toast

import app.util2.AppUtils
import com.velnono.network.retrofit.data.NetResult

/** Short messages to the user. */
object ToastUtils {

    @JvmStatic
    fun showToast(message: String?) = AppUtils.showToast(message)

    @JvmStatic
    fun show(message: String?) = AppUtils.showToast(message)

    @JvmStatic
    fun showResultMessage(result: NetResult<*>?, handler: Any?) = util.reportResultMessage(result, handler)
}
