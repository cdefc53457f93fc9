/*
 * Keeps the shared state in public static fields that any thread may read or write without
 * locking. getCurrentLatLng is the one instance method, so it is reached through the eager
 * instance. The screen helpers query App.instance on every call, except density, which stays 0
 * until initScreen runs. Aliased fields must be written through setLocationConfig, setAdCode or
 * setPhone, because a direct write to one name leaves the others holding the old value.
 * clearSession ends a sign-in by resetting the user fields and clears the phone aliases through
 * setPhone.
 */
package screen;

import android.content.Context;
import android.util.DisplayMetrics;

import com.amap.api.maps.model.LatLng;
import com.dalribex.mebikeapp.base.App;
import com.velnono.common.map.LocationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen size plus the process-wide state of the signed-in user and of the last location fix,
 * shared by the request layer and the screens.
 *
 * The location fix is read under four names (locationConfig, location, lastLocation,
 * currentLocation) and the user's phone under five (phone, MOBILE, mobile, currentMobile,
 * mobileNumber): setLocationConfig and setPhone keep each group equal.
 */
public final class ScreenUtils {

    public static final String TAG = "ScreenUtils";

    public static final ScreenUtils instance = new ScreenUtils();

    private ScreenUtils() {
    }

    // ---- Screen ----

    public static float density;

    public static boolean fullScreen;

    public static int displayMode;

    /** Width and height of the display in pixels. */
    public static int[] getScreenSize() {
        // Reads the metrics afresh and builds a new array on every call, so callers may change the
        // result.
        DisplayMetrics metrics = App.instance.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int[] screenSize() {
        return getScreenSize();
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5 + 0.5 = 28.0, which the cast
        // makes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Reads the display density once the first screen is up. */
    public static void initScreen() {
        density = App.instance.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the application's package name.
     */
    public static String getScreenName() {
        return App.instance.getPackageName();
    }

    // ---- Location ----

    public static LocationConfig locationConfig;
    public static LocationConfig location;
    public static LocationConfig lastLocation;
    public static LocationConfig currentLocation;

    public static LocationConfig getLocationConfig() {
        return locationConfig;
    }

    /** Stores a new fix under all its names. */
    public static void setLocationConfig(LocationConfig config) {
        // A null config clears all four names at once.
        locationConfig = config;
        location = config;
        lastLocation = config;
        currentLocation = config;
    }

    /**
     * Null until a fix is stored; like getCurrentLatLng, it reads only locationConfig.
     */
    public static String getAddress() {
        return locationConfig == null ? null : locationConfig.address;
    }

    public LatLng getCurrentLatLng() {
        return locationConfig == null ? null : locationConfig.latLng;
    }

    /** Ad code the server answered for the location. */
    public static String adCode;

    public static String adCodeServer;

    public static void setAdCode(String code) {
        // Keeps adCodeServer equal to adCode; AppGlobals.adCode also writes through here.
        adCode = code;
        adCodeServer = code;
    }

    public static String cityCode;

    // ---- Signed-in user ----

    public static int userId;

    public static String token;

    public static String tokenH5;

    /** Session key that signs the requests of a signed-in user; empty for a guest. */
    public static String sessionId;

    public static String urlToken = "token=";

    public static String phone;
    public static String MOBILE;
    public static String mobile;
    public static String currentMobile;
    public static String mobileNumber;

    /** Stores the user's phone under all its names. */
    public static void setPhone(String number) {
        // setPhone(null) clears all five names, as clearSession does.
        phone = number;
        MOBILE = number;
        mobile = number;
        currentMobile = number;
        mobileNumber = number;
    }

    public static int verifyStatus;

    public static int needRealName;

    public static int appType;

    public static int currentUserType;

    public static int roleFlag;

    public static String companyLogo;

    public static int loginType;

    public static void setLoginType(int type) {
        loginType = type;
    }

    /** Set once a -3 reply has opened the login screen, so that it opens only once. */
    public static boolean logoutState;

    public static long lastSendTime;

    public static long changePhoneTime;

    /** Drops the signed-in user. */
    public static void clearSession() {
        // Leaves loginType, appType, roleFlag, logoutState, the location and the server settings
        // as they were; userId goes back to 0.
        userId = 0;
        token = null;
        tokenH5 = null;
        sessionId = null;
        verifyStatus = 0;
        needRealName = 0;
        currentUserType = 0;
        companyLogo = null;
        setPhone(null);
    }

    // ---- App settings from the server ----

    public static String appName;

    public static String currencySymbol = "\u00a5";

    public static String servicePhone;

    public static String pritaRixTitle;

    /**
     * One shared list object, which AppGlobals.troubleTypes hands out as it is.
     */
    public static List<String> troubleTypes = new ArrayList<>();

    public static String deviceInfo;

    public static Object value;

    // ---- Order and page flags ----

    public static int redirectFlag;

    public static int forceReturn;

    public static boolean orderPending;

    public static boolean orderInProgress;

    public static boolean appointmentPending;

    public static List<String> appointmentSuccessMessage = new ArrayList<>();

    /**
     * Created once and shared, like appointmentSuccessMessage; nothing here clears either list.
     */
    public static List<Object> pendingList = new ArrayList<>();

    public static boolean needRefresh;

    /**
     * The only boolean here that starts true.
     */
    public static boolean enabled = true;

    public static boolean isInForeground;
}
