package app.bike.nearby

import android.app.Activity
import app.bike.area.ActivityHelper
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import screen.ScreenUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.velnono.network.data.BaseResponse

class NearBikePresenter(activity: Activity?) : BasePresenter(activity) {
    @JvmField
    var hostActivity: Activity? = null
    @JvmField
    var view: NearBikeView? = null

    @JvmField
    var mapService: ActivityHelper? = null
    @JvmField
	var orderNo: String? = null
    @JvmField
	var hasActiveOrder = false
    @JvmField
	var remainSecond = 0
    fun searchNearbyBikes() {
        // Loading shows even when mapService is null and no request is sent.
        view!!.showLoading()
        val service = mapService
        if (service != null) {
            val lastLocation = ScreenUtils.instance.currentLatLng
            // The view's remaining seconds travel as a string; results go to BikeDetailCallback.
            service.loadBikes(
                0, null, (lastLocation.latitude as Double?)!!,
                lastLocation.longitude,
                view!!.getRemainSecond().toString(), 1, 2, false,
                BikeDetailCallback(this)
            )
        }
    }

    /** The screen's name for [hasActiveOrder]: a bike is held for the rider. */
    val isAppointing: Boolean
        get() = hasActiveOrder

    fun loadData() = searchNearbyBikes()

    /** [type] is the screen's search type; the search is the same. */
    fun showBikeState(type: Int) = searchNearbyBikes()

    /** Reads the rider's ongoing order: a held bike resumes its countdown with the order's time. */
    fun resume() {
        addDisposable(ApiRequest.postWithDialog(activity, "/bike/order/status", null, false,
            ProcessingOrderCallback(this), ProcessingOrderResponse::class.java))
    }

    /** Holds the shown bike as the main screen's knight booking does, then reads the order it made. */
    fun appointBike() {
        addDisposable(ApiRequest.postWithDialog(activity, "/bike/knight/reservation",
            hashMapOf("bikeId" to view!!.initToolbar(), "type" to 1), true, object : CommonUtils() {
                override fun onEvent(code: Int, message: String?) = AppUtils.showToast(message)

                override fun onResult(data: Any?) = resume()
            }, BaseResponse::class.java))
    }

    fun ringWhistle() {
        addDisposable(mapService?.sendBoxInstruct("C", view!!.initToolbar(), null, orderNo, true, ShowInstructCallback(this)))
    }

    fun cancelAppointment() {
        addDisposable(ApiRequest.postWithDialog(activity, "/bike/knight/cancel", hashMapOf("orderNo" to orderNo), true,
            CancelOrderCallback(this), BaseResponse::class.java))
    }
}
