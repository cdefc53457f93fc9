/*
 * On success the stored user type is toggled and saved, and the app restarts at the splash screen.
 * Request failures of either kind only show the server's message.
 */
package messagemanager

import android.content.Intent
import app.navigation.ResourceUtils
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.appstart.splash.SplashNewActivity
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity
import prefs.SpUtils
import screen.ScreenUtils

/**
 * Called once the server accepted the switch between personal (1) and company user: the type is
 * flipped exactly as the request asked, kept, and the app starts again so every screen reloads.
 */
class ChangeUserTypeCallback(val activity: SettingActivity) : CommonUtils() {

    override fun onResult(result: Any?) {
        // A personal user becomes 0 and any other value becomes USER_TYPE_PERSONAL, so two
        // successful switches return to the starting type.
        ScreenUtils.currentUserType = if (ScreenUtils.currentUserType == ResourceUtils.USER_TYPE_PERSONAL) 0 else ResourceUtils.USER_TYPE_PERSONAL
        // The new type is written under "USER_TYPE" before any screen is torn down.
        SpUtils.putInt(ScreenUtils.currentUserType, "USER_TYPE")
        val intent = Intent(activity, SplashNewActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the task, so no screen built for the old type
        // stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showToast(message)
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }
}
