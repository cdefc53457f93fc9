package app.face

import android.content.Intent
import android.util.Log
import app.dispatch.ViewEventRouter
import app.util2.AppUtils
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity

class FaceVerifyListener(val controller: FaceVerifyController) : ee.a_2 {
    override fun b() {
        this.controller.loadingDialog?.dismiss()
        // 启动sdk
        val sdk = WbCloudFaceVerifySdk.a()
        val fragmentActivity = this.controller.activity
        val resultListener = ViewEventRouter(26, this.controller)
        val verifyControl = sdk.a
        // A null activity throws here instead of starting verification.
        if (fragmentActivity == null) {
            throw IllegalArgumentException("startWbFaceVerifySdk context is null")
        }
        val applicationContext = fragmentActivity.applicationContext
        // A start while already running is logged and reported. It returns only when config.I is
        // true; otherwise it continues and starts again.
        if (verifyControl.d) {
            ue.b_2.f("WbFaceVerifyControl", "already in service\uff01Please not duplicate start!")
            ge.b_2.a()
            ge.b_2.b(applicationContext, "faceservice_startwb_failed", "duplicate startWb", null)
            val config = verifyControl.g
            if (config.I) {
                if (config.f) {
                    ue.b_2.c("WbFaceVerifyControl", "[WBFACE] duplicate init,ignore!")
                    return
                }
                Log.e("WbFaceVerifyControl", "[WBFACE] duplicate init,ignore!")
                return
            }
        } else if (!verifyControl.c) {
            ue.b_2.c("WbFaceVerifyControl", "not init,please init first...")
            ge.b_2.a()
            ge.b_2.b(applicationContext, "faceservice_startwb_failed", "not init", null)
        }
        ue.b_2.d("WbFaceVerifyControl", "startWbFaceVerifySdk")
        verifyControl.d = true
        verifyControl.c = false
        // The statistics service is enabled only when M is exactly "1"; any other value, including
        // null, disables it.
        if ("1" == verifyControl.g.M) {
            ue.b_2.d("WbFaceVerifyControl", "enable startStatService")
            ge.b_2.a()
            (ge.b_2.a.b as td.c_2).j = true
        } else {
            ue.b_2.d("WbFaceVerifyControl", "disable startStatService")
            ge.b_2.a()
            (ge.b_2.a.b as td.c_2).j = false
        }
        ge.b_2.a()
        val compareMode = Param.getCompareMode()
        ge.b_2.b(applicationContext, "faceservice_startwb", compareMode, null)
        verifyControl.a = resultListener
        val intent: Intent
        val activityClass: Class<*>
        // When K is "1", the guide screen opens first; any other value goes straight to the verify
        // screen.
        if ("1" == verifyControl.g.K) {
            intent = Intent()
            activityClass = FaceGuideActivity::class.java
        } else {
            intent = Intent()
            activityClass = FaceVerifyActivity::class.java
        }
        intent.setClass(fragmentActivity, activityClass)
        fragmentActivity.startActivity(intent)
        // Both animation ids are 0, so the screen switch has no transition.
        fragmentActivity.overridePendingTransition(0, 0)
    }


    /**
     * On failure, the loading dialog closes and the hosting activity finishes after the toast.
     */
    override fun a() {
        AppUtils.showToast("人脸认证调起失败，请重试！")
        this.controller.loadingDialog?.dismiss()
        this.controller.activity.finish()
    }

}
