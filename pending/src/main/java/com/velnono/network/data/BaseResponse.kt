package com.velnono.network.data

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
    var code: Int,
    var message: String,
    val data: T
)
