/*
 * Static flags with no methods, and the private constructor blocks instances. Nothing here links
 * isReserving to AppSession.isAppointing or RidingState.
 */
package state;

/** Sign-in and booking flags of the main screen. */
public final class LoginState {

    public static boolean isLogin;

    /** One-key login (carrier sign-in) initialized. */
    public static boolean oneKeyInitSuccess;

    public static boolean initSucceeded;

    /** A bike is booked (appointment in progress). */
    public static boolean isReserving;

    public static boolean hasUnpaidOrder;

    public static int orderCarType;

    private LoginState() {
    }
}
