/*
 * Combines an instance sink, whose single abstract method is printMessage, with static tag-based
 * wrappers over android.util.Log.
 */
package app.util;

import android.util.Log;

/** A sink for log messages; the static methods log through android.util.Log. */
public interface Logger {

    void printMessage(String message);

    /**
     * Errors go to the same sink, with no separate level.
     */
    default void e(String message) {
        printMessage(message);
    }

    /**
     * Checks the DEBUG level for this tag.
     */
    static boolean isLoggable(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    static void d(String tag, String message) {
        Log.d(tag, message);
    }

    static void i(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Writes at warning level.
     */
    static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
