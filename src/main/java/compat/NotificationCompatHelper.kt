/*
 * ensureInitialized does nothing. setupChannel turns off lights on a channel, which has effect
 * only if it runs before the channel is registered with NotificationManager.
 */
package compat

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Notification set-up shared by the app's notifications. */
object NotificationCompatHelper {

    /** The app's notifications need no set-up beyond their channel. */
    @JvmStatic
    fun ensureInitialized() {
    }

    /** No lights for the app's progress notifications. */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun setupChannel(channel: NotificationChannel) {
        channel.enableLights(false)
    }
}
