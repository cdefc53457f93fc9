/*
 * Opens a URL in the web screen through ARouter, passing the title and URL as string extras.
 */
package com.velnono.common.utils

import com.alibaba.android.arouter.launcher.ARouter

/** Opens a page in the app's web view screen (route "/app/web"). */
object WebNavigator {

    private const val WEB_ROUTE = "/app/web"

    @JvmStatic
    @JvmOverloads
    fun openWeb(title: String? = "", url: String?) {
        // A null or empty url does nothing, and a null title is sent as an empty string.
        if (url.isNullOrEmpty()) return
        ARouter.getInstance().build(WEB_ROUTE)
            .withString("title", title ?: "")
            .withString("url", url)
            .navigation()
    }
}
