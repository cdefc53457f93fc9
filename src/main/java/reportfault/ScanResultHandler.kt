/*
 * Ties the scanned bike code to the report: refresh sends the code to the plate check, and on
 * success stores the returned bikeId and shows the plate. bikeId is 0 until a check succeeds, and
 * a failed check leaves the previous bikeId and plate in place.
 */
package reportfault

import android.app.Activity
import app.bike.area.ActivityHelper
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.CheckPlateCallback
import com.dalribex.mebikeapp.data.response.repair.mainrepair.CheckPlateNoResponse
import utils.StringUtils

/**
 * Presenter of the fault report screen. A scanned code is checked with /bike/check/plate; the
 * answer gives the plate shown on the screen and the bikeId the report is sent for.
 */
class ScanResultHandler(activity: Activity, val view: FaultReportView) {

    val model: ActivityHelper? = ActivityHelper(activity)

    var bikeId: Int = 0

    /** Checks the code last read by the scanner. */
    fun refresh() {
        val requester = model ?: return
        val params = HashMap<String, Any>()
        params["code"] = StringUtils.encode(view.getFaultDesc())
        ApiRequest.request(
            requester.activity,
            "/bike/check/plate",
            params,
            true,
            CheckPlateCallback(requester, object : CommonUtils() {
                override fun onResult(result: Any?) {
                    // The value arriving here is used as the DataBean itself, not the wrapping
                    // CheckPlateNoResponse.
                    val bean = result as CheckPlateNoResponse.DataBean
                    bikeId = bean.bikeId
                    view.showPlateNo(bean.plateNo)
                }
            }),
            CheckPlateNoResponse::class.java
        )
    }
}
