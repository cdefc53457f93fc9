/*
 * Holds a pick-up store and carries it between Android components as a Parcelable. writeToParcel
 * and createFromParcel share one order: id, three strings, latitude, then longitude. Both must
 * change together.
 */
package com.dalribex.energy.data.entity.mall.bike

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A store a mall bike can be picked up at.
 */
@Keep
data class BikeMallStoreListEntity(
    val storeId: Int = 0,
    val storeName: String? = null,
    val address: String? = null,
    val distanceStr: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storeId)
        parcel.writeString(storeName)
        parcel.writeString(address)
        parcel.writeString(distanceStr)
        // The coordinates are non-null with a 0.0 default, so plain writeDouble is enough, unlike
        // the nullable ones in SearchAddressPoiEntity.
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<BikeMallStoreListEntity> {
        override fun createFromParcel(parcel: Parcel): BikeMallStoreListEntity = BikeMallStoreListEntity(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readDouble(), parcel.readDouble()
        )

        override fun newArray(size: Int): Array<BikeMallStoreListEntity?> = arrayOfNulls(size)
    }
}
