/*
 * Holds one shipping address and carries it between Android components as a Parcelable.
 * writeToParcel and CREATOR handle the fields in the same order and with matching types. Any field
 * added or moved must therefore change in both places together.
 */
package com.dalribex.energy.data.entity.mall.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A shipping address: a map poi the user picked (address, location and area names) plus the
 * receiver. addressId 0 is a new address; defaultFlag 1 marks the default one. distance (metres)
 * and isChecked are the search page's own.
 */
@Keep
data class SearchAddressPoiEntity(
    var addressId: Int = 0,
    var userName: String? = null,
    var mobile: String? = null,
    var address: String? = null,
    var detailedAddress: String? = null,
    var snippet: String? = null,
    var provinceName: String? = null,
    var cityName: String? = null,
    var adName: String? = null,
    var cityCode: String? = null,
    var adCode: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var defaultFlag: Int = 0,
    var distance: Int = 0,
    var isChecked: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addressId)
        parcel.writeString(userName)
        parcel.writeString(mobile)
        parcel.writeString(address)
        parcel.writeString(detailedAddress)
        parcel.writeString(snippet)
        parcel.writeString(provinceName)
        parcel.writeString(cityName)
        parcel.writeString(adName)
        parcel.writeString(cityCode)
        parcel.writeString(adCode)
        // The nullable coordinates go through writeValue so that null survives; writeDouble cannot
        // hold null. readValue with Double's class loader returns them as Double?.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeInt(defaultFlag)
        parcel.writeInt(distance)
        // The Boolean is written as an Int, 1 for true, and read back by comparing with 1.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SearchAddressPoiEntity> {
        /**
         * The arguments follow the write order: addressId, ten strings from userName to adCode,
         * the two coordinates, then defaultFlag, distance and isChecked.
         */
        override fun createFromParcel(parcel: Parcel): SearchAddressPoiEntity = SearchAddressPoiEntity(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() == 1
        )

        /**
         * Parcelable needs this to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<SearchAddressPoiEntity?> = arrayOfNulls(size)
    }
}
