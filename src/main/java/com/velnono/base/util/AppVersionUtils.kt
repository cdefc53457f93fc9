/*
 * Reads the installed package's versionName; a missing package, a null versionName or any other
 * failure gives an empty string.
 */
package com.velnono.base.util

import android.content.Context

object AppVersionUtils {

    /** versionName of the installed package, or "" when it cannot be read. */
    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
