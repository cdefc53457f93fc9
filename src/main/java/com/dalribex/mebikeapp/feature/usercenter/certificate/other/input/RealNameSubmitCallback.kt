/*
 * Handles the reply to the real-name submission. Messages from onEvent and onVerbose are shown
 * through AppUtils.showMessage. A result opens OtherCertificateFinishActivity with status 0 and an
 * empty reason, closes the earlier screens of the flow by name and then finishes the form
 * activity.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.content.Intent
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateFinishActivity
import com.velnono.base.util.AppManager
import com.velnono.network.data.BaseResponse
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import app.util.CommonUtils

class RealNameSubmitCallback(val model: OtherCertificateInputModel) : CommonUtils() {
    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

    /**
     * Verbose messages get the same handling as events.
     */
    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }

    override fun onResult(data: Any?) {
        val result = (data) as BaseResponse?

        val intent = Intent(model.activity, OtherCertificateFinishActivity::class.java).apply {
            putExtra("status", 0)
            putExtra("reason", "")
        }
        model.activity.apply {
            ActivityNavigator.prepareIntent(this, intent)
            startActivity(intent)
        }

        // These screens are closed by class name after the finish screen has been started, and the
        // form itself is finished last.
        AppManager.instance.finishActivity(
            "SettingActivity",
            "CertificateActivity",
            "OtherCertificateIntroduceActivity"
        )
        model.activity.finish()
    }
}
