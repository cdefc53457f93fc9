/*
 * Promo code record that can be put into intents or bundles as a Parcelable.
 */
package com.velnono.common.data.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** A recommender's promo code: its id and the recommender's mobile number shown to the user. */
@Keep
class PromoCodeEntity(
    var promoId: Int = 0,
    var userMobile: String? = null
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them, promoId and then userMobile, so the two
     * must change together.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promoId)
        parcel.writeString(userMobile)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Java and the platform find it as the static CREATOR
     * field every Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<PromoCodeEntity> {
        override fun createFromParcel(parcel: Parcel): PromoCodeEntity = PromoCodeEntity(parcel)
        override fun newArray(size: Int): Array<PromoCodeEntity?> = arrayOfNulls(size)
    }
}
