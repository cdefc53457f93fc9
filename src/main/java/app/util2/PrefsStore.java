/*
 * Reads and writes strings in one app-private preferences file, looking the file up by name on
 * every call.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/** The device-token store: a private preferences file of its own. */
public final class PrefsStore {

    private static final String FILE_NAME = "device_store";

    private PrefsStore() {
    }

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        preferences(context).edit().putString(key, value).apply();
    }
}
