/*
 * Adapts the shared callback base to an HttpCallback of JoinCommitResponse. Every event, verbose
 * or not, is shown as a toast with its message, and a non-null result is cast and passed to the
 * delegate's onSuccess.
 */
package app.join.buy

import app.bike.area.ActivityHelper
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.callback.HttpCallback
import com.dalribex.mebikeapp.data.response.join.JoinCommitResponse

class JoinCommitCallback(delegate: HttpCallback<JoinCommitResponse>?, val activityHelper: ActivityHelper) : CommonUtils() {

    val delegate: HttpCallback<JoinCommitResponse>? = delegate

    override fun onEvent(code: Int, message: String?) {
        activityHelper.activity.let {
            AppUtils.showMessage(message)
        }
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onResult(data: Any?) {
        data?.let {
            it as JoinCommitResponse
            // The delegate only hears about success; on an event the toast is the only outcome.
            delegate?.onSuccess(it)
        }
    }
}
