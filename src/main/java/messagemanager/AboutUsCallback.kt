/*
 * Replaces the about-us screen's list with a non-empty server answer and redraws it; failures of
 * either kind end as a toast of the server's message.
 */
package messagemanager

import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.center.AboutUsResponse
import com.dalribex.mebikeapp.feature.usercenter.other.AboutUsActivity

/**
 * Fills the about-us list. An empty answer leaves the current list as it is.
 */
class AboutUsCallback(val activity: AboutUsActivity) : CommonUtils() {

    override fun onResult(result: Any?) {
        // A result of any type other than AboutUsResponse throws ClassCastException; a null result
        // gives null items.
        val items = (result as AboutUsResponse?)?.data
        if (items.isNullOrEmpty()) {
            return
        }
        // The list is cleared and refilled in place, then notifyDataSetChanged redraws every row.
        activity.dataList.clear()
        activity.dataList.addAll(items)
        activity.adapter.notifyDataSetChanged()
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }
}
