/*
 * Hands out one lazily created NetworkHelper and creates JoinApi services from the Retrofit that
 * BaseNetworkApi caches for its default baseUrl, which must be assigned first.
 */
package com.velnono.network

import com.velnono.network.base.BaseNetworkApi
import app.join.api.JoinApi

class NetworkHelper private constructor() : BaseNetworkApi() {

    fun createApiService() = getRetrofit(null).create(JoinApi::class.java)

    companion object {

        fun getInstance(): NetworkHelper {
            return lazyInstance.value
        }

        @JvmField
        val lazyInstance = lazy {
            SingletonHolder.INSTANCE
        }
    }

    private object SingletonHolder {
        val INSTANCE = NetworkHelper()
    }

}
