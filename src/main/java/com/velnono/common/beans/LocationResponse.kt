/*
 * Parcelable holder for an address and its coordinates and region codes, written to and read from
 * a Parcel in one fixed field order.
 */
package com.velnono.common.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LocationResponse(
    /** 地址 */
    var address: String? = null,
    /** 行政区编码 */
    var adCode: String? = null,
    /** 城市编码 */
    var cityCode: String? = null,

    var longitude: Double = 0.0,

    var latitude: Double = 0.0
) : Parcelable {

    // Written by hand in the field order above (the parcelize compiler plugin is not used).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * Order must match the Parcel constructor; swapping the two writeDouble calls would swap
     * longitude and latitude on read without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(adCode)
        parcel.writeString(cityCode)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
    }

    override fun describeContents(): Int = 0

    /**
     * The Parcelable contract needs this object to be named CREATOR so the framework can rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<LocationResponse> {
        override fun createFromParcel(parcel: Parcel): LocationResponse = LocationResponse(parcel)
        override fun newArray(size: Int): Array<LocationResponse?> = arrayOfNulls(size)
    }
}
