/*
 * Formats one request header name/value pair as a labelled log line.
 */
package com.velnono.network.interceptor

internal object RequestHeaderFormatter : (Pair<String, String>) -> String {
    override fun invoke(header: Pair<String, String>): String =
        "请求  Header:  {${header.first}=${header.second}}\n"
}
