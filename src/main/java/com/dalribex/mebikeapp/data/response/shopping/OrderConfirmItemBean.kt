/*
 * Holds one line of the order confirmation list (title, description, amount and time, all nullable
 * strings) and writes them to a Parcel. The Parcel constructor reads the four strings in the same
 * order writeToParcel writes them, so adding or reordering a field means changing both, or values
 * land in the wrong properties.
 */
package com.dalribex.mebikeapp.data.response.shopping

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class OrderConfirmItemBean(
        var itemTitle: String?,
        var itemDesc: String?,
        var itemMoney: String?,
        var itemTime: String?


) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(itemTitle)
        writeString(itemDesc)
        writeString(itemMoney)
        writeString(itemTime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmItemBean> = object : Parcelable.Creator<OrderConfirmItemBean> {
            override fun createFromParcel(source: Parcel): OrderConfirmItemBean = OrderConfirmItemBean(source)
            override fun newArray(size: Int): Array<OrderConfirmItemBean?> = arrayOfNulls(size)
        }
    }


}
