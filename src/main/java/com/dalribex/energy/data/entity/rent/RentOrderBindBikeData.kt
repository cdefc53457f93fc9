/*
 * Carries what the bind-bike page shows between Android components by writing its three fields
 * into a Parcel and rebuilding an equal object from one.
 */
package com.dalribex.energy.data.entity.rent

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * What the bind-bike page shows: a title, the lines of its tips and the phone to prefill.
 */
@Keep
data class RentOrderBindBikeData(
    val descTitle: String? = null,
    val desc: List<String>? = null,
    val mobile: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes descTitle, desc, then mobile; createFromParcel reads them back in this same order, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descTitle)
        parcel.writeStringList(desc)
        parcel.writeString(mobile)
    }

    companion object CREATOR : Parcelable.Creator<RentOrderBindBikeData> {
        override fun createFromParcel(parcel: Parcel): RentOrderBindBikeData {
            val descTitle = parcel.readString()
            // Reading into a fresh list means the rebuilt desc is always a non-null list.
            val desc = ArrayList<String>()
            parcel.readStringList(desc)
            return RentOrderBindBikeData(descTitle, desc, parcel.readString())
        }

        override fun newArray(size: Int): Array<RentOrderBindBikeData?> = arrayOfNulls(size)
    }
}
