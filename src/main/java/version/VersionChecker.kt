/*
 * A throttled update check. It compares now with the time stored under LAST_CHECK_KEY, records the
 * new time, posts the request and shows AppUpdateTask's dialog for a usable reply. Replies and
 * errors then go to callback only.
 */
package version

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.navigation.ResourceUtils
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.main.CheckVersionResponse
import prefs.SpUtils
import update.AppUpdateTask

/**
 * Asks the server for a newer app version and offers it (AppUpdateTask). A check runs at most once
 * per [intervalMinutes]; [callback] also gets the reply.
 */
object VersionChecker {

    private const val LAST_CHECK_KEY = "VERSION_CHECK_TIME"

    @JvmStatic
    fun check(activity: FragmentActivity, callback: CommonUtils?, showDialog: Boolean, intervalMinutes: Int) {
        val now = System.currentTimeMillis()
        // With intervalMinutes 30 the limit is 1 800 000 ms, so a call 20 minutes after the last
        // check returns here; 0 never blocks. The Long literal keeps the product in Long.
        if (now - SpUtils.getLong(0L, LAST_CHECK_KEY) < intervalMinutes * 60_000L) return
        // The time is stored before the post, so a check that fails still counts and blocks the
        // next one for the interval.
        SpUtils.putLong(now, LAST_CHECK_KEY)
        ApiRequest.postRequest(activity, "/bike/check/version", null, showDialog, object : CommonUtils() {
            override fun onResult(result: Any?) {
                val data = (result as CheckVersionResponse?)?.data
                // No dialog appears for an empty URL or a finishing activity, but callback still
                // gets the reply.
                if (data != null && !TextUtils.isEmpty(data.downloadUrl) && !activity.isFinishing) {
                    AppUpdateTask().show(
                        activity,
                        data.forceType,
                        ResourceUtils.getString(com.mmuu.travel.client.R.string.app_name) + data.version,
                        data.versionTitle,
                        data.versionInfo,
                        data.downloadUrl
                    )
                }
                callback?.onResult(result)
            }

            override fun onEvent(code: Int, message: String?) {
                callback?.onEvent(code, message)
            }
        }, CheckVersionResponse::class.java)
    }
}
