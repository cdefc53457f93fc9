/*
 * Handles the power-station response. Errors and verbose messages are shown as a message. A
 * successful response passes its site list to container, or a no-sites toast is shown when the
 * data is missing or the list is empty.
 */
package app.powerstation

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse
import com.mmuu.travel.client.R

class PowerStationCallback(val presenter: PowerStationBasePresenter, val container: CommonUtils) : CommonUtils() {

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(o: Any?) {
        val response = o as PowerStationResponse?
        val data = response?.data
        if (data == null || CommonUtils.isCollectionEmpty(data.batteryReplaceSiteVoList)) {
            AppUtils.showToast(R.string.no_battery_sit)
        } else {
            data.batteryReplaceSiteVoList?.let {
                container.onResult(it)
            }
        }
    }
}
