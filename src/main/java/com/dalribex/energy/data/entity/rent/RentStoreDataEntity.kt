/*
 * Holds, as plain values, the store and rental data the rental screens show, from nearby stores
 * and a store's page to the bike in use, a return and the order list. Every field has a default,
 * so a missing value becomes null for text and 0 or 0.0 for numbers. A store with no coordinates
 * therefore sits at latitude 0.0, longitude 0.0 rather than being absent.
 * RentStoreDetailsStoreData is nested inside both RentStoreDetailsData and
 * RentPreRequestReturnBikeEntity. RentReturnBikeStoreEntity.checked is the only var, so a store's
 * selected state can be changed in place on an item already shown. @Keep stops code shrinking from
 * removing or renaming these classes and their members.
 */
package com.dalribex.energy.data.entity.rent

import androidx.annotation.Keep

/**
 * A rental store near the user, with the bike it shows first. Locations are plain latitude and
 * longitude.
 */
@Keep
data class RentStoreDataEntity(
    val storeId: Int = 0,
    val storeName: String? = null,
    val address: String? = null,
    val distanceStr: String? = null,//距离，单位km
    val rentBikeNum: Int = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val bikeList: MelsaRexOrderProductData? = null
)

/**
 * The filter the near-store search starts from.
 */
@Keep
data class RentSearchNearStoreParams(
    val rentType: Int = 0,
    val pickUpType: Int = 0,
    val pickCityName: String? = null,
    val pickCityCode: String? = null
)

/**
 * A store's page: the store and the bikes it rents out.
 */
@Keep
data class RentStoreDetailsData(
    val store: RentStoreDetailsStoreData? = null,
    val bikeList: List<RentStoreDetailsBikeData>? = null,
    val rentBikeNum: Int = 0
)

/**
 * Store fields shared by a store's page and by a return request, so a field added or renamed here
 * changes both; missing coordinates default to 0.0 rather than null.
 */
@Keep
data class RentStoreDetailsStoreData(
    val storeId: Int = 0,
    val storeName: String? = null,
    val address: String? = null,
    val bankingHourDesc: String? = null,//营业时间
    val userMobile: String? = null,//门店电话
    val storePic: String? = null,
    val distanceStr: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)

/**
 * A bike model a store rents out, with its cheapest price.
 */
@Keep
data class RentStoreDetailsBikeData(
    val productId: Int = 0,
    val priceId: Int = 0,
    val productName: String? = null,
    val listPic: String? = null,
    val enduranceStr: String? = null,
    val realPriceStr: String? = null,
    val unit: String? = null,
    val stock: Int = 0,
    val price: String? = null,
    val priceTitle: String? = null
)

/**
 * The rental bike the user has, as the in-use page shows it. defendStatus 1 is locked.
 */
@Keep
data class RentBikeDetailsEntity(
    val bikeId: Int = 0,
    val storeId: Int = 0,
    val orderNo: String? = null,
    val modelName: String? = null,
    val modelImageUrl: String? = null,
    val plateNo: String? = null,
    val defendStatus: Int = 0,
    val address: String? = null,
    val extensionMileageDesc: String? = null,
    val batteryLevel: Double = 0.0,
    val batteryLevelDesc: String? = null,
    val remainingTime: String? = null,
    val rentTime: String? = null,
    val hasCard: Int = 0,
    val validTime: String? = null
)

/**
 * One of the user's rental bikes, for switching between them.
 */
@Keep
data class RentUserBikeListEntity(
    val bikeId: Int = 0,
    val plateNo: String? = null,
    val orderNo: String? = null,
    val modelName: String? = null
)

/**
 * What a return request starts from: the rent time so far and the store to return to.
 */
@Keep
data class RentPreRequestReturnBikeEntity(
    val rentTime: String? = null,
    val remainingTime: String? = null,
    val productId: Int = 0,
    val store: RentStoreDetailsStoreData? = null
)

/**
 * A store the bike may be returned to.
 */
@Keep
data class RentReturnBikeStoreEntity(
    val storeId: Int = 0,
    val storeName: String? = null,
    val address: String? = null,
    val distanceStr: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    var checked: Int = 0
)

/**
 * One rental order in the order list.
 */
@Keep
data class MelsaRexOrderListEntity(
    val orderNo: String? = null,
    val orderStatus: Int = 0,
    val orderStatusDesc: String? = null,
    val productName: String? = null,
    val listPic: String? = null,
    val rentTime: String? = null,
    val payAmountStr: String? = null,
    val createTime: String? = null
)
