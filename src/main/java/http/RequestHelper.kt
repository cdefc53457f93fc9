/*
 * Forwards POST requests to ApiRequest.postRequest unchanged. The instance method supplies its
 * owner as the context, while the companion method takes one explicitly. Both return what
 * ApiRequest returns, which may be null.
 */
package http

import android.content.Context
import app.net.ApiRequest
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse

/** Requests on behalf of a page ([owner]); the static form posts from any context (see ApiRequest.postRequest). */
class RequestHelper(@JvmField val owner: Context?) {

    /**
     * owner may be null; it is passed through as is.
     */
    fun <T : BaseResponse> postRequest(
        url: String, params: Map<out String?, Any?>?, showDialog: Boolean, callback: CommonUtils?, clazz: Class<T>
    ): HttpCall? = ApiRequest.postRequest(owner, url, params, showDialog, callback, clazz)

    companion object {
        @JvmStatic
        fun <T : BaseResponse> postRequest(
            context: Context?, url: String, params: Map<out String?, Any?>?, showDialog: Boolean,
            callback: CommonUtils?, clazz: Class<T>
        ): HttpCall? = ApiRequest.postRequest(context, url, params, showDialog, callback, clazz)
    }
}
