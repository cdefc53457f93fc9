/*
 * Every outcome of a one-key login takes the same path. The carrier's authorization page is closed
 * first, and then the outcome is passed unchanged to one LoginSuccessCallback. That callback
 * stores the session or handles the failure codes.
 */
package login

import androidx.fragment.app.FragmentActivity
import app.login.LoginContext
import app.login.LoginSuccessCallback
import app.util.CommonUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager

/**
 * The reply to a one-key (carrier) login: the carrier's sign-in page closes and the reply is
 * handled like any login (LoginSuccessCallback stores the session and leaves the login screen).
 */
class OneKeyLoginCallback(activity: FragmentActivity) : CommonUtils() {

    /**
     * Created once per callback, so all three outcomes reach the same LoginSuccessCallback, built
     * on a LoginContext for the given activity.
     */
    private val login = LoginSuccessCallback(LoginContext(activity), null, null)

    override fun onResult(result: Any?) {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        login.onResult(result)
    }

    override fun onVerbose(code: Int, message: String?) {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        login.onVerbose(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        login.onEvent(code, message)
    }
}
