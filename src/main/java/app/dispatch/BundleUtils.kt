/*
 * Wraps androidx bundleOf. Most methods make a Bundle holding one key and value, toBundle takes
 * any number of pairs, and concat joins the non-null strings with no separator. The one-pair
 * methods differ only in name and, for the Int ones, in parameter type.
 */
package app.dispatch

import android.os.Bundle
import androidx.core.os.bundleOf

/** Bundles of screen arguments. */
object BundleUtils {

    @JvmStatic
    fun createBundle(key: String, value: Any?): Bundle = bundleOf(key to value)

    @JvmStatic
    fun create(key: String, value: Any?): Bundle = bundleOf(key to value)

    @JvmStatic
    fun bundleOf(key: String, value: Any?): Bundle = androidx.core.os.bundleOf(key to value)

    @JvmStatic
    fun intBundle(key: String, value: Int): Bundle = bundleOf(key to value)

    @JvmStatic
    fun createIntBundle(key: String, value: Int): Bundle = bundleOf(key to value)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** The non-null parts joined, e.g. ("Bike", "-", "Red") gives "Bike-Red". */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.filterNotNull().joinToString("")
}
