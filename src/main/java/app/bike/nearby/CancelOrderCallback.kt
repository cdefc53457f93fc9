/*
 * Handles the booking-cancel reply. Errors and verbose messages are shown as a toast. A non-null
 * response clears the presenter's order state and tells the view.
 */
package app.bike.nearby

import app.util2.AppUtils
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

class CancelOrderCallback(@JvmField val presenter: NearBikePresenter) : CommonUtils() {
    /**
     * Verbose messages take the same toast path as errors.
     */
    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onResult(data: Any?) {
        val presenter = presenter
        val baseResponse = data as BaseResponse?
        if (baseResponse != null) {
            presenter.hasActiveOrder = false
            presenter.orderNo = null
            presenter.view!!.onOrderCancelled()
        }
    }
}
