/*
 * Handles the reply to the box instruction sent by ringWhistle. Missing data shows the response
 * message, which is null when the response itself is null. Otherwise it opens an OpenLockDialog on
 * the presenter's hostActivity.
 */
package app.bike.nearby

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.feature.main.dialog.OpenLockDialog

class ShowInstructCallback(
    @JvmField val presenter: NearBikePresenter
) : CommonUtils() {

    override fun onResult(data: Any?) {
        val response = data as SendBoxInstructResponse?
        val bean = response?.data
        val presenter = presenter
        if (bean == null) {
            AppUtils.showToast(
                response?.message
            )
        } else {
            OpenLockDialog(presenter.hostActivity).show()
        }
    }
}
