package app.joinorder

import android.app.Activity
import app.util2.AppUtils
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

/**
 * Errors and verbose messages both end as a toast. Any result, whatever its content, reloads the
 * order through the refresh callback.
 */
class ContractCallback(c: RefreshOrderCallback, locationHelper: LocationHelper2) : CommonUtils() {
    val refreshCallback: CommonUtils = c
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
        refreshCallback.onResult(null)
    }
}
