/*
 * Static Android helpers: encoding a file's bytes as Base64, checking through AppOpsManager
 * reflection whether the app may post notifications, removing whitespace from text, posting a
 * fixed reservation-cancelled notification that opens MainActivity540, and hiding the soft
 * keyboard. The methods share no state except appName, which is read from resources once when the
 * class loads and is used when the notification channel is made. Three of the five helpers return
 * a fallback (null, false or an empty string) instead of throwing when their input or the platform
 * call fails.
 */
package app.navigation;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RemoteViews;

import androidx.fragment.app.FragmentActivity;

import app.channel.NotificationChannels;
import app.notification.NotificationBuilder;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.umeng.umzid.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public final class AndroidUtils {
    /**
     * Resolved once at class load through AuditUtils, so it keeps the resource value of that
     * moment; it is passed to NotificationChannels.create when the channel is made.
     */
    public static final String appName = AuditUtils.getString(R.string.app_name);

    /**
     * Reads the file in one read call into a buffer sized by available() and returns it as Base64
     * with flag 0 (DEFAULT), which wraps output lines. Returns null for a null file or any
     * IOException, and the stream is closed in every case once opened.
     */
    public static String readFileAsBase64(File file) {
        if (file == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] bArr = new byte[fileInputStream.available()];
            fileInputStream.read(bArr);
            return Base64.encodeToString(bArr, 0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls AppOpsManager.checkOpNoThrow, found by reflection, with the OP_POST_NOTIFICATION code,
     * this app's uid and its package; a result of 0 (MODE_ALLOWED) means allowed. Any reflection
     * or call failure, such as the field being absent, yields false.
     */
    @TargetApi(19)
    public static boolean isPostNotificationAllowed(FragmentActivity fragmentActivity) {
        AppOpsManager appOpsManager = (AppOpsManager) fragmentActivity.getSystemService("appops");
        ApplicationInfo applicationInfo = fragmentActivity.getApplicationInfo();
        String packageName = fragmentActivity.getApplicationContext().getPackageName();
        int i = applicationInfo.uid;
        try {
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            if (((Integer) cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(((Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(i), packageName)).intValue() == 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes every whitespace character; the \s* branch also matches empty runs, which replaceAll
     * replaces with nothing. A null input gives an empty string, so callers never get null back.
     * Example: " a b\n" becomes "ab".
     */
    public static String stripWhitespace(String str) {
        if (str != null) {
            return Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("");
        }
        return "";
    }

    /**
     * Does nothing for a null activity. On API 26 and above a notification must go to an existing
     * channel, so the channel is created first and the builder is bound to the same channel id;
     * older versions pass a null channel.
     */
    public static void showReservationExpiredNotification(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) fragmentActivity.getSystemService("notification");
        NotificationBuilder notificationBuilder;
        if (Build.VERSION.SDK_INT >= 26) {
            notificationBuilder = new NotificationBuilder(fragmentActivity.getApplicationContext(), "com.mmuu.travel.clientCommonNotification");
            notificationManager.createNotificationChannel(NotificationChannels.create(appName));
        } else {
            notificationBuilder = new NotificationBuilder(fragmentActivity.getApplicationContext(), null);
        }
        Notification notification = notificationBuilder.notification;
        notification.icon = com.mmuu.travel.client.R.mipmap.ic_launcher;
        // The custom layout's title text tells the user the reservation was cancelled because the
        // vehicle was not picked up within 10 minutes.
        RemoteViews remoteViews = new RemoteViews("com.mmuu.travel.client", com.mmuu.travel.client.R.layout.layout_notify);
        remoteViews.setTextViewText(com.mmuu.travel.client.R.id.title_notify, "10分钟内没有取车，预约已取消，如需使用请重新预约 ");
        notification.contentView = remoteViews;
        notificationBuilder.contentIntent = PendingIntent.getActivity(fragmentActivity, 1, new Intent(fragmentActivity, (Class<?>) MainActivity540.class), 16);
        notification.when = System.currentTimeMillis();
        notificationBuilder.priority = 0;
        notificationBuilder.setFlag(16, true);
        notificationBuilder.setFlag(2, false);
        // Defaults value 2 is Notification.DEFAULT_VIBRATE.
        notification.defaults = 2;
        Notification builtNotification = notificationBuilder.build();
        // Overwrites all flags of the built notification with 16 (FLAG_AUTO_CANCEL), so it
        // disappears when tapped and whatever flags build() produced are replaced.
        builtNotification.flags = 16;
        // The tag plus id 7 identify this notification, so a second call replaces the earlier one
        // instead of adding another.
        notificationManager.notify("com.mmuu.travel.clientCommonNotification", 7, builtNotification);
    }

    /**
     * Returns early for a null EditText, but the activity must be non-null. A field not attached
     * to a window has no window token, and then nothing is hidden.
     */
    public static void hideKeyboard(EditText editText, Activity activity) {
        if (editText == null) {
            return;
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
