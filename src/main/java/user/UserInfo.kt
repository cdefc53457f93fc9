/*
 * One shared mutable field. @JvmStatic gives Java callers static accessors, and every reader sees
 * the last value stored.
 */
package user

/**
 * The signed-in user's real-name state as the purchase screens read it.
 * authStatus: 1 not certified (opens the certificate page), 2 face check pending, 3 certified,
 * 4/5 under review or refused (only the tips are shown). 0 until something stores the value.
 */
object UserInfo {
    @JvmStatic
    var authStatus: Int = 0
}
