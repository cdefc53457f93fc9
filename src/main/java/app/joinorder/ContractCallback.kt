/*
 * Wraps a RefreshOrderCallback for a request: on success it calls that callback with null, which
 * reloads the order detail; failures reported through onVerbose or onEvent show their message as a
 * toast.
 */
package app.joinorder

import android.app.Activity
import app.util2.AppUtils
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

class ContractCallback(c: RefreshOrderCallback, model: JoinOrderModel) : CommonUtils() {
    val refreshCallback: CommonUtils = c
    val model: JoinOrderModel = model

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        val activity: Activity = model.activity
        AppUtils.showToast(message)
    }

    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        refreshCallback.onResult(null)
    }
}
