/*
 * Holds the context, callback and dialog flag fixed at construction, so an Rx subscribe can take
 * one object as its error handler. Nulls pass through unchanged.
 */
package app.net

import android.content.Context
import app.util.CommonUtils
import io.reactivex.functions.Consumer

/** Hands the failure of a dialog request to [ApiRequest.handleError]. */
class ErrorConsumer(
    private val activity: Context?,
    private val callback: CommonUtils?,
    private val showDialog: Boolean
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        ApiRequest.handleError(activity, throwable, callback, showDialog)
    }
}
