/*
 * Serves as the logout dialog's confirm lambda. invoke closes the dialog and wipes the stored user
 * data and session, then starts the splash screen in a fresh task.
 */
package messagemanager

import android.content.Intent
import app.util2.AppUtils
import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo
import com.dalribex.mebikeapp.feature.appstart.splash.SplashNewActivity
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity
import screen.ScreenUtils

/**
 * Confirm action of the logout dialog: the login is dropped and the app starts again from the
 * splash screen.
 */
class LogoutCallback(val activity: SettingActivity, val dialog: DoubleButtonDialogTwo) : () -> Unit {

    override fun invoke() {
        // The dialog is dismissed before its activity finishes, so the dialog's window does not
        // outlive the activity.
        dialog.dismiss()
        // Both clears run before SplashNewActivity is started, so the splash screen starts only
        // after the login is gone.
        AppUtils.clearUserData()
        ScreenUtils.clearSession()
        val intent = Intent(activity, SplashNewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
