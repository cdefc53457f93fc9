/*
 * Holds a cabinet product's details as a Parcelable so they can be handed to the buy dialog.
 * writeToParcel and createFromParcel share one field order, ending with storeId.
 */
package com.dalribex.energy.data.entity.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A cabinet product's details, handed to the buy dialog. storeId is the page's own: the store the
 * product is bought at.
 */
@Keep
data class EnergyCabinetProductDetailsEntity(
    val productId: Int = 0,
    val productName: String? = null,
    val realAmountStr: String? = null,
    val originalAmountStr: String? = null,
    val useCityNameDesc: String? = null,
    val modelName: String? = null,
    val validDayDesc: String? = null,
    val productDesc: String? = null,
    var storeId: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(productName)
        parcel.writeString(realAmountStr)
        parcel.writeString(originalAmountStr)
        parcel.writeString(useCityNameDesc)
        parcel.writeString(modelName)
        parcel.writeString(validDayDesc)
        parcel.writeString(productDesc)
        // storeId is the only var, and it is parcelled too, so a value the page sets before
        // handing the object on survives the trip.
        parcel.writeInt(storeId)
    }

    companion object CREATOR : Parcelable.Creator<EnergyCabinetProductDetailsEntity> {
        /**
         * The arguments are read in write order: productId, seven strings from productName to
         * productDesc, then storeId. Reordering one side alone would put the strings into the
         * wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): EnergyCabinetProductDetailsEntity =
            EnergyCabinetProductDetailsEntity(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<EnergyCabinetProductDetailsEntity?> = arrayOfNulls(size)
    }
}
