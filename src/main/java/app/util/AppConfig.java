/*
 * Keeps process-wide mutable flags that many screens read. Each process keeps its own copy of
 * these statics. Only the token state is atomic, so it can be updated across threads.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

/** Build switches and the one-key login state. */
public final class AppConfig {

    /** Debug build: extra diagnostics such as the local IP. */
    public static boolean isDebug = false;

    /** The app runs parts in other processes (the web page process). */
    public static boolean isMultiProcess = true;

    /** The one-key login token request: 1 succeeded, 0 failed, -1 none yet. */
    public static final AtomicInteger tokenResult = new AtomicInteger(-1);

    /** The carrier the one-key login went through. */
    public static String operator = "";

    /** The user type the pages were opened for. */
    public static int userType;

    /**
     * Private, so the class only holds statics and is never instantiated.
     */
    private AppConfig() {
    }
}
