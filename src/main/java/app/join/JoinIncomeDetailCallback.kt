/*
 * Unwraps the income details response and forwards its data to JoinIncomeDataCallback. Errors and
 * verbose messages both appear as a toast. A null response, null data or null dataCallback changes
 * nothing on screen.
 */
package app.join

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse

class JoinIncomeDetailCallback(private val dataCallback: JoinIncomeDataCallback?, private val presenter: JoinIncomeModel) : CommonUtils() {
    override fun onEvent(type: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onVerbose(type: Int, message: String?) {
        onEvent(type, message)
    }

    public override fun onResult(response: Any?) {
        response as JoinIncomeDetailsResponse?
        response?.data?.let {
            dataCallback?.onResult(it)
        }
    }
}
