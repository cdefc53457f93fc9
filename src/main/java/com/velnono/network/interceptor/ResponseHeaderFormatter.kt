/*
 * Formats one response header name/value pair as a labelled log line.
 */
package com.velnono.network.interceptor

internal object ResponseHeaderFormatter : (Pair<String, String>) -> String {
    override fun invoke(header: Pair<String, String>): String =
        "响应 Header: {${header.first}=${header.second}}\n"
}
