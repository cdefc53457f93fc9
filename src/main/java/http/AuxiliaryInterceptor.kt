/*
 * Sets the Accept header on every request, replacing any value already present rather than adding
 * a second header.
 */
package http

import okhttp3.Interceptor
import okhttp3.Response

/** Asks every API call for a JSON reply. */
class AuxiliaryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
