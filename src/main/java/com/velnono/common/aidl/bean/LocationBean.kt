/*
 * Carries a location together with the user's id, mobile and token across process boundaries
 * through Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR hands that constructor to the framework.
 */
package com.velnono.common.aidl.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LocationBean(
    //行政区编码
    var adCode: String? = null,
    //纬度
    var latitude: Double = 0.0,
    //经度
    var longitude: Double = 0.0,
    //城市编码
    var cityCode: String? = null,
    //用户id
    var uId: Int = -1,
    //手机号
    var mobile: String? = null,
    //token
    var token: String? = null
) : Parcelable {

    /**
     * Reads must mirror writeToParcel; the parcel holds no field tags, so any change in order
     * silently misassigns values of the same type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adCode)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(cityCode)
        // uId keeps -1 from the default when no user id was set.
        parcel.writeInt(uId)
        parcel.writeString(mobile)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationBean> {
        override fun createFromParcel(parcel: Parcel): LocationBean {
            return LocationBean(parcel)
        }

        override fun newArray(size: Int): Array<LocationBean?> {
            return arrayOfNulls(size)
        }
    }
}
