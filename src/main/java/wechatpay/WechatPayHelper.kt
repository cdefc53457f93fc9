/*
 * Builds WeChat SDK requests and sends them through AppUtils.wxApi after registering the app id.
 * pay copies the server's payment fields into a PayReq unchanged; openMiniProgram launches the
 * release build of a mini program.
 */
package wechatpay

import android.content.Context
import app.util2.AppUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * WeChat Pay and mini-program launches through the WeChat SDK. The paying page asks the server for
 * the order's pay state when it comes back to the front.
 */
object WechatPayHelper {

    @JvmStatic
    fun pay(
        context: Context?,
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        packageValue: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?
    ) {
        // An empty or null app id sends nothing. The other fields are not checked and go out as
        // given.
        if (appId.isNullOrEmpty()) return
        // Registration comes first on every call, before wxApi is read.
        AppUtils.registerWxApp(appId)
        val request = PayReq()
        request.appId = appId
        request.partnerId = partnerId
        request.prepayId = prepayId
        request.packageValue = packageValue
        request.nonceStr = nonceStr
        request.timeStamp = timeStamp
        request.sign = sign
        AppUtils.wxApi!!.sendReq(request)
    }

    /** Opens the mini program [userName] of app [appId] at [path]. */
    @JvmStatic
    fun openMiniProgram(context: Context?, appId: String?, userName: String?, path: String?) {
        // Both ids are required; a null path is passed on as it is.
        if (appId.isNullOrEmpty() || userName.isNullOrEmpty()) return
        AppUtils.registerWxApp(appId)
        val request = WXLaunchMiniProgram.Req()
        request.userName = userName
        request.path = path
        request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        AppUtils.wxApi!!.sendReq(request)
    }
}
