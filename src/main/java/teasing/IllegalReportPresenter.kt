/*
 * Sends a report about a bike's illegal use as a POST with the bike id, feedback type, illegal
 * type id, image urls and proposal. The reply goes to SuccessCallback, which closes the activity
 * on success.
 */
package teasing

import android.app.Activity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BaseModel
import com.velnono.network.data.BaseResponse
import java.util.LinkedHashMap

open class IllegalReportPresenter(activity: Activity) : BaseModel(activity) {

    fun reportIllegal(bikeFeedbackType: Int, illegalTypeId: String, bikeId: Int, imagesUrl: String?, proposal: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["bikeId"] = bikeId
        params["bikeFeedbackType"] = bikeFeedbackType
        params["illegalTypeId"] = illegalTypeId
        params["imagesURL"] = imagesUrl
        params["proposal"] = proposal
        ApiRequest.postRequest(activity, "/bike/reportFeedback", params, true, SuccessCallback(this), BaseResponse::class.java)
    }
}
