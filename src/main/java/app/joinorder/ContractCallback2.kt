package app.joinorder

import android.app.Activity
import app.util2.AppUtils
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

/**
 * Shows the same error toasts as ContractCallback, but a result opens the Alipay account input
 * through AlipayAccountCallback. The response body is not read.
 */
class ContractCallback2(c: AlipayAccountCallback, locationHelper: LocationHelper2) : CommonUtils() {
    val alipayCallback: CommonUtils = c
    val locationHelper: LocationHelper2 = locationHelper

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        val activity: Activity = locationHelper.activity
        AppUtils.showToast(message)
    }

    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        alipayCallback.onResult(null)
    }
}
