/*
 * Fetches the more-services page data with one suspend call that must run inside a coroutine. It
 * posts to the more-service endpoint with an empty parameter map, asks HttpRequestHelper to parse
 * the reply as MoreServiceInfoEntity, and returns whatever netRequest builds around that call as a
 * NetResult.
 */
package com.dalribex.mebikeapp.feature.usercenter.moreservice

import com.dalribex.mebikeapp.data.entity.MoreServiceInfoEntity
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * Data of the "more services" page: guessed questions, common questions and the local hot line.
 */
class ServiceRepository {

    /** NOTE: the endpoint path is assumed, not confirmed. */
    suspend fun getMoreServiceInfo(): NetResult<MoreServiceInfoEntity> = netRequest {
        HttpRequestHelper.request("/bike/get/more/service", MoreServiceInfoEntity::class.java, HashMap())
    }
}
