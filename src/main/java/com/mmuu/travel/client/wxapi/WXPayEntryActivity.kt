/*
 * Relies on AppUtils.wxApi having been created beforehand. When it is null the intent is not
 * handled, no callback runs and nothing calls finish.
 */
package com.mmuu.travel.client.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util2.AppUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The screen WeChat opens to return a payment result (it must live at <applicationId>.wxapi). A
 * payment that did not go through is told to the user; the paying page asks the server for the
 * order's pay state when it comes back to the front.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Reused instances hand the new intent to the SDK as well, so each payment result gets its
        // own callback.
        AppUtils.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay responses are looked at; a successful payment gets no toast here.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Cancel is checked before the general failure so that it gets its own message; any
            // other non-OK code shows the failure toast.
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                AppUtils.showToast("支付已取消")
            } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                AppUtils.showToast("支付失败")
            }
        }
        finish()
    }
}
