/*
 * Holds the context, request URL, callback and dialog flag fixed at construction, and passes each
 * parsed BaseResponse along with them so handleResponse knows which request answered.
 */
package app.net

import android.content.Context
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse
import io.reactivex.functions.Consumer

/** Hands a parsed reply of a dialog request to [ApiRequest.handleResponse]. */
class SuccessConsumer<T : BaseResponse>(
    private val activity: Context?,
    private val url: String,
    private val callback: CommonUtils?,
    private val showDialog: Boolean
) : Consumer<T> {

    override fun accept(response: T) {
        ApiRequest.handleResponse(activity, url, response, callback, showDialog)
    }
}
