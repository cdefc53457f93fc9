/*
 * As activity lifecycle callbacks, it writes each created or resumed activity into
 * AppStateManager.currentActivity and clears that slot when the activity held there is destroyed.
 * The activity is held through a WeakReference, so the manager never keeps a destroyed activity
 * alive.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps [AppStateManager.currentActivity] on the activity in front. */
class AppLifecycleListener(private val manager: AppStateManager) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        manager.currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        manager.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity: if B resumed before A is destroyed, the slot already holds B and
        // stays on B.
        if (manager.currentActivity?.get() === activity) {
            manager.currentActivity = null
        }
    }
}
