/*
 * Handles the report submission reply: on success it toasts the server message and finishes the
 * presenter's activity, while errors and onVerbose only toast the message.
 */
package app.report

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse

class ReportCallback(val presenter: ReportPresenter) : CommonUtils() {

    override fun onResult(data: Any?) {
        val result = data as ReportPostResponse
        AppUtils.showToast(result.message)
        presenter.activity.finish()
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }
}
