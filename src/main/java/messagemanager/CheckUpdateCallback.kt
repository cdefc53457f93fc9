/*
 * Turns the settings screen's update-check reply into either a toast or the update dialog. Errors
 * and verbose failures share one handler that treats code 209 on its own.
 */
package messagemanager

import app.navigation.ResourceUtils
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.response.AppUpdateResponse
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity
import com.mmuu.travel.client.R
import update.AppUpdateTask

/**
 * Version check of the settings screen. Force type 0 means there is no newer version; any other
 * value shows the update dialog, titled with the app name followed by the version.
 */
class CheckUpdateCallback(val activity: SettingActivity) : CommonUtils() {

    override fun onResult(result: Any?) {
        // A null response or null data ends the call silently, with no toast.
        val data = (result as AppUpdateResponse?)?.data ?: return
        if (data.forceType == 0) {
            AppUtils.showToast("已经是最新版本")
            return
        }
        // The AppUpdateTask is created once and kept on the activity, so later checks reuse the
        // same task.
        if (activity.updateTask == null) {
            activity.updateTask = AppUpdateTask()
        }
        // The title joins the name and the version with nothing between them: version "V2.1" gives
        // the app name directly followed by "V2.1". The force type is passed on unchanged.
        activity.updateTask.show(
            activity,
            data.forceType,
            ResourceUtils.getString(R.string.app_name) + data.version,
            data.versionTitle,
            data.versionInfo,
            data.downloadUrl
        )
    }

    /**
     * Code 209 means the app is already the newest version.
     */
    override fun onEvent(code: Int, message: String?) {
        if (code == 209) {
            AppUtils.showToast("app已是最新版本")
        } else {
            AppUtils.showToast(message)
        }
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(code, message)
    }
}
