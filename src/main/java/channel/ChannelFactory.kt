/*
 * Builds a low-importance notification channel whose id also serves as its visible name, then
 * turns off its sound, vibration and badge. These settings only take effect if they are applied
 * before the channel is registered with NotificationManager.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The download notification's channel (Android 8.0 and above). */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelFactory {

    @JvmStatic
    fun createChannel(channelId: String): NotificationChannel =
        NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)

    /** No sound or vibration for progress updates. */
    @JvmStatic
    fun configureChannel(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
    }

    @JvmStatic
    fun applySettings(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }
}
