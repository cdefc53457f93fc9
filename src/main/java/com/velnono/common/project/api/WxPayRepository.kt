/*
 * Wraps two pay-score endpoints as suspend functions; each one passes HttpRequestHelper.request,
 * with an endpoint path and the entity class the response is parsed into, to netRequest, which
 * decides how the result reaches the caller.
 */
package com.velnono.common.project.api

import com.velnono.common.project.data.entity.CheckUserPayScoreStateEntity
import com.velnono.common.project.data.entity.GetWechatPayServiceParamsEntity
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest

class WxPayRepository {

    /**
     * 查看是否开通微信免密支付服务
     */
    suspend fun checkWechatPayScoreState() = netRequest {
        HttpRequestHelper.request(
            "/bike/payScore/getUserServiceState",
            CheckUserPayScoreStateEntity::class.java
        )
    }

    /**
     * 获取免密支付服务的服务参数
     */
    suspend fun getWechatPayServiceParams(type: Int) = netRequest {
        // The request parameters are a string map, so the integer type is converted to text before
        // it is sent.
        val params = LinkedHashMap<String, String>()
        params["type"] = type.toString()
        HttpRequestHelper.request(
            "/bike/payScore/getServiceParams",
            GetWechatPayServiceParamsEntity::class.java,
            params
        )
    }
}
