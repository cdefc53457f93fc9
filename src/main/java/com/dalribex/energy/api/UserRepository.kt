/*
 * Submits the real-name check for a rental. The name, ID number and emergency contact go as string
 * form fields, and the reply is typed Any, so callers only learn the outcome from the NetResult.
 */
package com.dalribex.energy.api

import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * The user's identity for a rental.
 */
class UserRepository {

    //实名认证
    suspend fun realNameAuth(name: String, idCard: String, emergencyName: String, emergencyPhone: String, emergencyRelation: Int): NetResult<Any> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("name", name)
            put("idCard", idCard)
            put("emergencyName", emergencyName)
            put("emergencyPhone", emergencyPhone)
            // The relation arrives as an Int code and is sent as its decimal string, for example 2
            // becomes "2".
            put("emergencyRelation", emergencyRelation.toString())
        }
        HttpRequestHelper.request<Any>("/bike/lease/realNameAuth", request = request)
    }
}
