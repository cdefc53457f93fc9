/*
 * Carries one city entry (name, letter, code and an optional id) through an Android Parcel:
 * writeToParcel writes the three strings and then the id, and CREATOR rebuilds the entry by
 * reading them back in that same order.
 */
package com.dalribex.energy.data.entity.filtrate

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FiltrateCityItemData(
    val name :String? = null,
    val letter :String? = null,
    val cityCode :String? = null,
    val id :Int? =null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(name)
            writeString(letter)
            writeString(cityCode)
            // a 0 marks a missing id, otherwise a 1 is followed by the id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
        }

    }
    companion object CREATOR :Parcelable.Creator<FiltrateCityItemData?>{
        override fun createFromParcel(parcel: Parcel): FiltrateCityItemData? {
            // Reads must follow the write order exactly, or every later field shifts. For id = 7
            // the parcel holds 1 then 7, so the flag read gives 1 and the next read gives 7.
            return FiltrateCityItemData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FiltrateCityItemData?> {
            return arrayOfNulls(size)
        }
    }
}
