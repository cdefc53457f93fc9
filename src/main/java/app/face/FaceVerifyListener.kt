/*
 * Reacts to the face SDK's login step. On success it dismisses the loading dialog and starts
 * verification on the SDK's verifyControl. It guards against a duplicate start, marks the control
 * as verifying and sets statistics from config. It then registers a ViewEventRouter with code 26
 * for the controller as the result listener and opens the guide or verify activity. On failure it
 * shows a toast, dismisses the dialog and finishes the controller's activity.
 */
package app.face

import android.content.Intent
import android.util.Log
import app.dispatch.ViewEventRouter
import app.util2.AppUtils
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.common.KycWaProxy
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity

class FaceVerifyListener(val controller: FaceVerifyController) : WbCloudFaceVerifyLoginListener {
    override fun onLoginSuccess() {
        // The dialog is dismissed before any check, so it closes even when the start is ignored or
        // throws.
        this.controller.loadingDialog?.dismiss()
        // 启动sdk
        val sdk = WbCloudFaceVerifySdk.getInstance()
        val fragmentActivity = this.controller.activity
        val resultListener = ViewEventRouter(26, this.controller)
        val verifyControl = sdk.verifyControl
        if (fragmentActivity == null) {
            throw IllegalArgumentException("startWbFaceVerifySdk context is null")
        }
        val applicationContext = fragmentActivity.applicationContext
        // A start while already running is logged and reported. It returns only when ignoreDuplicateStart is
        // true; otherwise it continues and starts again.
        if (verifyControl.verifying) {
            Log.w("WbFaceVerifyControl", "already in service\uff01Please not duplicate start!")
            KycWaProxy.getInstance()
            KycWaProxy.getInstance().trackCustomKVEvent(applicationContext, "faceservice_startwb_failed", "duplicate startWb", null)
            val config = verifyControl.config
            if (config.ignoreDuplicateStart) {
                if (config.logEnabled) {
                    Log.e("WbFaceVerifyControl", "[WBFACE] duplicate init,ignore!")
                    return
                }
                Log.e("WbFaceVerifyControl", "[WBFACE] duplicate init,ignore!")
                return
            }
        } else if (!verifyControl.initialized) {
            Log.e("WbFaceVerifyControl", "not init,please init first...")
            KycWaProxy.getInstance()
            KycWaProxy.getInstance().trackCustomKVEvent(applicationContext, "faceservice_startwb_failed", "not init", null)
        }
        Log.d("WbFaceVerifyControl", "startWbFaceVerifySdk")
        // Because verifying is now true, a second start before it is reset goes into the duplicate
        // branch above.
        verifyControl.verifying = true
        verifyControl.initialized = false
        // The statistics service is enabled only when statService is exactly "1"; any other value, including
        // null, disables it.
        if ("1" == verifyControl.config.statService) {
            Log.d("WbFaceVerifyControl", "enable startStatService")
            KycWaProxy.getInstance()
            KycWaProxy.getInstance().setStatEnabled(true)
        } else {
            Log.d("WbFaceVerifyControl", "disable startStatService")
            KycWaProxy.getInstance()
            KycWaProxy.getInstance().setStatEnabled(false)
        }
        KycWaProxy.getInstance()
        // The compare mode from Param is sent as the value of the faceservice_startwb event.
        val compareMode = Param.getCompareMode()
        KycWaProxy.getInstance().trackCustomKVEvent(applicationContext, "faceservice_startwb", compareMode, null)
        verifyControl.resultListener = resultListener
        val intent: Intent
        val activityClass: Class<*>
        // When showGuide is "1", the guide screen opens first; any other value goes straight to the verify
        // screen.
        if ("1" == verifyControl.config.showGuide) {
            intent = Intent()
            activityClass = FaceGuideActivity::class.java
        } else {
            intent = Intent()
            activityClass = FaceVerifyActivity::class.java
        }
        intent.setClass(fragmentActivity, activityClass)
        fragmentActivity.startActivity(intent)
        // Passing 0 for both animations opens the SDK screen with no transition.
        fragmentActivity.overridePendingTransition(0, 0)
    }


    /**
     * error is never inspected; every failure gets the same toast and ends the host activity.
     */
    override fun onLoginFailed(error: WbFaceError?) {
        AppUtils.showToast("人脸认证调起失败，请重试！")
        this.controller.loadingDialog?.dismiss()
        this.controller.activity.finish()
    }

}
