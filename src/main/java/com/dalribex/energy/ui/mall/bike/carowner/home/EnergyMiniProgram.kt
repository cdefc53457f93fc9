/*
 * Launches a page of a WeChat mini program through the WeChat open SDK; the click listeners call
 * open with the ids from the user info.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Opens a page of the battery-swap mini program in WeChat: fromAppId is this app's WeChat id,
 * toOriginAppId the mini program's original id and path the page. Nothing opens without them.
 */
object EnergyMiniProgram {

    fun open(context: Context, fromAppId: String?, toOriginAppId: String?, path: String?) {
        // Either id missing or empty means no request is sent, with no error shown.
        if (fromAppId.isNullOrEmpty() || toOriginAppId.isNullOrEmpty()) return
        val api = WXAPIFactory.createWXAPI(context, fromAppId)
        val request = WXLaunchMiniProgram.Req()
        request.userName = toOriginAppId
        request.path = path ?: ""
        // Always the release build of the mini program, never a trial or development one.
        request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(request)
    }
}
