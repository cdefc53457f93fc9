/*
 * Pixel helpers that all read the DisplayMetrics of the given context, so values follow that
 * context's configuration; dpToPx and dp are aliases of dp2px.
 */
package app.navigation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/** dp to px and view measures. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // The 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Width and height of the display in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** The view's height, measured now if it has not been laid out yet. */
    public static int getViewHeight(View view) {
        // Height is 0 before the first layout, and also for a laid-out view of zero height, which
        // is then measured instead.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        return measureHeight(view);
    }

    public static int measureHeight(View view) {
        // Unbounded width and height let the view report its natural size, so text that would wrap
        // is measured on one line. measure does not lay out, so getHeight stays 0 afterwards.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
