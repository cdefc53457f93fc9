/*
 * Handles the CalraNo list reply for the presenter's view. isRefresh picks the dialog or the toast
 * for messages. On a result, it also picks hideLoading or showPaySuccess.
 */
package app.calrano

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.main.CalraNoResponse

class CalraNoCallback(@JvmField val presenter: CalraNoPresenter) : CommonUtils() {
    /**
     * Fixed at true when the callback is built.
     */
    @JvmField
    val isRefresh = true
    /**
     * Shows the message, then calls showLoading.
     */
    override fun onVerbose(code: Int, message: String?) {
        if (isRefresh) {
            presenter.view!!.showDialog(message)
        } else {
            presenter.view!!.showToast(message)
        }
        presenter.view!!.showLoading()
    }

    override fun onEvent(code: Int, message: String?) {
        if (isRefresh) {
            presenter.view!!.showDialog(message)
        } else {
            presenter.view!!.showToast(message)
        }
    }

    override fun onResult(data: Any?) {
        val calraNoResponse = data as CalraNoResponse?
        val presenter = presenter
        val view = presenter.view
        // showPayFailure is called on every result, before the refresh branch.
        view!!.showPayFailure()
        if (isRefresh) {
            presenter.view!!.hideLoading()
        } else {
            presenter.view!!.showPaySuccess()
        }
        // For a null response, only the loading and pay calls above take place.
        if (calraNoResponse != null) {
            view.showCarMalls(calraNoResponse.data, isRefresh)
            // A refreshed empty list is shown first, then the screen navigates back.
            if (isRefresh && isCollectionEmpty(calraNoResponse.data)) {
                view.navigateBack()
            }
        }
    }
}
