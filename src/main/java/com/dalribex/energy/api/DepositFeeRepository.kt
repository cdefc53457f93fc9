/*
 * Asks the server to start a credit deposit for one rental order, sending only its orderNo. The
 * call runs inside netRequest, which hands back a NetResult, and on success orderInfo holds the
 * string that starts the authorisation.
 */
package com.dalribex.energy.api

import androidx.annotation.Keep
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * The credit (Zhima) deposit of a rental order.
 */
class DepositFeeRepository {

    //芝麻信用免押，返回拉起授权的订单串
    suspend fun depositFeeZhiMa(orderNo: String): NetResult<DepositFeeZhiMaEntity> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("orderNo", orderNo)
        }
        HttpRequestHelper.request<DepositFeeZhiMaEntity>("/bike/lease/depositFeeZhiMa", request = request)
    }
}

/**
 * The order string that starts the credit authorisation.
 */
@Keep
data class DepositFeeZhiMaEntity(
    val orderInfo: String? = null
)
