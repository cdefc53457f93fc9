/*
 * Builds one log entry per HTTP exchange, with more detail at higher levels, and writes it with
 * Log.d under tag. The constructor block sets level and tag. While level is NONE, nothing is
 * logged.
 */
package com.velnono.network.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each exchange at [level]: BASIC the request and status lines, HEADERS adds the headers,
 * BODY adds the request and response bodies.
 */
class HttpLogInterceptor(block: HttpLogInterceptor.() -> Unit = {}) : Interceptor {

    // Checks compare constants by ordinal, NONE < BASIC < HEADERS < BODY, so reordering the
    // constants changes what each level logs.
    enum class LogLevel {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    var level: LogLevel = LogLevel.NONE

    var tag: String = "HttpLog"

    // Runs after level and tag are initialised, so the defaults do not overwrite the block's
    // settings.
    init {
        block()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == LogLevel.NONE) {
            return chain.proceed(request)
        }
        val log = StringBuilder()
        log.append("请求 ${request.method()} ${request.url()}\n")
        if (level >= LogLevel.HEADERS) {
            val headers = request.headers()
            for (i in 0 until headers.size()) {
                log.append(RequestHeaderFormatter(headers.name(i) to headers.value(i)))
            }
        }
        if (level == LogLevel.BODY) {
            request.body()?.let { body ->
                val buffer = Buffer()
                body.writeTo(buffer)
                log.append("请求 Body: ${buffer.readUtf8()}\n")
            }
        }
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        // Integer division truncates, so 2_700_000 ns of waiting logs as 2ms.
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        log.append("响应 ${response.code()} ${response.message()} (${tookMs}ms)\n")
        if (level >= LogLevel.HEADERS) {
            val headers = response.headers()
            for (i in 0 until headers.size()) {
                log.append(ResponseHeaderFormatter(headers.name(i) to headers.value(i)))
            }
        }
        if (level == LogLevel.BODY) {
            // peekBody copies the whole body without consuming it, so the caller can still read
            // the returned response.
            log.append("响应 Body: ${response.peekBody(Long.MAX_VALUE).string()}\n")
        }
        Log.d(tag, log.toString())
        return response
    }
}
