/*
 * Holds one shared Gson and a fromJson that turns a JSON string into an object of a given class,
 * catching parse errors.
 */
package com.velnono.common.utils

import com.google.gson.Gson

object JsonUtils {
    @JvmStatic
    val gson: Gson = Gson()

    /** The object of [clazz] that [json] describes; null for null, empty or malformed JSON. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
