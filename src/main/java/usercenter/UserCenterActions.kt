/*
 * The presenter contract the user-center page calls; UserCenterPresenter implements both requests
 * against the server.
 */
package usercenter

/** What the user-center page asks its presenter to do. */
interface UserCenterActions {

    fun loadUserCenter()

    /** [type] 1 sends the code by text message, any other value by a voice call. */
    fun sendVerificationCode(type: Int, phone: String?)
}
