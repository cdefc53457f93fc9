/*
 * Holds one suspend call that starts a company-bike ride. It posts useType and bikeId as text and
 * parses the reply's data as ConfirmTakeBikeResponse.DataBean inside a NetResult. The class keeps
 * no state.
 */
package com.dalribex.mebikeapp.api.repository

import com.dalribex.mebikeapp.data.response.company_personal.ConfirmTakeBikeResponse
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * Rides on a company bike.
 */
class CompanyMireBexRepository {

    /** Starts a ride on [bikeId]; [useType] is how the company ride is billed. */
    suspend fun submitOrder(useType: Int, bikeId: String): NetResult<ConfirmTakeBikeResponse.DataBean> = netRequest {
        HttpRequestHelper.request(
            "/bike/company/make/order",
            ConfirmTakeBikeResponse.DataBean::class.java,
            mutableMapOf("useType" to useType.toString(), "bikeId" to bikeId)
        )
    }
}
