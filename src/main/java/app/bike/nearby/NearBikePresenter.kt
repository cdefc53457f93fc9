package app.bike.nearby

import android.app.Activity
import app.bike.area.ActivityHelper
import screen.ScreenUtils
import com.dalribex.mebikeapp.base.BasePresenter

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
}
