/*
 * Posts an order-cancel request for one order number and hands the reply, parsed as a
 * BaseResponse, to the given callback; the type argument chooses between the enterprise and the
 * regular cancel endpoint.
 */
package app.shopping.myorders

import android.app.Activity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.feature.personal.company.mirebex.MireBexRequester
import com.velnono.network.data.BaseResponse
import java.util.HashMap

class CancelOrderHelper(activity: Activity) : MireBexRequester(activity) {

    fun cancelOrder(type: Int, callback: CommonUtils?, orderNo: String) {
        val params = HashMap<String, Any>()
        params["orderNo"] = orderNo
        // Only type 1 goes to the enterprise path; any other value, 0 included, goes to the
        // regular one.
        val apiPath = if (type == 1) "/pmall/enterprise/order/cancel/v1" else "/pmall/order/cancel/v3"
        ApiRequest.postRequest(
            activity,
            apiPath,
            params,
            true,
            callback,
            BaseResponse::class.java
        )
    }
}
