/*
 * Reacts only to reply code -3: it clears cached user data and the session, and opens login at
 * most once per logout.
 */
package app.util

import app.navigation.IntentNavigator
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import screen.ScreenUtils

/**
 * Handles the reply codes every request shares (NetworkHelper's request handler): -3 means the
 * session has ended, so the session is cleared and the login screen opens once.
 */
class AppRequestHandler(kind: Int) : CommonUtils(kind) {

    override fun onEvent(code: Int, message: String?) {
        // Other codes get no action here; super is not called.
        if (code == -3) {
            AppUtils.clearUserCache()
            ScreenUtils.clearSession()
            // The flag is set before navigating, so further -3 replies still clear data but open
            // no second login screen.
            if (!ScreenUtils.logoutState) {
                ScreenUtils.logoutState = true
                IntentNavigator.navigateToLogin(App.instance)
            }
        }
    }
}
