package com.dalribex.appointment.data.entity

import androidx.annotation.Keep

/**
 * An area appointment order. Locations are [longitude, latitude]. orderStatus 1 to 3 can still be
 * cancelled, 4 has a bike assigned; reserveResidueTime is the time left in seconds.
 */
@Keep
data class AppointmentOrderEntity(
    val preOrderNo: String? = null,
    val orderStatus: Int = 0,
    val orderStatusDesc: String? = null,
    val rideTime: String? = null,
    val takeAreaName: String? = null,
    val orderMileageDesc: String? = null,
    val payAmountDesc: String? = null,
    val reserveResidueTime: Long = 0,
    val plateNo: String? = null,
    val createTime: String? = null,
    val orderTrackHome: List<OrderTrackData>? = null,
    val orderTrack: List<OrderTrackData>? = null,
    val bikeLocation: List<Double>? = null,
    val takeAreaCenterLocation: List<Double>? = null,
    val takeAreaRegionLocations: List<RegionLocationData>? = null,
    val reserveContents: ArrayList<String>? = null
)

/**
 * One step of the order's progress.
 */
@Keep
data class OrderTrackData(
    val title: String? = null,
    val time: String? = null,
    val desc: String? = null
)

/**
 * One vertex of the take-car area, as [longitude, latitude].
 */
@Keep
data class RegionLocationData(
    val location: List<Double>? = null
)

/**
 * One row of the appointment order list.
 */
@Keep
data class AppointmentOrderListEntity(
    val preOrderNo: String? = null,
    val orderStatus: Int = 0,
    val orderStatusDesc: String? = null,
    val rideTime: String? = null,
    val takeAreaName: String? = null,
    val payAmountDesc: String? = null
)
