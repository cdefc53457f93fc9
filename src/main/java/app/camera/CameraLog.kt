/*
 * Logs to logcat under "CameraLog" when no tag is given, and logs an empty text for a null
 * message.
 */
package app.camera

import android.util.Log

/** The camera code's log. */
object CameraLog {
    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(tag ?: "CameraLog", message ?: "")
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        Log.d(tag ?: "CameraLog", message ?: "")
    }
}
