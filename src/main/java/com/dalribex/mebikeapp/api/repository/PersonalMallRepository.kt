/*
 * Suspend calls for handing over a bike bought in the shop. All three post the same two keys,
 * orderNo and plateNo, built by orderParams. They differ only in the path and the class the
 * reply's data is parsed into. A screen can look the bike up with searchReceive, swap it with
 * changeBike and finish with confirmTakeBike. The class keeps no state and enforces no order
 * between these calls.
 */
package com.dalribex.mebikeapp.api.repository

import com.dalribex.mebikeapp.data.response.company_personal.ConfirmTakeBikeResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * Handing over a bike bought in the shop: the buyer scans the bike's plate for the order.
 */
class PersonalMallRepository {

    /**
     * A fresh map on each call, so one request's parameters never carry over to another.
     */
    private fun orderParams(orderNo: String, plateNo: String) =
        mutableMapOf("orderNo" to orderNo, "plateNo" to plateNo)

    /** Puts the scanned bike on the order in place of the one assigned before. */
    suspend fun changeBike(orderNo: String, plateNo: String): NetResult<Any> = netRequest {
        HttpRequestHelper.request("/pmall/personal/change/bike", Any::class.java, orderParams(orderNo, plateNo))
    }

    /** Confirms the handover; the reply names the order page to show next. */
    suspend fun confirmTakeBike(orderNo: String, plateNo: String): NetResult<BuyOrderProgressResponse.DataBean> =
        netRequest {
            HttpRequestHelper.request(
                "/pmall/personal/confirm/take/bike",
                BuyOrderProgressResponse.DataBean::class.java,
                orderParams(orderNo, plateNo)
            )
        }

    /** The scanned bike's details, for the buyer to confirm before taking it. */
    suspend fun searchReceive(orderNo: String, plateNo: String): NetResult<ConfirmTakeBikeResponse.DataBean> =
        netRequest {
            HttpRequestHelper.request(
                "/pmall/personal/search/receive",
                ConfirmTakeBikeResponse.DataBean::class.java,
                orderParams(orderNo, plateNo)
            )
        }
}
