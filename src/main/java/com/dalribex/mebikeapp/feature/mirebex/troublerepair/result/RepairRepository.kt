/*
 * Fetches the fault review result for an order: the order number goes into a parameter map, which
 * HttpRequestHelper sends to the fault-result path and parses as RepairResultEntity, all wrapped
 * in netRequest.
 */
package com.dalribex.mebikeapp.feature.mirebex.troublerepair.result

import com.dalribex.mebikeapp.data.response.repair.RepairResultEntity
import com.velnono.common.project.network.netRequest
import com.velnono.common.project.network.HttpRequestHelper

class RepairRepository {

    /**
     * 车辆故障状态 获取车行车审核结果
     */
    suspend fun bicycleFaultResult(orderNo: String) = netRequest {
        val map = LinkedHashMap<String, String>()
        map["orderNo"] = orderNo
        HttpRequestHelper.request("/bike/get/fault/result", RepairResultEntity::class.java, map)
    }
}
