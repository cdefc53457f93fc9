package com.velnono.network.data

import androidx.annotation.Keep

/**
 * Envelope of every server reply: code (200 on success) and message. Each reply class extends it
 * and declares its own payload field "data".
 */
@Keep
open class BaseResponse(
    var code: Int = 0,
    var message: String? = null
)
