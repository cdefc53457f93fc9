/*
 * Handles an instruction response. Without data, it shows the response's message (or null when
 * there is no response) and stops.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.feature.main.dialog.OpenLockDialog
import app.util2.AppUtils
import app.util.CommonUtils

class SendBoxInstructCallback(val presenter: NearBikePresenter) :
    CommonUtils() {
    override fun onResult(o: Any?) {
        val response = o as SendBoxInstructResponse?
        val instructData = response?.data
        if (instructData == null) {
            AppUtils.showToast(
                if (response == null) null else response!!
                    .message
            )
            return
        }
        // Requires presenter.activity to be set, since the lock dialog is built with it.
        val dialog = OpenLockDialog(presenter.activity)
        dialog.show()
    }
}
