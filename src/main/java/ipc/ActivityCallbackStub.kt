/*
 * Binder callback that the activity-manager service invokes to close activities in this process.
 * In the process named AppUtils.subProcessName it finishes MainActivity540 and routes to
 * /app/login; in any other process it asks AppManager to finish all activities.
 */
package ipc

import com.velnono.common.aidl.callback.IActivityCallbackAidlInterface
import com.velnono.base.util.AppManager
import com.velnono.base.util.ProcessUtils
import com.velnono.common.aidl.client.ActivityManagerIPCHelper
import app.util2.AppUtils
import app.arouter.ARouterManager

class ActivityCallbackStub(val helper: ActivityManagerIPCHelper) : IActivityCallbackAidlInterface.Stub() {

    init {
        attachInterface(this, "com.velnono.common.aidl.callback.IActivityCallbackAidlInterface")
    }


    override fun handleCallback() {
        val processName = ProcessUtils.getProcessName()
        if (processName == AppUtils.subProcessName) {
            AppManager.instance.finishActivity("MainActivity540")
            // Routing errors are swallowed, so the finish above still stands.
            try {
                ARouterManager.getInstance()
                ARouterManager.build("/app/login").with(null).navigation()
            } catch (e: Exception) {

            }
        } else {
            AppManager.instance.finishAllActivity()
        }
    }
}
