/*
 * Static device facts for reporting. The singleton holds no state, because every member is static.
 * display and manufacturer are plain public fields that stay null until assigned.
 */
package device;

import android.content.Context;
import android.os.Build;


/** What the app reports about the device (model, maker, build display); identifiers Android no longer gives out are empty. */
public final class DeviceInfo {

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    /** The ROM's display string (Build.DISPLAY), read lazily by the ROM checks. */
    public static String display;

    /** The maker (Build.MANUFACTURER), read lazily by the ROM checks. */
    public static String manufacturer;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** Apps cannot read the IMEI; an empty value stands in the device token. */
    public static String getImei() {
        return "";
    }

    /** Apps cannot read the MAC address; an empty value stands in the device token. */
    public static String getMacAddress() {
        return "";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getPackageName(Context context) {
        // A null context throws NullPointerException.
        return context.getPackageName();
    }
}
