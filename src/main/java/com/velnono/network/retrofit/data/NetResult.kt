/*
 * Holds a request's outcome. Only code 200 counts as success, and a success may still carry null
 * data.
 */
package com.velnono.network.retrofit.data

import androidx.annotation.Keep

/** Outcome of a request: the server's code and message, and the payload on success. */
@Keep
data class NetResult<T>(
    val code: Int,
    val message: String?,
    val data: T?
) {
    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}
