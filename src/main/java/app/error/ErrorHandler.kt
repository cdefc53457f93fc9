/*
 * Forwards a request failure, with its context, callback and dialog flag, to
 * ApiRequest.handleError. A null throwable does nothing.
 */
package app.error

import android.content.Context
import app.net.ApiRequest
import app.util.CommonUtils

/** Reports a failed request to its callback (see [ApiRequest.handleError]). */
object ErrorHandler {
    @JvmStatic
    fun handle(context: Context?, throwable: Throwable?, callback: CommonUtils?, showDialog: Boolean) {
        if (throwable != null) {
            ApiRequest.handleError(context, throwable, callback, showDialog)
        }
    }
}
