package com.velnono.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Network-level interceptor: API replies are never taken from or kept in a cache. */
class NetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "no-cache")
            .build()
    }
}
