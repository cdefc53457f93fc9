/*
 * Builds the network calls for renewing two kinds of order, mall orders and lease rental orders,
 * and for listing or closing mall auto-renew agreements. Most functions pack their arguments into
 * a string map and pass it, with an endpoint path and a result class, to HttpRequestHelper inside
 * netRequest. The object holds no state, so each call stands alone. For rentals, the calculate
 * call takes the same order, duration and plan as the later submit call, but nothing here makes
 * callers run them in that order.
 */
package com.dalribex.energy.api.renew

import com.dalribex.energy.data.entity.renew.AutoRenewListEntity
import com.dalribex.energy.data.entity.renew.CalculateRenewRentEntity
import com.dalribex.energy.data.entity.renew.RenewRecodeListEntity
import com.dalribex.energy.data.entity.renew.RenewSubmitOrderEntity
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest

object RenewRepository {

    /**
     * 商城类型 创建续租订单
     *
     * @param serviceProductId 商品id
     * @param orderNo 订单编号
     */
    suspend fun mallRenewSubmitOder(serviceProductId: Int, orderNo: String) = netRequest {
        // A LinkedHashMap keeps the keys in the order they are put in.
        val map = LinkedHashMap<String, String>()
        map["orderNo"] = orderNo
        // The map holds only strings, so numeric ids are turned into text first.
        map["serviceProductId"] = serviceProductId.toString()
        HttpRequestHelper.request("/bike/mall/extendOrder", RenewSubmitOrderEntity::class.java, map)
    }

    /**
     * 商城类型 续租记录列表
     *
     * @param orderNo 订单编号
     */
    suspend fun mallRenewOrderList(orderNo: String) = netRequest {
        val map = LinkedHashMap<String, String>()
        map["orderNo"] = orderNo
        // The record list uses requestAlternate, not request, with the same one-key map.
        HttpRequestHelper.requestAlternate(
            "/bike/mall/extendOrderRecord", RenewRecodeListEntity::class.java, map
        )
    }
    //==================================================================================================
    /**
     * 租电续租 计算续租订单数据
     *
     * @param rentTimeNum 租赁时长
     * @param planId 为0时不传
     * @param orderNo 租电订单编号
     */

    suspend fun rentCalculateRenew(rentTimeNum: Int, planId: Int, orderNo: String) = netRequest {
        val map = LinkedHashMap<String, String>()
        map["orderNo"] = orderNo
        map["rentTimeNum"] = rentTimeNum.toString()
        // A planId of 0 means no plan, so the key is left out rather than sent as "0". For
        // example, orderNo "A1", rentTimeNum 3 and planId 0 give a map with only orderNo and
        // rentTimeNum.
        if (planId != 0) {
            map["planId"] = planId.toString()
        }
        HttpRequestHelper.request("/bike/lease/calculateExtendRentData", CalculateRenewRentEntity::class.java, map)
    }

    /**
     * 租电续租 - 提交订单
     *
     * @param orderNo 订单编号
     * @param rentTimeNum 租赁时长
     * @param planId plan_id数值
     * @param priceId 价格id
     */
    suspend fun rentRenewSubmitOder(orderNo: String, rentTimeNum: Int, planId: Int, priceId: Int) =
        netRequest {
            val map = LinkedHashMap<String, String>()
            map["orderNo"] = orderNo
            map["rentTimeNum"] = rentTimeNum.toString()
            // Unlike the calculate call, planId is always sent here, even when it is 0.
            map["planId"] = planId.toString()
            map["priceId"] = priceId.toString()
            HttpRequestHelper.request("/bike/lease/extendOrder", RenewSubmitOrderEntity::class.java, map)
        }

    /**
     * 租电续租 -- 续租记录列表
     *
     * @param orderNo 租电订单编号
     */
    suspend fun rentRenewOrderList(orderNo: String) = netRequest {
        val map = LinkedHashMap<String, String>()
        map["orderNo"] = orderNo
        HttpRequestHelper.requestAlternate(
            "/bike/lease/extendOrderRecord", RenewRecodeListEntity::class.java, map
        )
    }
    //==================================================================================================
    /**
     * 商城自动续费列表
     */
    suspend fun mallAutoRenewList() = netRequest {
        // This call takes no arguments, so no map is built.
        HttpRequestHelper.requestAlternate("/bike/mall/getUserAgreement", AutoRenewListEntity::class.java)
    }

    /**
     * 关闭商城自动续费
     *
     * @param autoRenewOrderId 协议id
     */
    suspend fun mallAutoRenewClose(autoRenewOrderId: Int) = netRequest {
        val map = LinkedHashMap<String, String>()
        map["autoRenewOrderId"] = autoRenewOrderId.toString()
        // The result class is Any, so no specific entity type is given for the response.
        HttpRequestHelper.request("/bike/mall/unSignAgreement", Any::class.java, map)
    }

    //=======================商城续租 Start==============================
    /**
     * 商城 计算续租订单数据
     */
    suspend fun mallCalculateRenew(orderNo: String) = netRequest {
        // The mall calculation needs only the order number, while the rental one also takes a
        // duration and an optional plan.
        val map = LinkedHashMap<String, String>()
        map["orderNo"] = orderNo
        HttpRequestHelper.request(
            "/bike/mall/calculateExtendRentData", CalculateRenewRentEntity::class.java, map
        )
    }
    //=======================商城续租 End================================

}
