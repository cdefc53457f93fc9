/*
 * Handles the mobile replacement reply. Failures are shown as messages. On success it posts true
 * on CHANGE_MOBILE_SUCCESS, which CertificateActivity observes to save the ID number and close,
 * and then it dismisses the dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate

import bus.LiveDataBus
import com.velnono.network.data.BaseResponse
import app.util2.AppUtils
import app.util.CommonUtils

class ChangePhoneCallback(private val activityController: CertificateChangePhoneDialog) : CommonUtils() {
    override fun onVerbose(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any?) { //修改成功
        LiveDataBus.Holder.INSTANCE.with<Boolean>("CHANGE_MOBILE_SUCCESS").postValue(true)
        activityController.dismiss()
    }
}
