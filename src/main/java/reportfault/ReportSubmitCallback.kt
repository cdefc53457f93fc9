/*
 * Closes the fault report after a successful submission: the server's message is toasted and the
 * hosting activity finished, if it still exists. Failures reach onEvent and only toast.
 */
package reportfault

import app.bike.area.ActivityHelper
import app.util.CommonUtils
import app.util2.AppUtils
import com.velnono.network.data.BaseResponse
import kotlin.jvm.internal.Ref

/**
 * Answer of /bike/report/fault/v3. A report sent for an order (type 8) or for a bike (type 2) is
 * acknowledged with the server's message and the report screen closes; a failure only shows the
 * message.
 */
class ReportSubmitCallback(val model: ActivityHelper, val reportType: Ref.IntRef) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onResult(result: Any?) {
        // A null result cannot be cast to BaseResponse and throws.
        val response = result as BaseResponse
        AppUtils.showToast(response.message)
        model.activity?.finish()
    }
}
