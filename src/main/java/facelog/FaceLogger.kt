/*
 * Debug logging that tolerates nulls: the tag defaults to FaceLogger and a null message logs as
 * empty.
 */
package facelog

import android.util.Log

/** The face-verification flow's log. */
object FaceLogger {
    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.d(tag ?: "FaceLogger", message ?: "")
    }
}
