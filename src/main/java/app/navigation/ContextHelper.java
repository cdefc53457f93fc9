/*
 * Static helpers around the running app: a shortcut to the compat launcher singleton, the
 * installed version name read from the PackageManager, and the shared preferences instance held by
 * SpUtils.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import compat.ColorCompat;
import prefs.SpUtils;

/** Facts of the installed app and its store. */
public final class ContextHelper {

    /** Starts activities the compat way (see ColorCompat.Launcher). */
    public static final ColorCompat.Launcher Launcher = ColorCompat.Launcher.INSTANCE;

    private ContextHelper() {
    }

    /** The version name, e.g. "5.4.0"; "" when the package cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            // Flags 0 asks for no extra package data, and versionName can itself be null when the
            // manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static SharedPreferences getSpInstance(Context context) {
        return SpUtils.getPreferences();
    }
}
