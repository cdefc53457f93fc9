/*
 * Static forwarders to AppUtils for Java callers; nothing is added or changed in between.
 */
package common

import app.util2.AppUtils

/** Toasts and JSON (see AppUtils). */
object CommonUtil {
    @JvmStatic
    fun showToast(message: String?) = AppUtils.showToast(message)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = AppUtils.fromJson(json, clazz)
}
