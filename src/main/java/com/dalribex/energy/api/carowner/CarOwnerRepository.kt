/*
 * Fetches the car owner's info with a request that takes no parameters. It returns the reply
 * wrapped in a NetResult of CarOwnerUserInfoEntity for the caller to check.
 */
package com.dalribex.energy.api.carowner

import com.dalribex.energy.data.entity.carowner.CarOwnerUserInfoEntity
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * The car owner's account.
 */
class CarOwnerRepository {

    //车主信息；未购车时返回701
    suspend fun requestUserInfo(): NetResult<CarOwnerUserInfoEntity> = netRequest {
        HttpRequestHelper.request<CarOwnerUserInfoEntity>("/bike/mall/userInfo")
    }
}
