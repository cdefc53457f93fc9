/*
 * Exposes the application instance to Java callers as a static getter.
 */
package com.velnono.base.util

import android.app.Application
import com.velnono.base.BaseApplication

object Utils {
    @JvmStatic
    fun getApp(): Application = BaseApplication.instance
}
