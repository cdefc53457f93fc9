/*
 * Presenter for cancelling a battery-change order. It reads the order number and battery id from
 * the view and posts them either to cancel the order or to fetch its progress. Both requests go
 * through ApiRequest.postRequest with the requester's context and are registered through
 * addDisposable. The cancel callback sends failures and dismissal to onEvent, which toasts.
 * Success toasts the server message and finishes the activity, and progress results go to
 * CancelProgressCallback.
 */
package valteto

import android.app.Activity
import app.appeal.AppealPresenterBase
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse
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
            // onVerbose and onDismiss both go through onEvent with code -1, so all failure
            // feedback is a single toast.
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
                // The nullable cast means a null response still reaches activity.finish().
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

    /**
     * Loads the order's progress steps; CancelProgressCallback lists them and offers the cancel.
     */
    fun loadProgress() {
        val params = HashMap<String, Any>()
        params["changeBatteryId"] = view.getBatteryId()
        params["orderNo"] = view.getOrderNo()
        // Unlike the cancel call, the progress request also sends the view's order status as
        // state.
        params["state"] = view.getOrderStatus()
        addDisposable(
            ApiRequest.postRequest(
                requester.context,
                "/bike/knight/get/order/process",
                params,
                true,
                CancelProgressCallback(this),
                SendProgressResponse::class.java
            )
        )
    }
}
