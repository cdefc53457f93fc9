/*
 * Keeps one RetrofitHelper that builds ApiService proxies, caching a Retrofit per base URL over a
 * single shared OkHttpClient with ten-second timeouts. Callers must register interceptors through
 * addInterceptors before the first createService, because the client is built only once. mBaseUrl,
 * logEnabled and context come from BaseRetrofitHelper. FailureLogger reports failures to logcat
 * and as a toast.
 */
package com.velnono.network.retrofit

import com.velnono.network.interceptor.HttpLogInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.ApiService
import java.util.concurrent.TimeUnit

class RetrofitHelper private constructor() : BaseRetrofitHelper() {
    var okHttpClient: OkHttpClient? = null
    var interceptors: ArrayList<Interceptor>? = null
    val retrofitCache = mutableMapOf<String, Retrofit>()

    /**
     * Each call returns a new proxy from the cached Retrofit. A null or empty url selects
     * mBaseUrl, and that resolved string is the cache key.
     */
    fun createService(url: String?): ApiService {
        val baseUrl = if (url.isNullOrEmpty()) this.mBaseUrl else url
        if (retrofitCache.containsKey(baseUrl)) {
            return retrofitCache[baseUrl]!!.create(ApiService::class.java)
        } else {
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            if (okHttpClient == null) {
                val httpClient = OkHttpClient.Builder()
                httpClient.run {
                    callTimeout(10, TimeUnit.SECONDS)
                    connectTimeout(10, TimeUnit.SECONDS)
                    readTimeout(10, TimeUnit.SECONDS)
                    writeTimeout(10, TimeUnit.SECONDS)
                    retryOnConnectionFailure(false)
                    followRedirects(false)
                    interceptors?.let {
                        for (interceptor in it) {
                            addInterceptor(interceptor)
                        }
                    }
                    if (logEnabled) {
                        addNetworkInterceptor(HttpLogInterceptor {
                            level = HttpLogInterceptor.LogLevel.BODY
                        })
                    }
                }
                okHttpClient = httpClient.build()
            }
            builder.client(okHttpClient!!)
            // Only a Gson converter and no call adapter are registered, so ApiService methods are
            // limited to the return types Retrofit supports by default.
            builder.addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.build()
            retrofitCache[baseUrl] = retrofit
            return retrofit.create(ApiService::class.java)
        }
    }

    /**
     * Appends to a list that is created on first use. The shared client ignores entries added
     * after okHttpClient is built.
     */
    fun addInterceptors(vararg bodyInterceptor: Interceptor) {
        if (interceptors == null) {
            interceptors = ArrayList()
        }
        for (interceptor in bodyInterceptor) {
            interceptors!!.add(interceptor)
        }
    }

    companion object {
        @JvmField
        val lazyInstance = lazy {
            SingletonHolder.INSTANCE
        }

        fun getInstance(): RetrofitHelper {
            return lazyInstance.value
        }

        /**
         * Same object as getInstance(). The JvmName lets Java call instance() to get it.
         */
        val instance: RetrofitHelper
            @JvmName("instance") get() = lazyInstance.value
    }

    /** Logs a request failure and shows its message to the user. */
    val logger = FailureLogger()

    /**
     * An inner class, so it can read the outer context. A null message is logged as empty, and
     * only non-empty messages are toasted, which needs a thread with a Looper.
     */
    inner class FailureLogger {
        fun e(message: String?) {
            android.util.Log.e("RetrofitHelper", message ?: "")
            if (!message.isNullOrEmpty()) {
                android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
            }
        }

        fun error(message: String?) = e(message)
    }

    private object SingletonHolder {
        val INSTANCE = RetrofitHelper()
    }

}
