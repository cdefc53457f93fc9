/*
 * Attaches the page as view after UserCenterPresenter's constructor has run; the one-argument Java
 * constructor leaves view null.
 */
package usercenter

import android.app.Activity

/** The user-center requests of a page (the activity they run from and the page told of results). */
class UserCenterModel @JvmOverloads constructor(activity: Activity?, view: UserCenterView? = null) :
    UserCenterPresenter(activity) {

    init {
        this.view = view
    }
}
