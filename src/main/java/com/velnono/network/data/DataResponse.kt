/*
 * Reply envelope from BaseResponse plus a payload of the caller's type.
 */
package com.velnono.network.data

import androidx.annotation.Keep

/** A reply whose payload type is given by the caller, e.g. a Retrofit return type. */
@Keep
class DataResponse<T> : BaseResponse() {
    var data: T? = null
}
