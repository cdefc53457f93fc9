/*
 * Null counts as empty, so isNotEmpty(null) is false. Any Collection works, including sets.
 */
package com.dalribex.mebikeapp.util

/**
 * Null-safe emptiness checks for lists and other collections.
 */
object CollectionUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)
}
