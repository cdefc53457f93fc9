/*
 * Each time the stream emits, passes the reply together with the stored context, url and callback
 * to ApiRequest.handleResponse, with false for its dialog flag.
 */
package app.callback

import android.content.Context
import app.net.ApiRequest
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse
import io.reactivex.functions.Consumer

/** Hands a parsed reply of a request without a loading dialog to [ApiRequest.handleResponse]. */
class QuietSuccessConsumer<T : BaseResponse>(
    private val context: Context?,
    private val url: String,
    private val callback: CommonUtils?
) : Consumer<T> {

    override fun accept(response: T) {
        ApiRequest.handleResponse(context, url, response, callback, false)
    }
}
