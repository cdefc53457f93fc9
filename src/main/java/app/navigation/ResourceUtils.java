/*
 * Static helpers shared by the screens. Resource and size lookups go through the application
 * context in App.instance, text setters turn null into an empty string, and number formats round
 * half-up with BigDecimal. The user and mode checks only read state kept elsewhere (ScreenUtils,
 * RidingState, SpUtils) or the three public mode flags, which other code sets directly. Many
 * methods are second names that delegate to one implementation, so a change of behaviour belongs
 * in the method they call.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dalribex.mebikeapp.base.App;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import prefs.SpUtils;
import screen.ScreenUtils;
import session.RidingState;

/**
 * Resources of the application context, number formats, and the user/mode checks the screens make.
 */
public final class ResourceUtils {

    /** App type of the knight (staff rider) app. */
    public static final int APP_TYPE_KNIGHT = 2;

    /** User type of a personal user; every other signed-in type is a company user. */
    public static final int USER_TYPE_PERSONAL = 1;

    /** Set while the rental (energy) pages are the current business. */
    public static boolean rentalMode;

    /** Set when the trip lists use the compact item layout. */
    public static boolean compactMode;

    /** Set when the app runs without the map service (no location or network). */
    public static boolean offlineMode;

    /**
     * One timestamp for the whole app, shared by every caller of isFastClick. A click on one
     * button can therefore make a click on another button count as fast.
     */
    private static long lastClickTime;

    private ResourceUtils() {
    }

    /**
     * Every resource, Glide and connectivity helper below reads App.instance, so it must be set
     * before any of them runs.
     */
    private static Context context() {
        return App.instance;
    }

    // ---- Resources ----

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static String getString(int stringRes) {
        return context().getString(stringRes);
    }

    /** The text, or "" for null. */
    public static String getString(String text) {
        return text == null ? "" : text;
    }

    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context(), drawableRes);
    }

    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return context().getResources().getDisplayMetrics();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px. The cast truncates toward zero, so -10 dp
     * gives -27.5 + 0.5 = -27.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    // ---- Text ----

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            // A null TextView is skipped and null text shows as empty, so callers may pass
            // unchecked values.
            textView.setText(text == null ? "" : text);
        }
    }

    /**
     * The double goes through formatMoney, so 12.50 is shown as 12.5.
     */
    public static void setText(TextView textView, double amount) {
        setText(textView, formatMoney(amount));
    }

    public static void setTextSafe(TextView textView, String text) {
        setText(textView, text);
    }

    /** Two decimals without trailing zeros: 12.50 gives "12.5", 3.00 gives "3". */
    public static String formatMoney(double amount) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 0.125 rounds
        // half-up to 0.13. toPlainString is needed because stripTrailingZeros turns 100.00 into
        // 1E+2, which it then prints as 100.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatMoney(String amount) {
        // Null or empty text gives 0. Text that does not parse, such as abc, is returned unchanged
        // by the catch below.
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        try {
            return formatMoney(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** Always two decimals: 12.5 gives "12.50". */
    public static String formatAmount(double amount) {
        // Nothing is stripped here, so 12.345 gives 12.35 and 7 gives 7.00.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatAmount(String amount) {
        // Null or empty gives 0.00, and unparseable text is returned as it came.
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            return formatAmount(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** One decimal at most: 2.5 gives "2.5", 2.0 gives "2". */
    public static String formatDistance(double distance) {
        // 2.45 rounds to 2.5, while 10.0 becomes 1E+1 after stripping and prints as 10.
        return BigDecimal.valueOf(distance).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatDistance(int distance) {
        // Whole numbers are printed as given, with no rounding or unit change.
        return String.valueOf(distance);
    }

    public static String formatNumber(double number) {
        // Uses the one-decimal rule of formatDistance, so 3.14 gives 3.1.
        return formatDistance(number);
    }

    public static String formatNumber(int number) {
        return String.valueOf(number);
    }

    public static String encodeId(int id) {
        return String.valueOf(id);
    }

    public static String encodeId(String id) {
        return id == null ? "" : id;
    }

    // ---- Views ----

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // With nothing focused, the decor view still supplies a window token, so the keyboard can
        // be hidden anyway.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Stops a GIF shown by Glide and frees the view. */
    public static void clearGif(ImageView imageView) {
        if (imageView != null) {
            // Glide is bound to the application context here, so the clear is not tied to an
            // activity or fragment lifecycle.
            Glide.with(context()).clear(imageView);
        }
    }

    public static void recycleImageView(ImageView imageView) {
        if (imageView != null) {
            Glide.with(context()).clear(imageView);
            // Unlike clearGif, this also drops whatever drawable the view still holds.
            imageView.setImageDrawable(null);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; a runtime exception from close still reaches the
                // caller.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** True for a second click within 500 ms of the previous one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call gives false. The timestamp is updated on
        // every call, fast or not. After an old click, clicks at 1000, 1400 and 2000 ms give
        // false, true (400 ms) and false (600 ms), and a steady tap every 400 ms stays fast.
        boolean fast = now - lastClickTime < 500L;
        lastClickTime = now;
        return fast;
    }

    // ---- User and mode ----

    public static boolean isLoggedIn() {
        // Signed in means only that ScreenUtils.token is non-empty.
        return !TextUtils.isEmpty(ScreenUtils.token);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isKnightMode() {
        return ScreenUtils.appType == APP_TYPE_KNIGHT;
    }

    public static boolean isKnight() {
        return isKnightMode();
    }

    public static boolean isKnightUser() {
        return isKnightMode();
    }

    public static boolean isCompanyUser() {
        // Requires sign-in plus any user type other than USER_TYPE_PERSONAL, so a type of 0 also
        // counts as company. Signed out always gives false.
        return isLoggedIn() && ScreenUtils.currentUserType != USER_TYPE_PERSONAL;
    }

    public static boolean isRentalMode() {
        return rentalMode;
    }

    public static boolean isCompactMode() {
        return compactMode;
    }

    public static boolean isOfflineMode() {
        return offlineMode;
    }

    public static boolean hasOrderInProgress() {
        return ScreenUtils.orderInProgress;
    }

    public static boolean isRiding() {
        return RidingState.isRiding;
    }

    /** A signed-in user whose identity is verified does not see the certificate entry. */
    public static boolean shouldHideCertificate() {
        // Reads only whether ScreenUtils.verifyStatus is 1.
        return ScreenUtils.verifyStatus == 1;
    }

    /** Company users return bikes by the company's rules, not to the return areas. */
    public static boolean shouldHideReturnArea() {
        // This and shouldSkipPayment both follow isCompanyUser, so they always change together.
        return isCompanyUser();
    }

    /** Company users' rides are paid by the company. */
    public static boolean shouldSkipPayment() {
        return isCompanyUser();
    }

    public static boolean isFirstStart() {
        // True while the FIRST_START value read through SpUtils.getInt is 0.
        return SpUtils.getInt(0, "FIRST_START") == 0;
    }

    /** True once a previous start left a session in storage. */
    public static boolean hasCachedData() {
        // Any non-empty value stored under isLogin counts; its content is not read.
        return !TextUtils.isEmpty(SpUtils.getString("isLogin"));
    }

    /** The map's stable-callback is only needed while no area is being drawn. */
    public static boolean isEnabled() {
        return ScreenUtils.enabled;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which counts as unavailable, as does a
        // missing ConnectivityManager.
        return info != null && info.isConnected();
    }

    public static boolean isAvailable() {
        return isNetworkAvailable();
    }
}
