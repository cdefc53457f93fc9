/*
 * Makes the WeChat package appear installed and replaces the app's WeChat API with a fake that
 * records each request. Code that checks for WeChat therefore goes on to send its request, and
 * tests read that request back from sent.
 */
package testutil

import android.content.Intent
import android.content.pm.PackageInfo
import app.util2.AppUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.SendReqCallback
import com.tencent.mm.opensdk.utils.ILog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the WeChat app, which the host lacks: the SDK's requests (shares, payments) are
 * recorded in [sent] instead of going to the app; nothing is answered unless the test does it.
 */
class WeChatStandIn : IWXAPI {
    val sent = ArrayList<BaseReq>()
    /**
     * Registration always reports success, so code that checks the result carries on.
     */
    override fun registerApp(appId: String?) = true
    override fun registerApp(appId: String?, flags: Long) = true
    override fun unregisterApp() {}
    /**
     * No intent is ever taken as a WeChat response, and the handler is never called.
     */
    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?) = false
    override fun isWXAppInstalled() = true
    override fun getWXAppSupportAPI() = 0
    override fun openWXApp() = true
    /**
     * Returns the result of ArrayList.add, which is always true.
     */
    override fun sendReq(req: BaseReq) = sent.add(req)
    override fun sendReq(req: BaseReq, callback: SendReqCallback?) = sent.add(req)
    override fun sendResp(resp: BaseResp?) = false
    override fun detach() {}
    override fun setLogImpl(log: ILog?) {}
}

/** Installs the WeChat package on the host and puts the stand-in where the app keeps its WeChat API. */
fun installWeChat(): WeChatStandIn {
    val app = RuntimeEnvironment.getApplication()
    // The package has only its name: no version, activities or signatures.
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
    // Replaces whatever AppUtils.wxApi held, so only the last install's fake sees requests.
    return WeChatStandIn().also { AppUtils.wxApi = it }
}
