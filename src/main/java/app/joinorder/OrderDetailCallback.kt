/*
 * Sits between ApiRequest and the presenter's detail callback: it casts the result to
 * JoinOrderDetailsResponse and forwards getData() only when both are non-null, so a null response
 * or null data is dropped silently. onVerbose and onEvent both toast the message.
 */
package app.joinorder

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import android.app.Activity
import app.util2.AppUtils

class OrderDetailCallback(val callback: CommonUtils?, val model: JoinOrderModel) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        val activity: Activity = model.activity
        AppUtils.showToast(message)
    }

    override fun onResult(apiResponse: Any?) {
        val detailResponse = apiResponse as JoinOrderDetailsResponse?
        if (detailResponse != null && detailResponse.getData() != null) {
            callback?.onResult(detailResponse.getData())
        }

    }
}
