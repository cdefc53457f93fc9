/*
 * Reads the ongoing-order status into the presenter. It first clears hasActiveOrder and sets it
 * back only for status 100 with time left above zero. In that case it resumes the view's countdown
 * and stores the order number. A null response leaves the state unchanged.
 */
package app.bike.nearby

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse

class ProcessingOrderCallback(@JvmField val presenter: NearBikePresenter) :
    CommonUtils() {
    override fun onResult(data: Any?) {
        val orderResponse = data as ProcessingOrderResponse?
        if (orderResponse != null) {
            val presenter = presenter
            // Cleared first so that any other status, or zero time left, leaves no held order.
            presenter.hasActiveOrder = false
            if (orderResponse.data!!.orderStatus == 100) {
                // Stored even when it is 0.
                presenter.remainSecond = orderResponse.data!!.remainSecond
                if (presenter.remainSecond > 0) {
                    presenter.hasActiveOrder = true
                    presenter.view!!.resumeCountdown(
                        presenter.remainSecond,
                        orderResponse.data!!.bikeId
                    )
                    presenter.orderNo = orderResponse.data!!.orderNo
                }
            }
        }
    }
}
