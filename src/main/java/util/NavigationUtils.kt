/*
 * Static one-line forwards to ActivityNavigator. @JvmStatic lets Java call them without INSTANCE,
 * and every argument, nulls included, passes through unchanged.
 */
package util

import android.content.Context
import app.navigation.ActivityNavigator

/** Screens opened from the main screen's dialogs (see ActivityNavigator). */
object NavigationUtils {

    /** The user's cards and coupons; [selectLocation] picks the tab. */
    @JvmStatic
    fun openCouponPage(selectLocation: Int, context: Context?) = ActivityNavigator.navigateToMyCards(selectLocation, context)

    @JvmStatic
    fun toLogin(context: Context?) = ActivityNavigator.navigateToLogin(context)

    /**
     * The same forward as PageRouter.callPhone.
     */
    @JvmStatic
    fun callPhone(context: Context?, phone: String?) = ActivityNavigator.callPhone(context, phone)
}
