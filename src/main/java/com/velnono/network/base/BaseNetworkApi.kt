/*
 * Builds and caches Retrofit instances per base URL for subclasses, and all of them share one
 * OkHttpClient created on first use. Subclasses set baseUrl, logEnabled and interceptors, then
 * call getRetrofit. The client is built only once, so settings changed afterwards never reach it
 * unless okHttpClient is cleared or replaced.
 */
package com.velnono.network.base

import app.util.CommonUtils
import com.velnono.network.interceptor.HttpLogInterceptor
import com.velnono.network.interceptor.NetworkInterceptor
import http.ApplicationInterceptor
import http.AuxiliaryInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class BaseNetworkApi {
    var okHttpClient: OkHttpClient? = null
    var requestHandler: CommonUtils? = null
    lateinit var baseUrl: String
    var logEnabled: Boolean = false
    var interceptors: ArrayList<Interceptor>? = null
    val retrofitCache = mutableMapOf<String, Retrofit>()


    fun getRetrofit(url: String?): Retrofit {
        // A null or empty url falls back to baseUrl, which throws if it was never assigned.
        // Retrofit also rejects a base URL whose path does not end in a slash.
        val baseUrl = if (url.isNullOrEmpty()) this.baseUrl else url
        if (retrofitCache.containsKey(baseUrl)) {
            return retrofitCache[baseUrl]!!
        } else {
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            // Every cached Retrofit reuses this client, so interceptors and logEnabled only count
            // if they are set before the first call.
            if (okHttpClient == null) {
                val httpClient = OkHttpClient.Builder()
                httpClient.run {
                    callTimeout(30, TimeUnit.SECONDS)
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    // Failed connections and 3xx responses go straight to the caller instead of
                    // being retried or followed.
                    retryOnConnectionFailure(false)
                    followRedirects(false)
                    addInterceptor(ApplicationInterceptor())
                    addInterceptor(AuxiliaryInterceptor())
                    interceptors?.let {
                        for (interceptor in it) {
                            addInterceptor(interceptor)
                        }
                    }
                    // Network interceptors run in the order they are added, so the logger sees the
                    // request before NetworkInterceptor and the response after it.
                    if (logEnabled) {
                        addNetworkInterceptor(HttpLogInterceptor {
                            level = HttpLogInterceptor.LogLevel.BODY
                        })
                    }
                    addNetworkInterceptor(NetworkInterceptor())
                }
                okHttpClient = httpClient.build()
            }
            builder.client(okHttpClient!!)
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            val retrofit = builder.build()
            retrofitCache[baseUrl] = retrofit
            return retrofit
        }
    }
}
