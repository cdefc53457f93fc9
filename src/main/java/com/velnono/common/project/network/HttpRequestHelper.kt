package com.velnono.common.project.network

import com.velnono.common.CommonApplication
import com.velnono.network.retrofit.data.NetResult

object HttpRequestHelper {
    /**
     * Delegates to the application's request processor as a form POST.
     */
    suspend fun<T>request(url: String,clazz: Class<out T>,map: MutableMap<String,String>? = null): NetResult<T>{
        val networkRequestApi = CommonApplication.comApplication.processor
        return networkRequestApi.request(url,clazz,map ?: HashMap(),"POST")
    }

    /**
     * The same request, with the payload class taken from the type argument.
     */
    suspend inline fun<reified T>request(url: String,request: MutableMap<String,String>? = null): NetResult<T> =
        request(url, T::class.java, request)

    /**
     * Same as request, but goes through requestAlternate.
     */
    suspend fun<T>requestAlternate(url: String,clazz: Class<out T>,map: MutableMap<String,String>? = null): NetResult<ArrayList<T>>{
        val networkRequestApi = CommonApplication.comApplication.processor
        return networkRequestApi.requestList(url,clazz,map ?: HashMap(),"POST")
    }

    /**
     * The list request, with the item class taken from the type argument.
     */
    suspend inline fun<reified T>requestAlternate(url: String,request: MutableMap<String,String>? = null): NetResult<ArrayList<T>> =
        requestAlternate(url, T::class.java, request)
}
