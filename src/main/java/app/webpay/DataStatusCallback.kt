/*
 * Reacts to a DataStatusResponse for CommonWebPresenter: status 1 opens page 0 from the host
 * activity, any other status shows the response message, and null data does nothing. Failures show
 * their message as a toast.
 */
package app.webpay

import app.navigation.ActivityNavigator
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.DataStatusResponse

class DataStatusCallback(private val presenter: CommonWebPresenter) : CommonUtils() {
    override fun onResult(response: Any?) {
        if (response is DataStatusResponse && response != null) {
            val data = response.data
            if (data != null) {
                when (data.status) {
                    1 -> ActivityNavigator.openPage(0, presenter.hostActivity)
                    else -> AppUtils.showToastMessage(response.message)
                }
            }
        }
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToastMessage(message)
    }
}
