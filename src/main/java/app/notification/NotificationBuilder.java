/*
 * Callers fill the public fields, then call build, which copies them onto a Notification.Builder
 * and returns a new Notification. The inner notification object only stores values, and of its
 * flags only auto-cancel and ongoing reach the result.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Builds one notification from fields set directly on it (icon, when, contentView and defaults on
 * {@link #notification}, plus {@link #contentIntent} and {@link #priority}); the channel id applies
 * from API 26.
 */
public class NotificationBuilder {

    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int priority;

    private final Context context;
    private final String channelId;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets or clears the flag bits of [mask] on the notification. */
    public void setFlag(int mask, boolean value) {
        if (value) {
            // The bits are combined bitwise: with FLAG_AUTO_CANCEL (16) and flags at 2, setting
            // gives 18 and clearing gives 2 again. Other bits stay as they were.
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Below API 26, or without a channel id, the deprecated constructor is used and the
        // notification gets no channel.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 && channelId != null
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContent(notification.contentView)
                .setDefaults(notification.defaults)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        return builder.build();
    }
}
