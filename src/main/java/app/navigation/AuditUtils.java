/*
 * Static access to application resources through App.instance, which must be set before these are
 * called, plus a global auditing flag.
 */
package app.navigation;

import com.dalribex.mebikeapp.base.App;

/** Resources of the application context, and whether the app runs in its store-review build. */
public final class AuditUtils {

    /** Set in the build the app stores review: features that need a real account are hidden. */
    public static boolean auditing = false;

    private AuditUtils() {
    }

    public static String getString(int stringRes) {
        return App.instance.getString(stringRes);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, which gives 26.
        return (int) (dp * App.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isAuditing() {
        return auditing;
    }
}
