/*
 * Handles the progress response for CancelBatteryPresenter: failures are ignored, and a non-null
 * process list is passed to the view.
 */
package valteto

import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse
import app.util.CommonUtils

class CancelProgressCallback(
    val presenter: CancelBatteryPresenter
) : CommonUtils() {

    override fun onVerbose(errorCode: Int, message: String?) {}

    override fun onDismiss() {}

    override fun onEvent(errorCode: Int, message: String?) {}

    override fun onResult(response: Any?) {
        response as SendProgressResponse?
        response?.data?.processes?.let {
            presenter.view.showProcesses(it)
        }

        // Success is reported only when the view's cancel state is 1 and the response's
        // cancelOrderFlag is 1; for example, state 1 with a null response does nothing.
        if (presenter.view.getCancelState() == 1) {
            val cancelStatus = response?.data?.cancelOrderFlag
            if (cancelStatus == 1) {
                presenter.view.onCancelSuccess()
            }
        }
    }

}
