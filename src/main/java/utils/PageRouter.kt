/*
 * Static forwards to ActivityNavigator for the dispatcher screens; each passes its arguments,
 * nulls included, through unchanged.
 */
package utils

import android.content.Context
import android.content.Intent
import app.navigation.ActivityNavigator

/** Screens opened from the dispatchers (see ActivityNavigator). */
object PageRouter {

    /** The withdrawal progress page of application [id] ([intentStatus] picks the view). */
    @JvmStatic
    fun openPage(intentStatus: Int, id: String?, context: Context?) =
        ActivityNavigator.openWithdrawProgress(intentStatus, id, context)

    /**
     * Returns whatever ActivityNavigator.prepareIntent returns, because the body is an expression.
     */
    @JvmStatic
    fun prepareIntent(context: Context?, intent: Intent) = ActivityNavigator.prepareIntent(context, intent)

    /**
     * The same forward as NavigationUtils.callPhone.
     */
    @JvmStatic
    fun callPhone(context: Context?, phone: String?) = ActivityNavigator.callPhone(context, phone)

    /** The ride in progress is shown on the main screen. */
    @JvmStatic
    fun openRidePage(context: Context?) = ActivityNavigator.navigateToMain(context)

    /**
     * The same target as openRidePage: both names open the main screen.
     */
    @JvmStatic
    fun openMainPage(context: Context?) = ActivityNavigator.navigateToMain(context)

    /**
     * The same forward as WebPageLauncher.open.
     */
    @JvmStatic
    fun openWebPage(context: Context?, title: String?, url: String?) = ActivityNavigator.openWebPage(context, title, url)
}
