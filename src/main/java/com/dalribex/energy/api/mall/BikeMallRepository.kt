/*
 * Wraps the bike mall's requests. Each is a suspend call that builds a string form map and returns
 * the server reply in a NetResult. getProductConfig takes the current shipping, store, address,
 * quantity and configuration choices and returns the ones the server settled on. makeOrder yields
 * the orderNo that orderPrePay and getOrderPayState then take.
 */
package com.dalribex.energy.api.mall

import com.dalribex.energy.data.entity.mall.bike.BikeMallMakeOrderEntity
import com.dalribex.energy.data.entity.mall.bike.BikeMallProductConfigEntity
import com.dalribex.energy.data.entity.mall.bike.BikeMallProductListEntity
import com.dalribex.energy.data.entity.mall.bike.WechatPayScoreStatusEntity
import com.velnono.common.project.data.entity.OrderPrePayEntity
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * The bike mall: its list, a bike's style choices, orders and their payment.
 */
class BikeMallRepository {

    //商城车辆列表，每页20条
    suspend fun getBikeMallProductList(pageNum: Int, tabIndex: Int): NetResult<BikeMallProductListEntity> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("pageNum", pageNum.toString())
            // The page size is fixed at 20 and pageNum is sent as given, so the caller keeps count
            // of pages.
            put("pageSize", "20")
            // tabIndex is sent under the key type, so the tab position itself selects which list
            // comes back.
            put("type", tabIndex.toString())
        }
        HttpRequestHelper.request<BikeMallProductListEntity>("/bike/mall/productList", request = request)
    }

    //微信支付分开通状态
    suspend fun getWechatPayScoreStatus(): NetResult<WechatPayScoreStatusEntity> = netRequest {
        HttpRequestHelper.request<WechatPayScoreStatusEntity>("/bike/mall/wxPayScoreStatus")
    }

    //车辆款式配置
    suspend fun getProductConfig(productId: Int, shippingMethod: Int, storeId: Int, receiveId: Int, quantity: Int, scorePay: Int, configuration: String?): NetResult<BikeMallProductConfigEntity> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("productId", productId.toString())
            put("shippingMethod", shippingMethod.toString())
            put("storeId", storeId.toString())
            put("receiveId", receiveId.toString())
            // The count goes under itemQuantity here, while makeOrder sends its count under
            // productNum.
            put("itemQuantity", quantity.toString())
            put("scorePay", scorePay.toString())
            // A null configuration is sent as an empty string rather than left out; the reply
            // carries its own configuration string.
            put("configuration", configuration ?: "")
        }
        HttpRequestHelper.request<BikeMallProductConfigEntity>("/bike/mall/productConfig", request = request)
    }

    //下单
    suspend fun makeOrder(productId: Int, shippingMethod: Int, productNum: Int, storeId: Int, receiveId: Int, promoId: Int, scorePay: Int, remark: String?, configuration: String?): NetResult<BikeMallMakeOrderEntity> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("productId", productId.toString())
            put("shippingMethod", shippingMethod.toString())
            put("productNum", productNum.toString())
            put("storeId", storeId.toString())
            put("receiveId", receiveId.toString())
            // A zero promoId means none, and the key is left out.
            if (promoId != 0) {
                put("promoId", promoId.toString())
            }
            // The same scorePay flag is sent at config, order and pre-pay time.
            put("scorePay", scorePay.toString())
            // A null remark or configuration is sent as an empty string, so both keys are always
            // present, unlike promoId.
            put("remark", remark ?: "")
            put("configuration", configuration ?: "")
        }
        HttpRequestHelper.request<BikeMallMakeOrderEntity>("/bike/mall/makeOrder", request = request)
    }

    //预支付
    suspend fun orderPrePay(orderNo: String, payMethod: Int, paymentType: Int, scorePay: Int): NetResult<OrderPrePayEntity> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("orderNo", orderNo)
            put("payMethod", payMethod.toString())
            put("paymentType", paymentType.toString())
            put("scorePay", scorePay.toString())
        }
        // The reply is the shared OrderPrePayEntity from the common module.
        HttpRequestHelper.request<OrderPrePayEntity>("/bike/mall/orderPrePay", request = request)
    }

    //支付结果
    suspend fun getOrderPayState(paymentType: Int, orderNo: String): NetResult<Any> = netRequest {
        // Only the order number and payment type are sent here, not payMethod or scorePay.
        val request = linkedMapOf<String, String>().apply {
            put("orderNo", orderNo)
            put("paymentType", paymentType.toString())
        }
        HttpRequestHelper.request<Any>("/bike/mall/queryOrderPayStatus", request = request)
    }
}
