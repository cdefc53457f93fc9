package com.dalribex.mebikeapp.data.response.center

import androidx.annotation.Keep

//card detail
@Keep
data class CardDetailsEntity(
        val useAdCodeNameString: String? = null,
        val productDesc: String? = null,
        var id: Int = 0,
        val cardName: String? = null,
        val endTimeStr: String? = null,
        val remaining: String? = null,
        val imgUrl: String? = null,
        val expiredFlag: Int = 0,
        val rightDownUrl: String? = null,
        val rightDownImgUrl: String? = null,
        val useTimeDesc: String? = null,
        val remainingStyleList: List<String>? = null
)
