/*
 * A static Java entry point that passes a possibly null message to AppUtils.showMessage.
 */
package app.util

import app.util2.AppUtils

/** Short messages to the user (see AppUtils). */
object MessageUtils {
    @JvmStatic
    fun showMessage(message: String?) = AppUtils.showMessage(message)
}
