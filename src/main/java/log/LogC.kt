/*
 * Sends debug and error messages to android.util.Log only while enabled is true, and enabled is
 * false until someone sets it.
 */
package log

import android.util.Log

/** Switchable log output of the library modules. */
object LogC {

    var enabled: Boolean = false

    fun d(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        if (enabled) Log.e(tag, message)
    }
}
