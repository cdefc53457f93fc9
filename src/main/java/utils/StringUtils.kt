/*
 * Null-tolerant text helpers built on emptyIfNull. encode uses form encoding, so "a b" becomes
 * "a+b".
 */
package utils

import java.net.URLEncoder

/** Text helpers for request parameters. */
object StringUtils {

    @JvmStatic
    fun emptyIfNull(text: String?): String = text ?: ""

    /**
     * Null parts count as empty: (null, "b") gives "b".
     */
    @JvmStatic
    fun concatTwo(first: String?, second: String?): String = emptyIfNull(first) + emptyIfNull(second)

    /** URL-encodes [text] as UTF-8 ("" for null). */
    @JvmStatic
    fun encode(text: String?): String = if (text == null) "" else URLEncoder.encode(text, "UTF-8")
}
