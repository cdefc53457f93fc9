/*
 * Every read and write goes through the store getter, which picks MMKV or the fallback file on
 * each access. The many alias methods below all land in a handful of calls on that one
 * SharedPreferences.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.dalribex.mebikeapp.base.App
import com.tencent.mmkv.MMKV

/**
 * The app's key-value store: MMKV's default instance (App initializes MMKV at start). Where MMKV's
 * native library cannot load, the plain shared preferences file of the same name serves instead.
 *
 * Most writers take the value first and the key second, e.g. putInt(1, "AGREEMENT_STATUS"); readers
 * with a default take the default first, e.g. getInt(0, "AGREEMENT_STATUS").
 */
object SpUtils {

    /**
     * Name of the fallback preferences file, used only when MMKV cannot be obtained.
     */
    private const val FILE_NAME = "mmkv_default"

    /**
     * This is a getter, not a stored value: each access calls MMKV.defaultMMKV() again. It catches
     * any Throwable, including native link errors, and falls back to the preferences file. The two
     * stores hold separate data, so values written to one are not read back from the other.
     */
    private val store: SharedPreferences
        get() = try {
            MMKV.defaultMMKV()
        } catch (e: Throwable) {
            App.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        }

    /**
     * getInstance, getPreferences, getSharedPreferences and prefs all return the store getter's
     * result.
     */
    @JvmStatic
    fun getInstance(): SharedPreferences = store

    @JvmStatic
    fun getPreferences(): SharedPreferences = store

    @JvmStatic
    fun getSharedPreferences(): SharedPreferences = store

    @JvmStatic
    fun prefs(): SharedPreferences = store

    // ---- Strings ----

    @JvmStatic
    fun getString(key: String): String? = store.getString(key, "")

    /**
     * getString and its aliases below all read "" for an absent key.
     */
    @JvmStatic
    fun getStringByTemp(key: String): String? = getString(key)

    @JvmStatic
    fun getStringValue(key: String): String? = getString(key)

    @JvmStatic
    fun readString(key: String): String? = getString(key)

    @JvmStatic
    fun spGetString(key: String): String? = getString(key)

    /**
     * Strings take the key first, unlike putInt and putLong, which take the value first.
     */
    @JvmStatic
    fun putString(key: String, value: String?) {
        store.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun saveString(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    // ---- Numbers ----

    @JvmStatic
    fun getInt(defaultValue: Int, key: String): Int = store.getInt(key, defaultValue)

    /**
     * After putInt(3, "USER_TYPE"), getInt(0, "USER_TYPE") returns 3; for an absent key it returns
     * the 0 passed in.
     */
    @JvmStatic
    fun spGetInt(defaultValue: Int, key: String): Int = getInt(defaultValue, key)

    @JvmStatic
    fun putInt(value: Int, key: String) {
        store.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putValue(value: Int, key: String) = putInt(value, key)

    /**
     * put is overloaded: put(key, String) writes a string and put(Int, key) writes an int, chosen
     * by the argument types.
     */
    @JvmStatic
    fun put(value: Int, key: String) = putInt(value, key)

    /**
     * An absent key reads as 0L.
     */
    @JvmStatic
    fun getLong(key: String): Long = store.getLong(key, 0L)

    @JvmStatic
    fun getLong(defaultValue: Long, key: String): Long = store.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(value: Long, key: String) {
        store.edit().putLong(key, value).apply()
    }

    // ---- Flags ----

    @JvmStatic
    fun getBoolean(key: String): Boolean = store.getBoolean(key, false)

    @JvmStatic
    fun spGetBoolean(key: String): Boolean = getBoolean(key)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        store.edit().putBoolean(key, value).apply()
    }

    /** Sets [key] to true in [preferences] (the store itself when null). */
    @JvmStatic
    fun saveFlag(preferences: SharedPreferences?, key: String) {
        (preferences ?: store).edit().putBoolean(key, true).apply()
    }

    /**
     * Reads from the given preferences, or from the store when none is given. An absent key reads
     * as false, and saveFlag only ever writes true.
     */
    @JvmStatic
    fun getFlag(preferences: SharedPreferences?, key: String): Boolean = (preferences ?: store).getBoolean(key, false)

    /**
     * After removal, readers return their defaults: "" for strings, 0 or the given default for
     * numbers, and false for flags.
     */
    @JvmStatic
    fun remove(key: String) {
        store.edit().remove(key).apply()
    }
}
