/*
 * The static fields are the hand-off: sharing code sets appId and a listener before opening
 * WeChat, and this activity reads them when WeChat returns. onCreate and onNewIntent both feed the
 * intent to the SDK, which calls onReq or onResp, and both of those end in finish.
 */
package com.mmuu.travel.client.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import callback.ShareResultListener
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import share.ShareListener

/**
 * The screen WeChat opens to return a share result (it must live at <applicationId>.wxapi). It
 * hands the result to the listener the sharing page left in [shareListener] or [callback], then
 * closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API is created with the stored appId, so appId must be set before WeChat returns
        // here.
        api = WXAPIFactory.createWXAPI(this, appId, false)
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current for a reused instance.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // callback wins when both are set, so a share from the web page is reported there and not
        // to shareListener.
        val listener = callback ?: shareListener
        if (resp != null && listener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onShareSuccess()
            } else if (listener is ShareResultListener) {
                listener.onShareFailure(resp.errStr)
            } else {
                listener.onShareFailed(resp.errStr)
            }
        }
        finish()
    }

    companion object {
        /** The WeChat app id the share was sent with. */
        @JvmField
        var appId: String? = null

        /** Told how a share from WeChatShareUtils ended. */
        @JvmField
        var shareListener: ShareListener? = null

        /** Told how a share from the web page ended. */
        @JvmField
        var callback: ShareListener? = null
    }
}
