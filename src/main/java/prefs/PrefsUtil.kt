/*
 * Every method forwards to SpUtils unchanged, so this object and SpUtils read and write the same
 * store. readInt is the same call as getInt, and the value-first, key-last argument order is kept.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The main screen's view of the app store ([SpUtils]); same argument order: value or default first, key last. */
object PrefsUtil {

    @JvmStatic
    fun prefs(): SharedPreferences = SpUtils.getPreferences()

    @JvmStatic
    fun getPreferences(): SharedPreferences = SpUtils.getPreferences()

    /**
     * An absent key reads as "", because that is SpUtils' default for strings.
     */
    @JvmStatic
    fun getString(key: String): String? = SpUtils.getString(key)

    @JvmStatic
    fun putString(key: String, value: String?) = SpUtils.putString(key, value)

    @JvmStatic
    fun getInt(defaultValue: Int, key: String): Int = SpUtils.getInt(defaultValue, key)

    @JvmStatic
    fun readInt(defaultValue: Int, key: String): Int = SpUtils.getInt(defaultValue, key)

    @JvmStatic
    fun putInt(value: Int, key: String) = SpUtils.putInt(value, key)

    /**
     * Without a default an absent key reads as 0L; the overload below lets the caller choose the
     * default.
     */
    @JvmStatic
    fun getLong(key: String): Long = SpUtils.getLong(key)

    @JvmStatic
    fun getLong(defaultValue: Long, key: String): Long = SpUtils.getLong(defaultValue, key)

    @JvmStatic
    fun putLong(value: Long, key: String) = SpUtils.putLong(value, key)

    /**
     * An absent key reads as false.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = SpUtils.getBoolean(key)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = SpUtils.putBoolean(key, value)
}
