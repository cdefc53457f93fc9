/*
 * Shortcut for error-level logging of a nullable string under a shared default tag.
 */
package com.velnono.base.util

import android.util.Log

private const val LOG_TAG = "velnono"

/** Logs this message at error level; a null message logs "null". */
fun String?.logE(tag: String = LOG_TAG) {
    Log.e(tag, this ?: "null")
}
