/*
 * Builds the app's single notification channel with a fixed id and default importance. The caller
 * still has to register it with NotificationManager before it takes effect.
 */
package app.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channel (API 26+), named after the app. */
public final class NotificationChannels {

    public static final String COMMON_CHANNEL_ID = "com.mmuu.travel.clientCommonNotification";

    private NotificationChannels() {
    }

    public static NotificationChannel create(String name) {
        return new NotificationChannel(COMMON_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
