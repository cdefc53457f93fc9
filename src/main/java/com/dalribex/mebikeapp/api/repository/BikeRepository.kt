/*
 * Turns the bike calls into suspend functions that each return a NetResult. Every function except
 * fetchAdCode wraps one HttpRequestHelper.request call in netRequest. That call names the path,
 * the class the reply's data is parsed into and a map of string parameters. Numbers are sent as
 * their toString text, so a latitude of 30.25 goes as "30.25". fetchAdCode instead forwards to the
 * library repository held in libraryRepository. The functions keep no state between calls, so
 * their order does not matter here.
 */
package com.dalribex.mebikeapp.api.repository

import com.dalribex.mebikeapp.data.dataenum.TroubleReportTypeEnum
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.CheckPlateNoEntity
import com.dalribex.mebikeapp.data.response.bike.HelmetLockResponse
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse
import com.velnono.common.data.BoxInstructEnum
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult
import utils.StringUtils

/**
 * Bike requests of the scan, ride and nearby-bike screens.
 */
class BikeRepository {

    /**
     * Fully qualified because it shares the simple name BikeRepository with this class.
     */
    private val libraryRepository = com.velnono.common.project.data.repository.BikeRepository()

    /** Whether the area of the current position is operated; null when no area code is known. */
    suspend fun fetchAdCode(): NetResult<Any>? = libraryRepository.fetchAdCode()

    /** The bike behind a scanned plate or code; the code is sent encoded. */
    suspend fun checkPlateNo(code: String): NetResult<CheckPlateNoEntity> = netRequest {
        // The map is built fresh on every call, so one request's parameters never carry over to
        // the next.
        HttpRequestHelper.request(
            "/bike/check/plate",
            CheckPlateNoEntity::class.java,
            mutableMapOf("code" to StringUtils.encode(code))
        )
    }

    /** Details of the bike with [plateNo], for the scan page. */
    suspend fun getBikeDetails(
        latitude: Double, longitude: Double, plateNo: String, pageNo: Int, pageSize: Int
    ): NetResult<BikeDetailsResponse.DataBean> = netRequest {
        // Same path as fetchBikeDetails, but this one looks the bike up by plate and adds paging
        // instead of search and reservation type.
        HttpRequestHelper.request(
            "/bike/uncheck/bike/detail",
            BikeDetailsResponse.DataBean::class.java,
            mutableMapOf(
                "plateNo" to plateNo,
                "signLatitude" to latitude.toString(),
                "signLongitude" to longitude.toString(),
                "pageNo" to pageNo.toString(),
                "pageSize" to pageSize.toString()
            )
        )
    }

    /** Details of one bike by id; [reserveType] 1 while a ride or reservation runs. */
    suspend fun fetchBikeDetails(
        latitude: Double, longitude: Double, bikeId: String, searchType: Int, reserveType: Int
    ): NetResult<BikeDetailsResponse.DataBean> = netRequest {
        HttpRequestHelper.request(
            "/bike/uncheck/bike/detail",
            BikeDetailsResponse.DataBean::class.java,
            mutableMapOf(
                "bikeId" to bikeId,
                "signLatitude" to latitude.toString(),
                "signLongitude" to longitude.toString(),
                "searchType" to searchType.toString(),
                "reserveType" to reserveType.toString()
            )
        )
    }

    /** Bikes and return areas near a point; longitude comes first. */
    suspend fun searchNearBike(
        longitude: Double, latitude: Double, adCode: Int, carType: Int
    ): NetResult<SearchBikeResponse.DataBean> = netRequest {
        // The keys are named, so the swapped parameter order matters only at the call site, not in
        // the request.
        HttpRequestHelper.request(
            "/bike/search/near/bike/and/area",
            SearchBikeResponse.DataBean::class.java,
            mutableMapOf(
                "longitude" to longitude.toString(),
                "latitude" to latitude.toString(),
                "adCode" to adCode.toString(),
                "carType" to carType.toString()
            )
        )
    }

    /**
     * The id is sent as text, so bikeId 1024 goes as "1024".
     */
    suspend fun getHelmetLockStatus(bikeId: Int): NetResult<HelmetLockResponse.DataBean> = netRequest {
        HttpRequestHelper.request(
            "/bike/get/helmetLock/state",
            HelmetLockResponse.DataBean::class.java,
            mutableMapOf("bikeId" to bikeId.toString())
        )
    }

    /**
     * Sends operation.value for the chosen box command; the reply's data is parsed as
     * SendBoxInstructResponse.DataBean.
     */
    suspend fun sendBoxInstruct(
        operation: BoxInstructEnum, bikeId: Int, orderNo: String?
    ): NetResult<SendBoxInstructResponse.DataBean> = netRequest {
        HttpRequestHelper.request(
            "/bike/send/box/instruct",
            SendBoxInstructResponse.DataBean::class.java,
            mutableMapOf<String, String>().apply {
                put("operation", operation.value)
                put("bikeId", bikeId.toString())
                // A null orderNo leaves the key out of the request instead of sending an empty
                // value.
                if (orderNo != null) put("orderNo", orderNo)
            }
        )
    }

    /** The find-my-bike whistle; the reply carries only a confirmation text. */
    suspend fun sendWhistle(operation: BoxInstructEnum, bikeId: Int, orderNo: String?): NetResult<String> = netRequest {
        // Same path and parameters as sendBoxInstruct; only the reply's data is read as a String.
        HttpRequestHelper.request(
            "/bike/send/box/instruct",
            String::class.java,
            mutableMapOf<String, String>().apply {
                put("operation", operation.value)
                put("bikeId", bikeId.toString())
                if (orderNo != null) put("orderNo", orderNo)
            }
        )
    }

    /**
     * Trouble report for a bike. The type key carries the number that getTroubleType returns, and
     * orderNo is added only when it is known.
     */
    suspend fun troubleReport(bikeId: Int, orderNo: String?, type: TroubleReportTypeEnum): NetResult<Any> = netRequest {
        HttpRequestHelper.request(
            "/bike/report/fault/v3",
            Any::class.java,
            mutableMapOf<String, String>().apply {
                put("bikeId", bikeId.toString())
                put("type", type.getTroubleType().toString())
                if (orderNo != null) put("orderNo", orderNo)
            }
        )
    }
}
