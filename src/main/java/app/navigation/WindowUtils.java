/*
 * Sets the activity window to resize for the soft keyboard. This replaces any soft-input mode set
 * on the window earlier.
 */
package app.navigation;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window settings of the soft keyboard workaround.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Lets the window resize for the keyboard, so the visible display frame shrinks while it shows.
     */
    public static void configure(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
