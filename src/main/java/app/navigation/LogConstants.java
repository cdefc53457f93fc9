/*
 * Holds logging constants: an int defaultValue set to 0 when the class loads and an empty
 * DEFAULT_STRING; WeChatShareUtils reads defaultValue.
 */
package app.navigation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogConstants {
    public static final int defaultValue;

    /** The empty default text of the log lines. */
    public static final String DEFAULT_STRING = "";

    static {
        defaultValue = 0;
        System.getProperty("file.separator");
        System.getProperty("line.separator");
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS ", Locale.getDefault());
    }
}
