/*
 * Maps any request failure to a ResponseThrowable that carries a numeric code and a message to
 * show, chosen from that code. handleException sorts failures by exception type, and
 * ResponseThrowable then derives its message from the code alone.
 */
package com.velnono.network.errorhandler

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Turns a request failure into a [ResponseThrowable] with a code and a message to show. */
object ExceptionHandler {

    const val UNKNOWN = -1000
    const val PARSE_ERROR = -1001
    const val NETWORK_ERROR = -1002
    const val TIMEOUT_ERROR = -1003

    class ResponseThrowable(val code: Int, throwable: Throwable) : Exception(throwable) {
        override val message: String = when (code) {
            PARSE_ERROR -> "数据解析错误"
            NETWORK_ERROR -> "网络连接失败，请检查网络"
            TIMEOUT_ERROR -> "网络连接超时"
            in 400..599 -> "服务器错误($code)"
            else -> "未知错误"
        }
    }

    /**
     * Branch order matters: an existing ResponseThrowable is returned as is and never wrapped
     * again. An HttpException keeps its HTTP status, so a 503 gives code 503 and the server-error
     * message, while a 302 gets the unknown-error message.
     */
    @JvmStatic
    fun handleException(throwable: Throwable): ResponseThrowable = when (throwable) {
        is ResponseThrowable -> throwable
        is HttpException -> ResponseThrowable(throwable.code(), throwable)
        is JsonParseException, is JSONException -> ResponseThrowable(PARSE_ERROR, throwable)
        is SocketTimeoutException -> ResponseThrowable(TIMEOUT_ERROR, throwable)
        is ConnectException, is UnknownHostException -> ResponseThrowable(NETWORK_ERROR, throwable)
        else -> ResponseThrowable(UNKNOWN, throwable)
    }
}
