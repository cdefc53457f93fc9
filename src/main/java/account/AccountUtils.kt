/*
 * Answers whether the signed-in account is a company user by delegating to ResourceUtils;
 * @JvmStatic lets Java call it without going through INSTANCE.
 */
package account

import app.navigation.ResourceUtils

/** The signed-in account's kind (see ResourceUtils). */
object AccountUtils {
    @JvmStatic
    fun isCompanyUser(): Boolean = ResourceUtils.isCompanyUser()
}
