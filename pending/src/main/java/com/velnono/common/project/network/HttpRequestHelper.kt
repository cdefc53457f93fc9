package com.velnono.common.project.network

import com.velnono.common.CommonApplication

object HttpRequestHelper {
    /**
     * Delegates to the application's httpRequest; the fourth argument is always null.
     */
    suspend fun<T>request(url: String,clazz: Class<T>,map: HashMap<String,String>? = null): T{
        val networkRequestApi = CommonApplication.getInstance().httpRequest
        return networkRequestApi.request(url,clazz,map,null)
    }

    /**
     * Same as request, but goes through requestAlternate.
     */
    suspend fun<T>requestAlternate(url: String,clazz: Class<T>,map: HashMap<String,String>? = null): T{
        val networkRequestApi = CommonApplication.getInstance().httpRequest
        return networkRequestApi.requestAlternate(url,clazz,map,null)
    }
}
