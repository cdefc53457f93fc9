/*
 * Peeks at the JSON body of each reply and reports any envelope code other than 200 to the request
 * handler. The response itself always passes on unchanged.
 */
package http

import android.os.Handler
import android.os.Looper
import com.velnono.network.NetworkHelper
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Hands the envelope code of every reply that is not a success (200) to the app's request handler
 * (NetworkHelper.requestHandler, e.g. -3: the session has ended) on the main thread.
 */
class ApplicationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // With no handler set, the body is not read at all.
        val handler = NetworkHelper.getInstance().requestHandler ?: return response
        val envelope = try {
            // peekBody copies at most 1 MiB without consuming the body. A longer body or a
            // non-JSON body fails to parse and is skipped.
            JSONObject(response.peekBody(MAX_PEEK).string())
        } catch (e: Exception) {
            return response
        }
        if (envelope.has("code")) {
            val code = envelope.optInt("code")
            if (code != 200) {
                val message = envelope.optString("message")
                Handler(Looper.getMainLooper()).post { handler.onEvent(code, message) }
            }
        }
        return response
    }

    private companion object {
        const val MAX_PEEK = 1024L * 1024L
    }
}
