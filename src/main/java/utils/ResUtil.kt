/*
 * A static forward of string lookups to ResourceUtils.
 */
package utils

import app.navigation.ResourceUtils

/** Resources of the application context (see ResourceUtils). */
object ResUtil {
    @JvmStatic
    fun getString(stringRes: Int): String = ResourceUtils.getString(stringRes)
}
