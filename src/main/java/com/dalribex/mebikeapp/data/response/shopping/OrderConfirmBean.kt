/*
 * Carries the data for a product order confirmation page (title, image URL, spec, total amount and
 * a list of line items) and makes it Parcelable so it can be passed between Android components.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, with the
 * item list last, so the two must change together.
 */
package com.dalribex.mebikeapp.data.response.shopping

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * 商品订单确认页实体
 */
data class OrderConfirmBean(
        /*****  商品相关  */
        var title: String?,//商品标题
        var bikeImgUrl: String?,//商品图片
        var color: String?,//商品规格

        var totalMoney: Double,//订单总金额

        var listData:ArrayList<OrderConfirmItemBean>
) : Parcelable {
    /**
     * readList needs OrderConfirmItemBean's class loader to rebuild each list element from the
     * parcel.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readDouble(),
            ArrayList<OrderConfirmItemBean>().apply { source.readList(this, OrderConfirmItemBean::class.java.classLoader) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(bikeImgUrl)
        writeString(color)
        writeDouble(totalMoney)
        writeList(listData)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmBean> = object : Parcelable.Creator<OrderConfirmBean> {
            override fun createFromParcel(source: Parcel): OrderConfirmBean = OrderConfirmBean(source)
            override fun newArray(size: Int): Array<OrderConfirmBean?> = arrayOfNulls(size)
        }
    }
}
