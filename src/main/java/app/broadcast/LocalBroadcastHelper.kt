/*
 * Returns the process-wide LocalBroadcastManager for the given context; broadcasts sent through it
 * stay inside the app.
 */
package app.broadcast

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** In-process broadcasts (user data changes, login from the web page). */
object LocalBroadcastHelper {
    @JvmStatic
    fun getInstance(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
}
