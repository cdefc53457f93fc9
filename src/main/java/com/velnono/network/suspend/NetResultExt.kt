/*
 * Helpers for suspend API calls that keep every outcome in a NetResult: safeApiCall turns a thrown
 * failure into one, handleResponse copies a DataResponse into one, and handleResult acts only on
 * success.
 */
package com.velnono.network.suspend

import com.velnono.network.data.DataResponse
import com.velnono.network.errorhandler.ExceptionHandler

/**
 * Lets code in this package use NetResult without importing the retrofit data package.
 */
typealias NetResult<T> = com.velnono.network.retrofit.data.NetResult<T>

/** Runs [call]; a thrown failure becomes a NetResult with the failure's code and message. */
suspend fun <T> safeApiCall(call: suspend () -> NetResult<T>): NetResult<T> {
    return try {
        call()
    } catch (e: Throwable) {
        val error = ExceptionHandler.handleException(e)
        NetResult(error.code, error.message, null)
    }
}

/** The reply's envelope and payload as a NetResult. */
fun <T> handleResponse(response: DataResponse<T>): NetResult<T> =
    NetResult(response.code, response.message, response.data)

/** Runs [onSuccess] with the payload and message when [result] succeeded. */
inline fun <T> handleResult(result: NetResult<T>, onSuccess: (T?, String?) -> Unit) {
    // A failed result does nothing here, so callers must check failures separately.
    if (result.isSuccess) {
        onSuccess(result.data, result.message)
    }
}
