package valteto

import android.app.Activity
import app.appeal.AppealPresenterBase
import com.dalribex.mebikeapp.base.BasePresenter
import com.velnono.network.data.BaseResponse
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils

class CancelBatteryPresenter(activity: Activity, val view: CancelBatteryView) : BasePresenter(activity) {

    val requester = AppealPresenterBase(activity, 4)

    fun cancelBatteryOrder() {
        val orderNo = view.getOrderNo()
        val batteryId = view.getBatteryId()
        val callback = object : CommonUtils() {
            override fun onVerbose(errorCode: Int, message: String?) {
                onEvent(-1, message)
            }

            override fun onDismiss() {
                onEvent(-1, "")
            }

            override fun onEvent(errorCode: Int, message: String?) {
                AppUtils.showToast(message)
            }

            override fun onResult(response: Any?) {
                val result = response as BaseResponse?
                AppUtils.showToast(result?.message)
                activity.finish()
            }
        }
        val params = HashMap<String, Any>()
        params["changeBatteryId"] = batteryId
        params["orderNo"] = orderNo
        addDisposable(
            ApiRequest.postRequest(
                requester.context,
                "/bike/knight/cancel/battery/order",
                params,
                true,
                callback,
                BaseResponse::class.java
            )
        )
    }

}
