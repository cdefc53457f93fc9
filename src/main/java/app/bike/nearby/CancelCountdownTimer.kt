/*
 * Counts down a held booking on NearBikeActivity, ticking once a second and showing the minutes
 * left. When time runs out, it marks the booking expired on the activity. If the presenter and its
 * mapService exist, it then posts a cancel for the presenter's orderNo, and CancelOrderCallback
 * handles the reply.
 */
package app.bike.nearby

import android.os.CountDownTimer
import app.camera.capture.CaptureFileHelper
import app.net.ApiRequest
import com.dalribex.mebikeapp.feature.exclusive.nearBike.NearBikeActivity
import com.velnono.network.data.BaseResponse

class CancelCountdownTimer(
    millisInFuture: Long,
    @JvmField val activity: NearBikeActivity
) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val activity = activity

        // Minutes are floored, then held at 1 or more: 119000 ms gives 1, and 30000 ms gives 0,
        // which is raised to 1.
        var minutes = millisUntilFinished / 1000 / 60
        if (minutes < 1) {
            minutes = 1
        }
        activity.mBinding.appointmentIntroduceTextView.text = "$minutes 分钟后自动取消"
    }

    override fun onFinish() {
        val activity = activity
        activity.onAppointmentExpired()

        val presenter = activity.presenter
        // Without a presenter or mapService, the activity is told of expiry but no cancel is sent.
        if (presenter != null) {
            val mapService = presenter.mapService
            if (mapService != null) {
                val orderNo = presenter.orderNo
                val callback =
                    CancelOrderCallback(presenter)
                val params = CaptureFileHelper.singletonMap("orderNo", orderNo)
                @Suppress("UNCHECKED_CAST")
				ApiRequest.postWithDialog(
                    mapService.activity, "/bike/knight/cancel",
                    params as Map<String, Any?>?, true, callback, BaseResponse::class.java
                )
            }
        }
    }
}
