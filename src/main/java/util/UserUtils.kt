/*
 * A static forward of the signed-in check to ResourceUtils.
 */
package util

import app.navigation.ResourceUtils

/** Whether a user is signed in (see ResourceUtils). */
object UserUtils {
    @JvmStatic
    fun isLogin(): Boolean = ResourceUtils.isLoggedIn()
}
