package com.velnono.common.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LocationResponse(
    /** 地址 */
    var address: String? = null,
    /** 行政区编码 */
    var adCode: String? = null,
    /** 城市编码 */
    var cityCode: String? = null,

    var longitude: Double = 0.0,

    var latitude: Double = 0.0
) : Parcelable
