/*
 * Suspend calls that query areas around a point and return them in a NetResult. searchReturnArea
 * and searchNearForbiddenReturnArea send the same five keys through areaParams and differ only in
 * the path. searchParkArea sends adCode in place of areaType and operateAreaId. It then reshapes
 * its reply's array into a list.
 */
package com.dalribex.mebikeapp.api.repository.area

import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * Return, no-return and parking areas around a point.
 */
class AreaRepository {

    /**
     * All numbers go as toString text, so operateAreaId 12 goes as "12" and latitude 31.2 as
     * "31.2".
     */
    private fun areaParams(latitude: Double, longitude: Double, areaType: Int, operateAreaId: Int, carType: Int) =
        mutableMapOf(
            "latitude" to latitude.toString(),
            "longitude" to longitude.toString(),
            "areaType" to areaType.toString(),
            "operateAreaId" to operateAreaId.toString(),
            "carType" to carType.toString()
        )

    suspend fun searchReturnArea(
        latitude: Double, longitude: Double, areaType: Int, operateAreaId: Int, carType: Int
    ): NetResult<SearchReturnRegionResponse.DataBean> = netRequest {
        HttpRequestHelper.request(
            "/bike/search/return/area",
            SearchReturnRegionResponse.DataBean::class.java,
            areaParams(latitude, longitude, areaType, operateAreaId, carType)
        )
    }

    suspend fun searchNearForbiddenReturnArea(
        latitude: Double, longitude: Double, areaType: Int, operateAreaId: Int, carType: Int
    ): NetResult<SearchReturnRegionResponse.DataBean> = netRequest {
        HttpRequestHelper.request(
            "/bike/search/near/forbid/return/area",
            SearchReturnRegionResponse.DataBean::class.java,
            areaParams(latitude, longitude, areaType, operateAreaId, carType)
        )
    }

    /** Parking areas near a point, as a plain list (the reply's data is a JSON array of areas). */
    suspend fun searchParkArea(
        latitude: Double, longitude: Double, adCode: Int, carType: Int
    ): NetResult<ArrayList<SearchReturnAreaListResponse>> = netRequest {
        // Parsed as an Array first, because an array class keeps its element type at runtime while
        // a generic list class does not.
        val result = HttpRequestHelper.request(
            "/bike/search/near/parking",
            Array<SearchReturnAreaListResponse>::class.java,
            mutableMapOf(
                "latitude" to latitude.toString(),
                "longitude" to longitude.toString(),
                "adCode" to adCode.toString(),
                "carType" to carType.toString()
            )
        )
        // Code and message are copied across. A null data stays null instead of becoming an empty
        // list, and a reply with two areas gives a list of size two.
        NetResult(result.code, result.message, result.data?.toCollection(ArrayList()))
    }
}
