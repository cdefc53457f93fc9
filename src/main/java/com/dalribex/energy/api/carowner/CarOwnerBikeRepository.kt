/*
 * Sends one command to the car owner's bike. The bike id and the command go as form fields to the
 * mall exec path, and the reply is typed Any, so only the NetResult's outcome matters.
 */
package com.dalribex.energy.api.carowner

import com.velnono.common.data.BoxInstructEnum
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * Commands to the car owner's own bike.
 */
class CarOwnerBikeRepository {

    //车辆操作
    suspend fun bikeOperate(bikeId: String, operation: BoxInstructEnum): NetResult<Any> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("bikeId", bikeId)
            // The operation is sent by its value string, not by the enum name.
            put("operation", operation.value)
        }
        HttpRequestHelper.request<Any>("/bike/mall/exec", request = request)
    }
}
