/*
 * Status bar helpers built on WindowCompat. Every light or dark setter ends in setLightStatusBar,
 * where true means dark icons for a light background. setTransparent lets the page draw under the
 * bar, and getStatusBarHeight gives the pixels a page must then leave free at its top.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Status bar height and colour mode. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        // The framework dimension is looked up by name. An id of 0 means it was not found, and the
        // height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark icons on a light status bar when {@code light} is true, light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /** Dark status bar icons ({@code dark} true) for a light page. */
    public static void setDarkStatusBar(Activity activity, boolean dark) {
        // dark is passed straight through as the light flag, because dark icons are what a light
        // status bar needs.
        setLightStatusBar(activity, dark);
    }

    /** Draws the page under a transparent status bar. */
    public static void setTransparent(Activity activity, boolean lightIcons) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system-bar drawing is enabled so that the
        // transparent colour set next takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // The flag is inverted: lightIcons true passes false, which keeps light icons for a dark
        // page.
        setLightStatusBar(activity, !lightIcons);
    }

    public static void setImmersive(Activity activity) {
        // Gives a transparent bar with dark icons, since lightIcons false becomes a light status
        // bar.
        setTransparent(activity, false);
    }
}
