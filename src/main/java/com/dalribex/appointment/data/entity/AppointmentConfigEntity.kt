/*
 * Holds the appointment options and results as plain data classes, and @Keep stops shrinking from
 * renaming or removing them. Only the day, hour and trip-distance types are Parcelable, and a day
 * carries its hours inside its own parcel. Each writeToParcel writes fields in the exact order its
 * CREATOR reads them back. Changing one side without the other shifts every later field.
 */
package com.dalribex.appointment.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * What an area appointment can be made for: the days and times on offer and the trip distances.
 */
@Keep
data class AppointmentConfigEntity(
    val dateDesc: String? = null,
    val dayList: ArrayList<AppointmentDayData>? = null,
    val tripDistList: ArrayList<TripDistanceData>? = null
)

/**
 * One day that can be booked, with its bookable hours.
 */
@Keep
data class AppointmentDayData(
    val day: String? = null,//日期，yyyy-MM-dd
    val dayDesc: String? = null,//显示文字，如“今天”
    val hourList: ArrayList<AppointmentHourData>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(dayDesc)
        // Each hour is written through its own writeToParcel, which is why AppointmentHourData
        // must stay Parcelable.
        parcel.writeTypedList(hourList)
    }

    companion object CREATOR : Parcelable.Creator<AppointmentDayData> {
        override fun createFromParcel(parcel: Parcel): AppointmentDayData {
            val day = parcel.readString()
            val dayDesc = parcel.readString()
            // Reads the list written by writeTypedList and rebuilds each entry with
            // AppointmentHourData.CREATOR; a null list that was written comes back as null.
            val hourList = parcel.createTypedArrayList(AppointmentHourData.CREATOR)
            return AppointmentDayData(day, dayDesc, hourList)
        }

        override fun newArray(size: Int): Array<AppointmentDayData?> = arrayOfNulls(size)
    }
}

/**
 * One bookable hour ("HH") of a day, with its bookable minutes ("mm").
 */
@Keep
data class AppointmentHourData(
    val hour: String? = null,
    val minuteList: ArrayList<String>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hour)
        parcel.writeStringList(minuteList)
    }

    companion object CREATOR : Parcelable.Creator<AppointmentHourData> {
        override fun createFromParcel(parcel: Parcel): AppointmentHourData {
            val hour = parcel.readString()
            // Reading into a fresh list means minuteList is never null after a round trip, even if
            // null was written.
            val minuteList = ArrayList<String>()
            parcel.readStringList(minuteList)
            return AppointmentHourData(hour, minuteList)
        }

        override fun newArray(size: Int): Array<AppointmentHourData?> = arrayOfNulls(size)
    }
}

/**
 * One trip distance that can be chosen; distance is what the appointment sends.
 */
@Keep
data class TripDistanceData(
    val distance: Int = 0,
    val desc: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(distance)
        parcel.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<TripDistanceData> {
        /**
         * Kotlin evaluates arguments left to right, so readInt runs before readString, matching
         * the write order.
         */
        override fun createFromParcel(parcel: Parcel): TripDistanceData =
            TripDistanceData(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<TripDistanceData?> = arrayOfNulls(size)
    }
}

/**
 * A take-car area in the address picker.
 */
@Keep
data class TakeCarAreaData(
    val areaId: Long = 0,
    val operateAreaId: Long = 0,
    val areaName: String? = null,
    val address: String? = null
)

/**
 * The result of submitting an appointment.
 */
@Keep
data class AppointmentSubmitEntity(
    val preOrderNo: String? = null,
    val tips: String? = null
)
