/*
 * Copies intent extras into CommonWebViewActivity's @Autowired fields when onBeforeSetContent
 * calls ARouterManager.inject. Each field's current value is the default, so a missing extra
 * changes nothing. When the intent has no extras bundle at all, the string fields keep their
 * values. The isJumpMain extra feeds jumpToMain.
 */
package com.dalribex.mebikeapp.feature.webview

import app.arouter.ARouterManager
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `CommonWebViewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        ARouterManager.getInstance()
        serializationService = ARouterManager.getService(SerializationService::class.java)
        // The cast throws ClassCastException for any other target.
        val substitute = target as CommonWebViewActivity
        substitute.shareFlag = substitute.intent.getIntExtra("shareFlag", substitute.shareFlag)
        substitute.title =
            if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString(
                "title", substitute.title
            )
        substitute.shareDesc =
            if (null == substitute.intent.extras) substitute.shareDesc else substitute.intent.extras!!.getString(
                "shareDesc", substitute.shareDesc
            )
        substitute.url =
            if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString(
                "url", substitute.url
            )
        substitute.showTitle = substitute.intent.getBooleanExtra("showTitle", substitute.showTitle)
        substitute.jumpToMain = substitute.intent.getBooleanExtra("isJumpMain", substitute.jumpToMain)
    }
}
