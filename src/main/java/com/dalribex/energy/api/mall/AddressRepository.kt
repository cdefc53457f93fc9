/*
 * Lists, saves, sets the default of, and deletes the user's shipping addresses. Saving and setting
 * the default both post the full field map from addressParams to the same saveAddress path. The
 * default call differs only in forcing defaultFlag to 1 after the map is built. Listing goes
 * through the processor's list request, so the reply is parsed into a list of
 * SearchAddressPoiEntity.
 */
package com.dalribex.energy.api.mall

import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/**
 * The user's shipping addresses.
 */
class AddressRepository {

    //收货地址列表
    suspend fun searchAddressList(): NetResult<ArrayList<SearchAddressPoiEntity>> = netRequest {
        // An empty map is sent, so the list request carries no parameters.
        CommonApplication.comApplication.processor.requestList("/bike/mall/addressList", SearchAddressPoiEntity::class.java, HashMap(), "POST")
    }

    //新增或修改收货地址
    suspend fun save(address: SearchAddressPoiEntity): NetResult<Any> = netRequest {
        HttpRequestHelper.request<Any>("/bike/mall/saveAddress", request = addressParams(address))
    }

    //设为默认地址
    suspend fun setDefaultAddress(address: SearchAddressPoiEntity): NetResult<Any> = netRequest {
        val request = addressParams(address)
        // This overwrites the defaultFlag that addressParams already put, because a map keeps one
        // value per key; an address with defaultFlag 0 still goes out as 1.
        request["defaultFlag"] = "1"
        HttpRequestHelper.request<Any>("/bike/mall/saveAddress", request = request)
    }

    //删除收货地址
    suspend fun deleteAddress(addressId: Int): NetResult<Any> = netRequest {
        val request = linkedMapOf<String, String>().apply {
            put("addressId", addressId.toString())
        }
        HttpRequestHelper.request<Any>("/bike/mall/deleteAddress", request = request)
    }

    private fun addressParams(address: SearchAddressPoiEntity): LinkedHashMap<String, String> =
        linkedMapOf<String, String>().apply {
            // A zero id is a new address, so the key is left out.
            if (address.addressId != 0) {
                put("addressId", address.addressId.toString())
            }
            // Missing text fields are sent as empty strings, so every key except addressId is
            // always present.
            put("userName", address.userName ?: "")
            put("mobile", address.mobile ?: "")
            put("address", address.address ?: "")
            put("detailedAddress", address.detailedAddress ?: "")
            put("provinceName", address.provinceName ?: "")
            put("cityName", address.cityName ?: "")
            put("adName", address.adName ?: "")
            put("cityCode", address.cityCode ?: "")
            put("adCode", address.adCode ?: "")
            // A missing coordinate is sent as 0.0, so a null latitude goes out as "0.0".
            put("latitude", (address.latitude ?: 0.0).toString())
            put("longitude", (address.longitude ?: 0.0).toString())
            put("defaultFlag", address.defaultFlag.toString())
        }
}
