/*
 * Static log helpers: logDebug joins any number of parts into one debug line, and logWarning
 * passes its message and throwable straight through.
 */
package common;

import android.util.Log;

/** Log helper of the one-key login reporting: joins the message parts with spaces. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void logDebug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A space is added only once text exists, so ("code", 200) gives "code 200" but ("",
            // "a") gives "a".
            if (builder.length() > 0) builder.append(' ');
            builder.append(part);
        }
        return builder.toString();
    }
}
