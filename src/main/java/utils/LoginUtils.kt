/*
 * A static forward of the signed-in check to ResourceUtils.
 */
package utils

import app.navigation.ResourceUtils

/** Whether a user is signed in (see ResourceUtils). */
object LoginUtils {
    @JvmStatic
    fun isLogin(): Boolean = ResourceUtils.isLoggedIn()
}
