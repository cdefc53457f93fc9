/*
 * Two pass-throughs to SpUtils, made static with @JvmStatic so Java calls them on the class.
 */
package storage

import prefs.SpUtils

/** The app store (see prefs.SpUtils). */
object PreferenceStore {
    @JvmStatic
    fun putString(key: String, value: String?) = SpUtils.putString(key, value)

    @JvmStatic
    fun getString(key: String): String? = SpUtils.getString(key)
}
